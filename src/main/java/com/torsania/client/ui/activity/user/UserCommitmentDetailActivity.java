/*
 * Shows one business case: the screen reads ids from the launching intent, shows a loading
 * indicator and requests the case by tmid. On success the response is parsed into businessBean.
 * Either initYMList or initList then fills orderDetailBeen with rows and attaches a new
 * UserCaseDetialAdapter. The choice depends on the first transaction's order type, or on the
 * intent's ordertype when there are no transactions. initList also adds progress rows through
 * addTransRows, adds attachment rows, and installs a row click listener that opens other screens.
 * businessBean stays null until the response arrives, so every method that reads it depends on
 * that response.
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
import com.torsania.client.base.bean.BusinessTransBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserCommitmentDetailActivity extends BaseSlideActivity {

    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.order_state)
    TextView order_state;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view_lin)
    View view_lin;
    @Bind(R.id.topright)
    TextView topright;
    /**
     * Sent to getTmDetail as the id of the case to load.
     */
    private String tmid;
    /**
     * Starts as the intent extra, then is replaced by the response's order id. The order, contact
     * and proposer screens receive this value.
     */
    private String orderid;
    /**
     * Chooses the row layout when the response has no transactions, and is passed on to the order
     * detail screen.
     */
    private String ordertype;
    private String orderstate;


    /**
     * Null until getTmDetail receives a response with code 1.
     */
    private OrderBusinessBean businessBean;
    /**
     * Rows in display order. The same list goes to the adapter and is indexed by click position,
     * so the order of the adds is the order on screen.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<OrderDetailBean>();
    private UserCaseDetialAdapter userCaseDetialAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_commitment_detial;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("业务详情");
        tmid = getIntent().getStringExtra("tmid");
        orderid = getIntent().getStringExtra("orderid");
        ordertype = getIntent().getStringExtra("ordertype");
        orderstate = getIntent().getStringExtra("orderstate");

        // The loading indicator is dismissed by hide() in the request's onNext.
        loading("加载中");
        getTmDetail();

        // The adapter is not set here; initYMList or initList sets it once the response is parsed.
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(mLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * topback finishes the screen. topright opens UserCaseDeitalActivity with the first id of the
     * comma-separated getDocCaseId; for example "12,34" sends "12". Nothing opens when that value
     * is empty by BaseUtility.isNull. topright is only made visible by initList, when the status
     * name matches.
     */
    @OnClick({R.id.topback, R.id.topright})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.topright:
                if (!BaseUtility.isNull(businessBean.getDocCaseId())) {
                    String[] docids = businessBean.getDocCaseId().split(",");
                    Intent intent = new Intent(this, UserCaseDeitalActivity.class);
                    intent.putExtra("docid", docids[0]);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the rows for order type "2". The status is set and view1 and view2 are hidden. Then
     * up to three groups (business info, owner Chinese info, owner English info) are added, each
     * only when its map is non-empty. Each group is a title row followed by one row per map entry.
     */
    private void initYMList() {
        order_state.setText(businessBean.getStatusName());
        //隐藏业务流程
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);

        if (!BaseUtility.isNull(businessBean.getBusinessInfo())) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("业务信息"));
            // The entries are first copied into a list so the loop below knows which index is
            // last. An empty value is shown as "-".
            List<Map<String, String>> list = new ArrayList<>();
            Iterator<Map.Entry<String, String>> entries = businessBean.getBusinessInfo().entrySet().iterator();

            while (entries.hasNext()) {
                Map<String, String> map = new HashMap<>();
                Map.Entry<String, String> entry = entries.next();
                map.put("key", entry.getKey());
                if (BaseUtility.isNull(entry.getValue())) {
                    map.put("value", "-");
                } else {
                    map.put("value", entry.getValue());
                }
                list.add(map);
            }

            // Only the last row of the group uses the overload with 1. For example, with three
            // entries, i=0 and i=1 use the two-argument form and i=2 passes 1. Row order follows
            // the map's iteration order.
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    orderDetailBeen.add(OrderDetailBean.getNOArrowItem(list.get(i).get("key"), list.get(i).get("value"), 1));
                } else {
                    orderDetailBeen.add(OrderDetailBean.getNOArrowItem(list.get(i).get("key"), list.get(i).get("value")));
                }
            }
        }

        // Same steps as the business info group, applied to the owner Chinese info map.
        if (!BaseUtility.isNull(businessBean.getOwnerChInfo())) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("域名所有者中文信息"));

            List<Map<String, String>> list = new ArrayList<>();
            Iterator<Map.Entry<String, String>> entries = businessBean.getOwnerChInfo().entrySet().iterator();

            while (entries.hasNext()) {
                Map<String, String> map = new HashMap<>();
                Map.Entry<String, String> entry = entries.next();
                map.put("key", entry.getKey());
                if (BaseUtility.isNull(entry.getValue())) {
                    map.put("value", "-");
                } else {
                    map.put("value", entry.getValue());
                }
                list.add(map);
            }

            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    orderDetailBeen.add(OrderDetailBean.getNOArrowItem(list.get(i).get("key"), list.get(i).get("value"), 1));
                } else {
                    orderDetailBeen.add(OrderDetailBean.getNOArrowItem(list.get(i).get("key"), list.get(i).get("value")));
                }
            }

        }


        // Same steps again for the owner English info map.
        if (!BaseUtility.isNull(businessBean.getOwnerEnInfo())) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("域名所有者英文信息"));
            List<Map<String, String>> list = new ArrayList<>();
            Iterator<Map.Entry<String, String>> entries = businessBean.getOwnerEnInfo().entrySet().iterator();

            while (entries.hasNext()) {
                Map<String, String> map = new HashMap<>();
                Map.Entry<String, String> entry = entries.next();
                map.put("key", entry.getKey());
                if (BaseUtility.isNull(entry.getValue())) {
                    map.put("value", "-");
                } else {
                    map.put("value", entry.getValue());
                }
                list.add(map);
            }

            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    orderDetailBeen.add(OrderDetailBean.getNOArrowItem(list.get(i).get("key"), list.get(i).get("value"), 1));
                } else {
                    orderDetailBeen.add(OrderDetailBean.getNOArrowItem(list.get(i).get("key"), list.get(i).get("value")));
                }
            }
        }

        // The adapter is created and attached once all groups have been added.
        userCaseDetialAdapter = new UserCaseDetialAdapter(orderDetailBeen);
        listview.setAdapter(userCaseDetialAdapter);
    }


    /**
     * Adds the progress rows of businessBean's transactions, which must not be empty, to orderDetailBeen.
     * UserPatentCommitmentDetailActivity lists its progress rows with this too.
     */
    static void addTransRows(OrderBusinessBean businessBean, List<OrderDetailBean> orderDetailBeen) {
        // With exactly one transaction, a single row is built by getThirteenItem. endTime is
        // parsed as seconds and multiplied by 1000 for millToTime; non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        if (businessBean.getTransList().size() == 1) {

            // The class label is passed only when classX contains a comma. For example, "9,35"
            // gives "第9,35类", while "9" uses the overload without a class label.
            if (!BaseUtility.isNull(businessBean.getTransList().get(0).getClassX()) && businessBean.getTransList().get(0).getClassX().contains(",")) {
                orderDetailBeen.add(OrderDetailBean.getThirteenItem(BaseUtility.millToTime(Long.parseLong(businessBean.getTransList().get(0).getEndTime()) * 1000, ""), businessBean.getTransList().get(0).getName(), "第" + businessBean.getTransList().get(0).getClassX() + "类", businessBean.getTransList().get(0).getCaseId()));
            } else {
                orderDetailBeen.add(OrderDetailBean.getThirteenItem(BaseUtility.millToTime(Long.parseLong(businessBean.getTransList().get(0).getEndTime()) * 1000, ""), businessBean.getTransList().get(0).getName(), businessBean.getTransList().get(0).getCaseId()));
            }
        } else {
            // With several transactions, each one becomes a getSixItem row. The class label is ""
            // when classX is empty, and the last row passes 1 where the others pass 0. For
            // example, three transactions give 0, 0, 1.
            for (int j = 0; j < businessBean.getTransList().size(); j++) {
                if (j + 1 == businessBean.getTransList().size()) {
                    orderDetailBeen.add(OrderDetailBean.getSixItem(businessBean.getTransList().get(j).getCaseId(), BaseUtility.isNull(businessBean.getTransList().get(j).getClassX()) ? "" : "第" + businessBean.getTransList().get(j).getClassX() + "类", businessBean.getTransList().get(j).getName(), BaseUtility.millToTime(Long.parseLong(businessBean.getTransList().get(j).getEndTime()) * 1000, ""), 1));
                } else {
                    orderDetailBeen.add(OrderDetailBean.getSixItem(businessBean.getTransList().get(j).getCaseId(), BaseUtility.isNull(businessBean.getTransList().get(j).getClassX()) ? "" : "第" + businessBean.getTransList().get(j).getClassX() + "类", businessBean.getTransList().get(j).getName(), BaseUtility.millToTime(Long.parseLong(businessBean.getTransList().get(j).getEndTime()) * 1000, ""), 0));
                }
            }
        }
    }

    private void initList() {

        order_state.setText(businessBean.getStatusName());

        // The top-right view, which opens the archive through onlick, appears only for this exact
        // status name.
        if (businessBean.getStatusName().equals("上报完成")) {
            topright.setVisibility(View.VISIBLE);
            topright.setText("查看档案");
        }

        // Progress rows come first in the list. Without transactions, no progress rows are added
        // and view1 and view2 are hidden instead.
        if (businessBean.getTransList() != null && businessBean.getTransList().size() > 0) {
            addTransRows(businessBean, orderDetailBeen);
        } else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        // Holds the "相关订单" row found in the first pass. It is added only after the business info
        // rows; if several maps carry that key, the last one wins.
        OrderDetailBean orderDetailBean = null;

        JSONArray jsonArray = new JSONArray();//材料列表
        List<String> jsonNameArray = new ArrayList<>();//资料标题列表
        List<Map<String, JSONObject>> attList = new ArrayList<>();
        // show is cleared when any non-empty value equals one of the listed names, which drops the
        // title and image group below. shangbiaoname switches to "作品信息:" when a value equals
        // "一般作品著作权登记".
        boolean show = true;
        String shangbiaoname = "商标信息:";
        if (!BaseUtility.isNull(businessBean.getTmInfo())) {
            for (int j = 0; j < businessBean.getTmInfo().size(); j++) {
                Map<String, String> tmMap = businessBean.getTmInfo().get(j);

                Iterator<Map.Entry<String, String>> entries = tmMap.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();
                    if (!BaseUtility.isNull(entry.getValue())) {
                        if (entry.getValue().equals("一般作品著作权登记")) {
                            shangbiaoname = "作品信息:";
                        }

                        if (entry.getValue().equals("著作权查询") || entry.getValue().equals("著作权转让") || entry.getValue().equals("版权其他申请") || entry.getValue().equals("著作权变更") || entry.getValue().equals("科技项目认证") || entry.getValue().equals("计算机著作权登记")) {
                            show = false;
                        }
                    }
                    if (entry.getKey().equals("相关订单")) {
                        orderDetailBean = OrderDetailBean.getArrowItem(entry.getKey(), entry.getValue(), 1);
                    } else if (entry.getKey().equals("att")) {
                        // The "att" value is JSON text parsed into a map from attachment title to
                        // an attachment object.
                        Map<String, JSONObject> map = com.alibaba.fastjson.JSON.parseObject(entry.getValue(), HashMap.class);
                        attList.add(map);
                    }
                }
            }
        }

        // The title list and the object list are filled together, so index i of jsonNameArray is
        // the title of the object at index i of jsonArray.
        if (attList != null && attList.size() > 0) {
            Iterator it;
            for (Map<String, JSONObject> map : attList) {
                it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, JSONObject> entry = (Map.Entry) it.next();
                    jsonNameArray.add(entry.getKey());
                    jsonArray.add(entry.getValue());
                }
            }
        }

        if (show) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle(shangbiaoname));
            // shangbiaoname is both the group title and the prefix of the name text. The class
            // label is empty when classX is empty.
            orderDetailBeen.add(OrderDetailBean.getSBItem(BaseUtility.isNull(businessBean.getClassX()) ? "" : "类别：" + businessBean.getClassX(), shangbiaoname + businessBean.getName(), businessBean.getImg(), 0, 1));

        }

        orderDetailBeen.add(OrderDetailBean.getItemTitle("申请人信息"));
        // The item names "联系人" and "申请人" are what the click listener matches to open the contact
        // and proposer screens.
        orderDetailBeen.add(OrderDetailBean.getArrowItem("联系人", businessBean.getContactName(), R.mipmap.cf_user_case_right, 1));
        orderDetailBeen.add(OrderDetailBean.getArrowItem("申请人", businessBean.getProposerName(), R.mipmap.cf_user_case_right, 1));
        orderDetailBeen.add(OrderDetailBean.getItemTitle("业务信息"));

        // Second pass over tmInfo: every key except "相关订单" and "att" becomes a plain row, with "-"
        // for an empty value. Those two keys were handled in the first pass.
        if (!BaseUtility.isNull(businessBean.getTmInfo())) {
            for (int j = 0; j < businessBean.getTmInfo().size(); j++) {
                Map<String, String> tmMap = businessBean.getTmInfo().get(j);

                Iterator<Map.Entry<String, String>> entries = tmMap.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();

                    if (entry.getKey().equals("相关订单") || entry.getKey().equals("att")) {

                    } else {
                        orderDetailBeen.add(OrderDetailBean.getNOArrowItem(entry.getKey(), BaseUtility.isNull(entry.getValue()) ? "-" : entry.getValue()));
                    }
                }
            }

        }

        if (orderDetailBean != null)
            orderDetailBeen.add(orderDetailBean);

        // Each attachment adds a title row and a file row. The icon and type come from the url via
        // AdjunctUtils.getDoctype. The last file row passes 1 and the others pass 0; for example,
        // two attachments give 0, then 1.
        for (int i = 0; i < jsonArray.size(); i++) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle(jsonNameArray.get(i)));
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            Map<String, Integer> doctypeMap = AdjunctUtils.getDoctype(jsonObject.getString("url"));
            int image = doctypeMap.get("img");
            int type = doctypeMap.get("type");
            if (i < jsonArray.size() - 1) {
                orderDetailBeen.add(OrderDetailBean.getElevenItem(jsonObject.getString("url"), type + "", jsonObject.getString("name"), image, 0));
            } else {
                orderDetailBeen.add(OrderDetailBean.getElevenItem(jsonObject.getString("url"), type + "", jsonObject.getString("name"), image, 1));
            }
        }

        // The adapter is created only after every row has been added.
        userCaseDetialAdapter = new UserCaseDetialAdapter(orderDetailBeen);
        listview.setAdapter(userCaseDetialAdapter);

        Log.v("userlogin", JSONObject.toJSONString(orderDetailBeen));

        // The checks run in order. Rows with state 6 or 13 open the schedule screen with their id
        // as caseId. Next, rows are matched by item name to the order, contact and proposer
        // screens. Finally, state 11 rows open the preview when type is "2", or otherwise show an
        // image popup when imageurl is non-empty. position indexes orderDetailBeen directly.
        userCaseDetialAdapter.setOnItemClickListener(new UserCaseDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final OrderDetailBean orderDetailBean = orderDetailBeen.get(position);

                if (orderDetailBean.state == 6 || orderDetailBean.state == 13) {
                    Intent intent = new Intent(UserCommitmentDetailActivity.this, UserBusScheduleActivity.class);
                    intent.putExtra("caseId", orderDetailBean.id);
                    startActivity(intent);

                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("相关订单")) {
                    Intent intent = new Intent(UserCommitmentDetailActivity.this, UserOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("ordertype", ordertype);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("联系人")) {
                    Intent intent = new Intent(UserCommitmentDetailActivity.this, UserContactDetialActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("申请人")) {
                    Intent intent = new Intent(UserCommitmentDetailActivity.this, UserProposerDetailActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (orderDetailBean.state == 11) {
                    if (orderDetailBean.type.equals("2")) {
                        Intent intent = new Intent(UserCommitmentDetailActivity.this, AdjunctPreviewActivity.class);
                        intent.putExtra("url", orderDetailBean.imageurl);
                        intent.putExtra("name", orderDetailBean.name);
                        startActivity(intent);
                    } else if (!BaseUtility.isNull(orderDetailBean.imageurl)) {
                        ShowImageWindow.showPopup(UserCommitmentDetailActivity.this, orderDetailBean.imageurl);
                    }
                }
            }
        });
    }


    /**
     * Requests the case by tmid. On error, onError calls noNet() and prints the stack trace.
     */
    private void getTmDetail() {
        HttpProxy.getInstance(this).getTmDetail(tmid, new Observer<RequestData>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // The loading indicator is dismissed on every response, whatever its code.
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                // Code 1 means success; any other code shows the server's message as a toast and
                // builds no rows.
                if (requestData.getCode() == 1) {
                    // The raw text replace lets the server's "class" key bind to the classX
                    // property. It applies only to a quoted "class" key followed by a colon.
                    businessBean = com.alibaba.fastjson.JSON.parseObject(requestData.getData().replaceAll("\"class\"(\\s*):", "\"classX\"$1:"), OrderBusinessBean.class);
                    // orderid is replaced by the server's order id so the screens opened later
                    // receive it.
                    orderid = businessBean.getOrderId();

                    // If the first transaction's orderType is "2", the YM layout is used; any
                    // other type uses the full layout. With no transactions, the intent's
                    // ordertype makes the same choice.
                    if (!BaseUtility.isNull(businessBean.getTransList()) && businessBean.getTransList().size() > 0) {
                        if (businessBean.getTransList().get(0).getOrderType().equals("2")) {
                            initYMList();
                        } else {
                            initList();
                        }
                    } else {
                        if (ordertype.equals("2")) {
                            initYMList();
                        } else {
                            initList();
                        }
                    }


                } else {
                    showToast(requestData.getMsg());
                }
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
        // Runs right after the request is issued, without waiting for the response.
        bindEvent(0);
    }


}
