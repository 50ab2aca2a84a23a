/*
 * Shows one case record, fetched by id from the server, as a list that does not scroll itself.
 * initData reads the docid extra, sets up the list and starts the request in getDocCaseDetail. On
 * a success code, the payload is parsed into userOfficialDocDetail, and initList turns it into an
 * ordered list of OrderDetailBean rows shown by UserCaseDetialAdapter: section titles, applicant
 * rows, business key/value rows, attachments and official documents. Row clicks are dispatched on
 * a row's itemname and state to open order, document, applicant or attachment screens, using ids
 * held in userOfficialDocDetail.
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
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.UserOfficialDocDetail;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.OrderTypeUtils;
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
import java.util.Map;

public class UserCaseDeitalActivity extends BaseSlideActivity {

    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.order_state)
    TextView order_state;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.view_lin)
    View view_lin;
    /**
     * Rows backing the adapter. initList appends to it, and the click listener indexes it by
     * adapter position, so both must use this same list.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    private UserCaseDetialAdapter userCaseDetialAdapter;
    /**
     * Taken from the launching intent's "docid" extra and passed unchanged to the request; it is
     * null when the extra is absent.
     */
    private String docid;
    /**
     * Set only when the server returns code 1. initList reads it, and so does the click handler,
     * which exists only after initList has run.
     */
    private UserOfficialDocDetail userOfficialDocDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_case_detial;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        docid = getIntent().getStringExtra("docid");
        top_title.setText("档案详情");
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        // Scrolling is turned off on the layout manager, so the list does not scroll on its own.
        // setFocusable(false) keeps the list from taking focus.
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(mLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
        // onNext hides this loading indicator for any response, but onError calls noNet and does
        // not hide it.
        loading("加载中");
        getDocCaseDetail();
    }

    @OnClick({R.id.topback, R.id.topright})
    public void onlick(View view) {
        // Both topback and topright are bound to this method. Only topback acts, by closing the
        // screen; any other id falls through to the empty default.
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Must run after userOfficialDocDetail is set. Rows are appended in a fixed order: the
     * optional trademark section, then applicant, then business, then official documents. The
     * click handler finds rows only by their index in that list.
     */
    private void initList() {
        order_state.setText(userOfficialDocDetail.getStatusName());
        // The same status name picks the colour for both the status text and the view_lin strip.
        order_state.setTextColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(userOfficialDocDetail.getStatusName())));
        view_lin.setBackgroundColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(userOfficialDocDetail.getStatusName())));
        boolean show = true;
        String shangbiaoname = "商标";
        if (!BaseUtility.isNull(userOfficialDocDetail.getBusinessInfo())) {
            for (int j = 0; j < userOfficialDocDetail.getBusinessInfo().size(); j++) {
                Map<String, String> tmMap = userOfficialDocDetail.getBusinessInfo().get(j);
                for (Map.Entry<String, String> entry : tmMap.entrySet()) {
                    if (BaseUtility.isNull(entry.getValue()))
                        continue;
                    if (entry.getValue().equals("一般作品著作权登记"))
                        shangbiaoname = "作品";
                    if (entry.getValue().equals("著作权查询") || entry.getValue().equals("著作权转让") || entry.getValue().equals("版权其他申请")
                            || entry.getValue().equals("著作权变更") || entry.getValue().equals("科技项目认证") || entry.getValue().equals("计算机著作权登记")) {
                        show = false;
                        // break leaves only the current map's entry loop. Later maps are still
                        // scanned, but nothing sets show back to true.
                        break;
                    }
                }
            }

        }
        if (show) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle(shangbiaoname + "信息"));
            // The category line is empty when classX is null-like or "0"; for example, classX "25"
            // gives "商标类别：25".
            orderDetailBeen.add(OrderDetailBean.getSBItem((!BaseUtility.isNull(userOfficialDocDetail.getClassX()) && !userOfficialDocDetail.getClassX().equals("0")) ?
                    "商标类别：" + userOfficialDocDetail.getClassX() : "", shangbiaoname + "名称：" + userOfficialDocDetail.getTmName(), userOfficialDocDetail.getImg(), 0, 1));
        }

        orderDetailBeen.add(OrderDetailBean.getItemTitle("申请人信息"));
        // Which English rows follow depends on the two English fields. If neither is set, only the
        // applicant row is added. If one is set, that one row follows. If both are set, the name
        // row comes before the address row. In every case the extra trailing 1 goes to whichever
        // row ends this section.
        if (BaseUtility.isNull(userOfficialDocDetail.getProposerEnName()) && BaseUtility.isNull(userOfficialDocDetail.getProposerEnAddress())) {
            orderDetailBeen.add(OrderDetailBean.getArrowItem("申请人", userOfficialDocDetail.getProposerName(), R.mipmap.cf_user_case_right, 1));
        } else {
            orderDetailBeen.add(OrderDetailBean.getArrowItem("申请人", userOfficialDocDetail.getProposerName(), R.mipmap.cf_user_case_right));
            if (!BaseUtility.isNull(userOfficialDocDetail.getProposerEnName()) && BaseUtility.isNull(userOfficialDocDetail.getProposerEnAddress())) {
                orderDetailBeen.add(OrderDetailBean.getNOArrowItem("申请人（英文）", userOfficialDocDetail.getProposerEnName(), 1));
            }
            if (!BaseUtility.isNull(userOfficialDocDetail.getProposerEnAddress()) && BaseUtility.isNull(userOfficialDocDetail.getProposerEnName())) {
                orderDetailBeen.add(OrderDetailBean.getNOArrowItem("申请地址（英文）", userOfficialDocDetail.getProposerEnAddress(), 1));
            }
            if (!BaseUtility.isNull(userOfficialDocDetail.getProposerEnAddress()) && !BaseUtility.isNull(userOfficialDocDetail.getProposerEnName())) {
                orderDetailBeen.add(OrderDetailBean.getNOArrowItem("申请人（英文）", userOfficialDocDetail.getProposerEnName()));
                orderDetailBeen.add(OrderDetailBean.getNOArrowItem("申请地址（英文）", userOfficialDocDetail.getProposerEnAddress(), 1));
            }
        }

        orderDetailBeen.add(OrderDetailBean.getItemTitle("业务信息"));
        if (!BaseUtility.isNull(userOfficialDocDetail.getBusinessInfo())) {
            for (int j = 0; j < userOfficialDocDetail.getBusinessInfo().size(); j++) {
                Map<String, String> tmMap = userOfficialDocDetail.getBusinessInfo().get(j);
                for (Map.Entry<String, String> entry : tmMap.entrySet()) {
                    // Every key except "att" becomes one label/value row, with "-" for an empty
                    // value. The "相关订单" key gets an arrow row; the click handler opens the order
                    // for a row whose itemname is "相关订单".
                    if (!entry.getKey().equals("att")) {
                        if (entry.getKey().equals("相关订单"))
                            orderDetailBeen.add(OrderDetailBean.getArrowItem(entry.getKey(), BaseUtility.isNull(entry.getValue()) ? "-" : entry.getValue(), 1));
                        else
                            orderDetailBeen.add(OrderDetailBean.getNOArrowItem(entry.getKey(), BaseUtility.isNull(entry.getValue()) ? "-" : entry.getValue()));
                    } else {
                        // The "att" value is itself a JSON object string whose entries each hold a
                        // name and a url. Each entry becomes an attachment row whose icon and type
                        // come from AdjunctUtils.getDoctype on that url, and the entry key is kept
                        // with the row.
                        Map<String, JSONObject> mapatt = JSONObject.parseObject(entry.getValue(), Map.class);
                        for (Map.Entry<String, JSONObject> item : mapatt.entrySet()) {
                            JSONObject jsonObject = item.getValue();
                            Map<String, Integer> docTypeMap = AdjunctUtils.getDoctype(jsonObject.getString("url"));
                            int img = docTypeMap.get("img");
                            int type = docTypeMap.get("type");
                            // type is stored as a string, so the click handler compares it with
                            // "2" to choose the preview screen over the image popup.
                            orderDetailBeen.add(OrderDetailBean.getElevenItem(jsonObject.getString("name"), jsonObject.getString("url"), type + "", item.getKey(), img, 1));

                        }
                    }
                }

            }

        }


        // The document section title is added only for a non-empty list. The loop condition checks
        // for null on each pass, so a null list adds no rows.
        if (!BaseUtility.isNull(userOfficialDocDetail.getDocList()) && userOfficialDocDetail.getDocList().size() > 0) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("官文信息"));
        }
        for (int i = 0; !BaseUtility.isNull(userOfficialDocDetail.getDocList()) && i < userOfficialDocDetail.getDocList().size(); i++) {
            // Only the final document gets last = 1. Otherwise both branches build the same state
            // 2 row, which the click handler opens as an official document.
            if (i == (userOfficialDocDetail.getDocList().size() - 1)) {
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.state = 2;
                orderDetailBean.type = "";
                orderDetailBean.id = userOfficialDocDetail.getDocList().get(i).getId();
                orderDetailBean.orderstate = userOfficialDocDetail.getDocList().get(i).getStatus();
                orderDetailBean.name = userOfficialDocDetail.getDocList().get(i).getDocType();
                orderDetailBean.last = 1;
                // getReceiveDate is read as seconds and multiplied by 1000 into milliseconds
                // before formatting as yyyy-MM-dd; for example, "86400" becomes 86400000. A
                // non-numeric value makes parseLong throw.
                orderDetailBean.price = "收到日：" + BaseUtility.millToTime(Long.parseLong(userOfficialDocDetail.getDocList().get(i).getReceiveDate()) * 1000, "yyyy-MM-dd");
                orderDetailBean.rightimage = R.mipmap.cf_user_case_right;
                orderDetailBeen.add(orderDetailBean);
            } else {
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.state = 2;
                orderDetailBean.type = "";
                orderDetailBean.id = userOfficialDocDetail.getDocList().get(i).getId();
                orderDetailBean.orderstate = userOfficialDocDetail.getDocList().get(i).getStatus();
                orderDetailBean.name = userOfficialDocDetail.getDocList().get(i).getDocType();
                orderDetailBean.price = "收到日：" + BaseUtility.millToTime(Long.parseLong(userOfficialDocDetail.getDocList().get(i).getReceiveDate()) * 1000, "yyyy-MM-dd");
                orderDetailBean.rightimage = R.mipmap.cf_user_case_right;
                orderDetailBeen.add(orderDetailBean);
            }
        }

        userCaseDetialAdapter = new UserCaseDetialAdapter(orderDetailBeen);
        // Checks run in this order. Itemname "相关订单" opens the order with the detail's order id and
        // type. State 2 opens the document by row id. Itemname "申请人" opens the applicant screen.
        // State 11 opens a type "2" attachment in the preview screen, or else shows a non-empty
        // url as a popup image. A row matching none of these does nothing.
        userCaseDetialAdapter.setOnItemClickListener(new UserCaseDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                OrderDetailBean orderDetailBean = orderDetailBeen.get(i);
                if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("相关订单")) {
                    Intent intent = new Intent(UserCaseDeitalActivity.this, UserOrderDeitalActivity.class);
                    intent.putExtra("orderid", userOfficialDocDetail.getOrderId());
                    intent.putExtra("ordertype", userOfficialDocDetail.getOrderType());
                    startActivity(intent);
                } else if (orderDetailBean.state == 2) {
                    Intent intent = new Intent(UserCaseDeitalActivity.this, UserOfficialArticleDetailActivity.class);
                    intent.putExtra("docid", orderDetailBean.id);
                    // The title extra is the row's type, which initList sets to an empty string
                    // for document rows.
                    intent.putExtra("title", orderDetailBean.type);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("申请人")) {
                    Intent intent1 = new Intent(UserCaseDeitalActivity.this, UserProposerDetailActivity.class);
                    intent1.putExtra("orderid", userOfficialDocDetail.getOrderId());
                    startActivity(intent1);
                } else if (orderDetailBean.state == 11) {
                    if (orderDetailBean.type.equals("2")) {
                        Intent intent = new Intent(UserCaseDeitalActivity.this, AdjunctPreviewActivity.class);
                        intent.putExtra("url", orderDetailBean.imageurl);
                        intent.putExtra("name", orderDetailBean.name);
                        startActivity(intent);
                    } else if(!BaseUtility.isNull(orderDetailBean.imageurl)){
                        ShowImageWindow.showPopup(UserCaseDeitalActivity.this, orderDetailBean.imageurl);
                    }
                }

            }
        });
        // The adapter is created and attached only here, after a successful response, so the list
        // stays empty until then.
        listview.setAdapter(userCaseDetialAdapter);
    }

    /**
     * Requests the detail for docid, and the results arrive through the Observer below.
     * bindEvent(0) runs once the request call returns, not inside any callback.
     */
    private void getDocCaseDetail() {
        HttpProxy.getInstance(this).getDocCaseDetail(docid,new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData requestData) {
                // The loader is hidden for every response, whether it succeeds or not, before the
                // code is checked.
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                // Code 1 means success here. Any other code shows the server's message and builds
                // no rows.
                if (requestData.getCode() == 1) {
                    // The "class" key is renamed to "classX" so it binds to the classX field. The
                    // replacement matches only the quoted key followed by a colon, not values.
                    userOfficialDocDetail = JSON.parseObject(requestData.getData().replaceAll("\"class\"\\s*:", "\"classX\":"), UserOfficialDocDetail.class);
                    initList();
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the request stream ends here in noNet, and no rows are built.
                noNet();
            }

            @Override
            public void onComplete() {
            }
        });
        bindEvent(0);
    }

}
