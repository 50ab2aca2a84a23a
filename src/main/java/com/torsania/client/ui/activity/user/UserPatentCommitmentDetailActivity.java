/*
 * Shows one business record fetched by tmid as a flat list of rows in listview. initData reads the
 * intent extras, shows a loading indicator and starts getTmDetail. A reply with code 1 is parsed
 * into businessBean, whose order id replaces the intent's orderid, and initList then turns it into
 * OrderDetailBean rows, builds the adapter and wires row clicks. Row taps and the top-right button
 * open other activities keyed by orderid, ordertype or the first doc case id. Until that first
 * good reply, businessBean is null and the list is empty, so the top-right button does nothing.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.OrderBusinessBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.ui.activity.AdjunctPreviewActivity;
import com.torsania.client.ui.activity.user.adapter.UserCaseDetialAdapter;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：专利信息页面
 */

public class UserPatentCommitmentDetailActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    /**
     * orderid starts as the intent extra and is overwritten by the server's order id once the
     * detail loads; click handlers pass whichever value is current. tmid is the key sent to
     * getTmDetail, and ordertype is only passed on to the order detail screen.
     */
    private String orderid, tmid, ordertype;
    private UserCaseDetialAdapter userCaseDetialAdapter;
    @Bind(R.id.order_state)
    TextView order_state;
    private String orderstate;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view_lin)
    View view_lin;
    /**
     * Rows in display order: initList appends to this list, the adapter is built on it, and the
     * click listener indexes it by adapter position, so these must stay one and the same list.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    @Bind(R.id.topright)
    TextView topright;
    @Override
    public int getLayoutID() {
        return R.layout.activity_user_patent_commitment_detial;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // getTmDetail only starts the request; rows are built later in onNext, once businessBean
        // exists, and the layout manager set below is already in place by then.
        super.initData(savedInstanceState);
        top_title.setText("业务详情");
        tmid = getIntent().getStringExtra("tmid");
        orderid = getIntent().getStringExtra("orderid");
        ordertype = getIntent().getStringExtra("ordertype");
        orderstate = getIntent().getStringExtra("orderstate");
        loading("加载中");
        getTmDetail();
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(mLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
    }
    /**
     * Set only by a reply with code 1; the topright branch checks it for null because the button
     * can be tapped before that.
     */
    private OrderBusinessBean businessBean;
    @OnClick({R.id.topback,R.id.topright})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.topright://相关任务
                if(businessBean != null && !BaseUtility.isNull(businessBean.getDocCaseId())){
                    // getDocCaseId may hold several ids joined by commas, e.g. "12,34"; only the
                    // first, "12", is passed on as docid.
                    String[] docids = businessBean.getDocCaseId().split(",");
                    Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserCaseDeitalActivity.class);
                    intent.putExtra("docid", docids[0]);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Turns businessBean into display rows in a fixed order: the progress rows (those of
     * UserCommitmentDetailActivity), patent info, related order, people, fees, then attachments.
     */
    private void initList() {
        order_state.setText(businessBean.getStatusName());
        // Without trans rows the section above is skipped and view2 is hidden instead.
        if (businessBean.getTransList() != null && businessBean.getTransList().size() > 0) {
            UserCommitmentDetailActivity.addTransRows(businessBean, orderDetailBeen);
        } else {
            view2.setVisibility(View.GONE);
        }
        // orderDetailBean holds the 相关订单 row so it is added after every patent-info row, not in
        // map order; attachment maps are only collected here and become rows at the end.
        OrderDetailBean orderDetailBean = null;
        JSONArray jsonArray = new JSONArray();
        List<String> jsonNameArray = new ArrayList<>();
        List<Map<String, JSONObject>> attList = new ArrayList<>();
        orderDetailBeen.add(OrderDetailBean.getItemTitle("专利信息"));
        if (!BaseUtility.isNull(businessBean.getTmInfo())) {
            for (int j = 0; j < businessBean.getTmInfo().size(); j++) {
                Map<String, String> tmMap = businessBean.getTmInfo().get(j);
                for (Map.Entry<String, String> entry : tmMap.entrySet()) {
                    // Keys 相关订单 and att get no plain row; each has its own branch below.
                    if (entry.getKey().equals("相关订单") || entry.getKey().equals("att")) {

                    } else {
                        // A value that BaseUtility.isNull rejects, or that is only spaces, is
                        // shown as "-", e.g. "  " becomes "-".
                        orderDetailBeen.add(OrderDetailBean.getNOArrowItem(entry.getKey(), !BaseUtility.isNull(entry.getValue()) && !entry.getValue().replaceAll(" ", "").equals("") ? entry.getValue() : "-"));
                    }
                    if (entry.getKey().equals("相关订单")) {
                        // If several maps carry 相关订单, the last one wins, since each overwrites
                        // orderDetailBean.
                        orderDetailBean = OrderDetailBean.getArrowItem(entry.getKey(), entry.getValue(), 1);
                    }
                    if (entry.getKey().equals("att")) {
                        // The att value is JSON text of an object whose keys are attachment names
                        // and whose values are objects that carry a url field, read at the
                        // attachment step.
                        Map<String, JSONObject> map = JSON.parseObject(entry.getValue(), HashMap.class);
                        attList.add(map);
                    }
                }
            }
        }
        // Names and objects are added in pairs, so index i in jsonNameArray names the object at
        // index i in jsonArray.
        if (attList != null && attList.size() > 0) {
            for (Map<String, JSONObject> map : attList) {
                for (Map.Entry<String, JSONObject> attEntry : map.entrySet()) {
                    jsonNameArray.add(attEntry.getKey());
                    jsonArray.add(attEntry.getValue());
                }
            }
        }
        if (orderDetailBean != null) {
            orderDetailBeen.add(orderDetailBean);
        }
        if (!BaseUtility.isNull(businessBean.getPersonInfo())) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("人员信息"));
            for (int j = 0; j < businessBean.getPersonInfo().size(); j++) {
                Map<String, String> tmMap = businessBean.getPersonInfo().get(j);
                for (Map.Entry<String, String> entry : tmMap.entrySet()) {
                    // A value of 发明人待定 gives a plain row under any key, and is checked before the
                    // 发明人 key so such an inventor entry is not counted or given an arrow.
                    if (entry.getValue().toString().trim().equals("发明人待定")) {
                        orderDetailBeen.add(OrderDetailBean.getNOArrowItem(entry.getKey(), !BaseUtility.isNull(entry.getValue()) && !entry.getValue().replaceAll(" ", "").equals("") ? entry.getValue() : "-"));
                    } else if (entry.getKey().equals("发明人")) {
                        // Inventor names are space-separated; one name is shown as is, more become
                        // the first name, 等, the count and 人, e.g. "A B C" gives "A等3人".
                        String[] invenlist = entry.getValue().split(" ");
                        String names = "";
                        if (invenlist != null && invenlist.length > 0) {
                            if (invenlist.length == 1) {
                                names = entry.getValue();
                            } else {
                                names = invenlist[0] + "等" + invenlist.length + "人";
                            }
                        }
                        orderDetailBeen.add(OrderDetailBean.getArrowItem(entry.getKey(), names, 1));
                    } else {
                        // Other person rows get an arrow (third argument 1); the click listener
                        // opens detail screens for several of these keys.
                        orderDetailBeen.add(OrderDetailBean.getArrowItem(entry.getKey(), !BaseUtility.isNull(entry.getValue()) && !entry.getValue().replaceAll(" ", "").equals("") ? entry.getValue() : "-", 1));
                    }
                }
            }
        }

        // Collects the breakdown from each detail list as key:value lines, e.g. two entries give
        // "a:1\nb:2"; it is written into the 官费 row once all fee rows exist.
        String guanfei = "";
        if (!BaseUtility.isNull(businessBean.getMoneyInfo())) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("费用信息"));
            for (int j = 0; j < businessBean.getMoneyInfo().size(); j++) {
                Map<String, Object> tmMap = businessBean.getMoneyInfo().get(j);
                for (Map.Entry<String, Object> entry : tmMap.entrySet()) {
                    // Every money entry but detail becomes a plain row; its value is cast to
                    // String, so those values must be strings.
                    if (!entry.getKey().equals("detail")) {
                        orderDetailBeen.add(OrderDetailBean.getNOArrowItem(entry.getKey(), !BaseUtility.isNull(entry.getValue()) && !entry.getValue().toString().replaceAll(" ", "").equals("") ? (String) entry.getValue() : "-"));
                    } else {
                        // detail must be a list of string maps; its entries add no rows, only text
                        // to guanfei.
                        List<Map<String, String>> list = (List<Map<String, String>>) entry.getValue();
                        for (int x = 0; x < list.size(); x++) {
                            Map<String, String> itemMap = list.get(x);
                            for (Map.Entry<String, String> guanfeiEntry : itemMap.entrySet()) {
                                // The first line has no leading newline, each later one is
                                // prefixed with one.
                                if(BaseUtility.isNull(guanfei)){
                                    guanfei+=guanfeiEntry.getKey()+":"+(!BaseUtility.isNull(guanfeiEntry.getValue()) && !guanfeiEntry.getValue().toString().replaceAll(" ", "").equals("") ? guanfeiEntry.getValue() : "-");
                                }else {
                                    guanfei+="\n"+guanfeiEntry.getKey()+":"+(!BaseUtility.isNull(guanfeiEntry.getValue()) && !guanfeiEntry.getValue().toString().replaceAll(" ", "").equals("") ? guanfeiEntry.getValue() : "-");
                                }

                            }
                        }
                    }
                }
            }
        }

        // Only the first row named 官费 or 官费（元） takes the collected text in its name field; with no
        // detail entries guanfei is "" and still overwrites it.
        for (int z = 0; z < orderDetailBeen.size(); z++) {
            if (!BaseUtility.isNull(orderDetailBeen.get(z).itemname) && (orderDetailBeen.get(z).itemname.equals("官费") || orderDetailBeen.get(z).itemname.equals("官费（元）"))) {
                orderDetailBeen.get(z).name = guanfei;
                break;
            }
        }

        // The attachment heading is added only when at least one attachment was collected.
        if (jsonArray != null && jsonArray.size() > 0) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("附件"));
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            // The map returned for the url is read under img and type and unboxed into int, so
            // both keys must be present.
            Map<String, Integer> docTypeMap = AdjunctUtils.getDoctype(jsonObject.getString("url"));
            int image = docTypeMap.get("img");
            int type = docTypeMap.get("type");
            // The last attachment row gets 1 as the final argument and the others 0, e.g. with
            // three attachments rows 0 and 1 get 0 and row 2 gets 1.
            if (i < jsonArray.size() - 1) {
                orderDetailBeen.add(OrderDetailBean.getElevenItem(jsonObject.getString("url"), type + "", jsonNameArray.get(i), image, 0));
            } else {
                orderDetailBeen.add(OrderDetailBean.getElevenItem(jsonObject.getString("url"), type + "", jsonNameArray.get(i), image, 1));
            }

        }


        // A new adapter is built on each call, over the same orderDetailBeen list.
        userCaseDetialAdapter = new UserCaseDetialAdapter(orderDetailBeen);
        listview.setAdapter(userCaseDetialAdapter);
        Log.v("userlogin", JSONObject.toJSONString(orderDetailBeen));
        userCaseDetialAdapter.setOnItemClickListener(new UserCaseDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderDetailBean orderDetailBean = orderDetailBeen.get(position);
                // Branches are tried in order, so state 6 or 13 wins over any item name, and every
                // name check wins over state 11.
                if (orderDetailBean.state == 6 || orderDetailBean.state == 13) {//查看日程
                    Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserBusScheduleActivity.class);
                    intent.putExtra("caseId", orderDetailBean.id);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("相关订单")) {
                    Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserPatentOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("ordertype", ordertype);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("技术联系人")) {//技术联系人
                    Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserProposerDetailActivity.class);
                    intent.putExtra("name", "技术联系人信息");
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("申请人")) {//申请人
                    Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserProposerDetailActivity.class);
                    intent.putExtra("name", "申请人信息");
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("委托人")) {//委托人
                    Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserBailorDetailActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("经办人")) {//经办人
                    Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserOperatorDetailActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("发明人")) {
                    // The inventor row opens UserInventorsDetailActivity only when its rightimage
                    // is 1.
                    if (orderDetailBean.rightimage == 1) {
                        Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, UserInventorsDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        startActivity(intent);
                    }
                } else if (orderDetailBean.state == 11) {//文件预览

                    // type holds the doc type number as text, set at the attachment step; "2"
                    // opens the preview activity, any other type shows imageurl in a popup unless
                    // it is empty.
                    if (orderDetailBean.type.equals("2")) {
                        Intent intent = new Intent(UserPatentCommitmentDetailActivity.this, AdjunctPreviewActivity.class);
                        intent.putExtra("url", orderDetailBean.imageurl);
                        intent.putExtra("name", orderDetailBean.name);
                        startActivity(intent);
                    } else {
                        if (BaseUtility.isNull(orderDetailBean.imageurl)) {
                            return;
                        }
                        ShowImageWindow.showPopup(UserPatentCommitmentDetailActivity.this, orderDetailBean.imageurl);
                    }
                }
            }
        });

    }

    /**
     * 专利详情信息
     */
    private void getTmDetail() {
        // The reply comes back through this observer: onNext handles both success and failure
        // codes, and onError shows the no-network state instead.
        HttpProxy.getInstance(this).getTmDetail(tmid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // hide runs before the code check, so the loading indicator is dismissed for
                // failure replies too, and the toast below shows the server message in both cases.
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // The "class" key in the response text is renamed to "classX" before parsing,
                    // so it lands in a classX property of the bean. Values are left as they are.
                    businessBean = JSON.parseObject(requestData.getData().replaceAll("\"class\"\\s*:", "\"classX\":"), OrderBusinessBean.class);
                    // The server's order id replaces the intent value before rows are built, so
                    // every click handler sends this one.
                    orderid = businessBean.getOrderId();
                    initList();
                }
                showToast(requestData.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                noNet();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
