/*
 * Shows either an applicant's or a technical contact's details, fetched by order id, as a vertical
 * list of rows. initData picks the request from the title text, which comes from the "name" extra
 * or a default. The response callback parses the payload into a bean, and a builder appends rows
 * to the shared orderDetailBeen list and installs a fresh adapter over it. For the applicant
 * response the title again chooses between a short fixed layout and a full layout with
 * attachments. Only the full layout reacts to row clicks, by opening attachment previews.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.ContractDetail;
import com.torsania.client.base.bean.ProposerDetail;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.AdjunctPreviewActivity;
import com.torsania.client.ui.activity.user.adapter.UserOrderDetialAdapter;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

/**
 * The title text acts as the mode switch. It is compared against fixed strings before the request
 * and again when the applicant reply arrives, so changing a title string changes both the request
 * and the list that is built.
 */
public class UserProposerDetailActivity extends BaseSlideActivity {
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.top_title)
    TextView top_title;
    /**
     * Read from the "orderid" extra and passed unchanged to whichever detail request runs; it is
     * null when the extra is absent.
     */
    private String orderid;
    /**
     * Rows shared by the builders and the initList click handler. Builders append to it without
     * clearing it, and the handler indexes it by adapter position, so the list and the adapter
     * must stay in step.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    /**
     * Set from the applicant reply just before initpatentList or initList runs. Both dereference
     * it unchecked, so they may run only after a successful parse.
     */
    private ProposerDetail proposerDetail;
    /**
     * Set from the contact reply immediately before initJSList reads it.
     */
    private ContractDetail contractDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_proposer_detail;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderid = getIntent().getStringExtra("orderid");
        // The title defaults to "申请人详情" and is replaced by the "name" extra when
        // BaseUtility.isNull returns false for it. Launched with name "技术联系人信息", the contact
        // request runs. Launched without a name, the default title matches neither mode string, so
        // the applicant request runs and initList builds the full layout.
        top_title.setText("申请人详情");
        if (!BaseUtility.isNull(getIntent().getStringExtra("name"))) {
            top_title.setText(getIntent().getStringExtra("name"));
        }
        // The title is trimmed and then matched exactly, so any other wording falls through to the
        // applicant branch.
        if (top_title.getText().toString().trim().equals("技术联系人信息")) {
            // Each branch shows the loading state before the request starts; the onNext callbacks
            // dismiss it with hide().
            loading("加载中……");
            appGetContractDetail();
        } else {
            loading("加载中……");
            appGetProposerDetail();
        }
        // The adapter is not attached here; the builder that runs after the response attaches it.
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Also reachable through the ViewBinder's debounced listener; topback is the only id handled,
     * and it closes the screen.
     */
    @OnClick({R.id.topback})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    /**
     * Builds the fixed-shape applicant list. It adds the name row, then, for card number, address,
     * zip code and other applicants in that order, a bare state-5 row followed by a labelled
     * state-3 row, and finally a closing state-6 row. Starting from an empty list this always
     * yields 10 rows. Its item listener does nothing.
     */
    private void initpatentList() {
        OrderDetailBean orderDetailBean15 = new OrderDetailBean();
        orderDetailBean15.state = 3;
        orderDetailBean15.name = proposerDetail.getName();
        orderDetailBean15.itemname = "第一申请人名称";
        orderDetailBeen.add(orderDetailBean15);
        // Both branches add the same two rows, so the row is always present. The value shows "-"
        // when BaseUtility.isNull reports the field as empty; the same pattern repeats for the
        // next three fields.
        if (!BaseUtility.isNull(proposerDetail.getCardNumber())) {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = proposerDetail.getCardNumber();
            orderDetailBean1.itemname = "证件号";
            orderDetailBeen.add(orderDetailBean1);
        } else {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = "-";
            orderDetailBean1.itemname = "证件号";
            orderDetailBeen.add(orderDetailBean1);
        }

        if (!BaseUtility.isNull(proposerDetail.getAddress())) {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = proposerDetail.getAddress();
            orderDetailBean1.itemname = "地址";
            orderDetailBeen.add(orderDetailBean1);
        } else {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = "-";
            orderDetailBean1.itemname = "地址";
            orderDetailBeen.add(orderDetailBean1);
        }
        if (!BaseUtility.isNull(proposerDetail.getZipCode())) {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = proposerDetail.getZipCode();
            orderDetailBean1.itemname = "邮政编码";
            orderDetailBeen.add(orderDetailBean1);
        } else {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = "-";
            orderDetailBean1.itemname = "邮政编码";
            orderDetailBeen.add(orderDetailBean1);
        }
        if (!BaseUtility.isNull(proposerDetail.getOtherProposer())) {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = proposerDetail.getOtherProposer();
            orderDetailBean1.itemname = "其他申请人概况";
            orderDetailBeen.add(orderDetailBean1);
        } else {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = "-";
            orderDetailBean1.itemname = "其他申请人概况";
            orderDetailBeen.add(orderDetailBean1);
        }
        OrderDetailBean orderDetailBeandsg = new OrderDetailBean();
        orderDetailBeandsg.state = 6;
        orderDetailBeen.add(orderDetailBeandsg);
        // Each call creates a new adapter over the same list, which replaces any adapter set
        // earlier.
        UserOrderDetialAdapter userAdapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
            }
        });
    }
    /**
     * Builds the contact list: a name row and a mobile row with a state-5 row between them, then
     * an optional state-5 row and email row, then a closing state-6 row. This gives 7 rows with an
     * email and 5 without. Name and mobile are set without the isNull check.
     */
    private void initJSList() {
        OrderDetailBean orderDetailBean15 = new OrderDetailBean();
        orderDetailBean15.state = 3;
        orderDetailBean15.name = contractDetail.getName();
        orderDetailBean15.itemname = "技术联系人";
        orderDetailBeen.add(orderDetailBean15);
        OrderDetailBean orderDetailBean13 = new OrderDetailBean();
        orderDetailBean13.state = 5;

        orderDetailBeen.add(orderDetailBean13);
        OrderDetailBean orderDetailBean11 = new OrderDetailBean();
        orderDetailBean11.state = 3;
        orderDetailBean11.name = contractDetail.getMobile();
        orderDetailBean11.itemname = "手机号";
        orderDetailBeen.add(orderDetailBean11);
        // Unlike the fixed applicant list, an empty email drops both rows instead of showing "-".
        if (!BaseUtility.isNull(contractDetail.getEmail())) {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 5;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = contractDetail.getEmail();
            orderDetailBean1.itemname = "邮箱";
            orderDetailBeen.add(orderDetailBean1);
        }
        OrderDetailBean orderDetailBean1dsg = new OrderDetailBean();
        orderDetailBean1dsg.state = 6;
        orderDetailBeen.add(orderDetailBean1dsg);
        UserOrderDetialAdapter userAdapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
            }
        });
    }

    /**
     * Builds the full applicant list for any title other than "申请人信息". Name and address rows are
     * always added; English name, type, English address, card number and attachments add rows only
     * when present, alongside bare state-6 rows. For example, with only name and address set the
     * list is name, state 6, address: 3 rows.
     */
    private void initList() {
        OrderDetailBean orderDetailBean15 = new OrderDetailBean();
        orderDetailBean15.state = 3;
        orderDetailBean15.name = proposerDetail.getName();
        orderDetailBean15.itemname = "申请人";
        orderDetailBeen.add(orderDetailBean15);

        if (!BaseUtility.isNull(proposerDetail.getProposerEnName())) {
            OrderDetailBean orderDetailBean14 = new OrderDetailBean();
            orderDetailBean14.state = 6;
            orderDetailBeen.add(orderDetailBean14);
            OrderDetailBean orderDetailBean13 = new OrderDetailBean();
            orderDetailBean13.state = 3;
            orderDetailBean13.name = proposerDetail.getProposerEnName();
            orderDetailBean13.itemname = "申请人(英文)";
            orderDetailBeen.add(orderDetailBean13);
            OrderDetailBean orderDetailBean12 = new OrderDetailBean();
        }

        // This state-6 row is added unconditionally, so it always sits after the name or
        // English-name row.
        OrderDetailBean orderDetailBean14 = new OrderDetailBean();
        orderDetailBean14.state = 6;
        orderDetailBeen.add(orderDetailBean14);
        // The type block places its state-6 row after the value, which keeps the address row below
        // it separated.
        if (!BaseUtility.isNull(proposerDetail.getTypeName())) {
            OrderDetailBean orderDetailBean13 = new OrderDetailBean();
            orderDetailBean13.state = 3;
            orderDetailBean13.name = proposerDetail.getTypeName();
            orderDetailBean13.itemname = "申请人类型";
            orderDetailBeen.add(orderDetailBean13);
            OrderDetailBean orderDetailBean12 = new OrderDetailBean();
            orderDetailBean12.state = 6;
            orderDetailBeen.add(orderDetailBean12);
        }
        OrderDetailBean orderDetailBean11 = new OrderDetailBean();
        orderDetailBean11.state = 3;
        orderDetailBean11.name = proposerDetail.getAddress();
        orderDetailBean11.itemname = "申请人地址";
        orderDetailBeen.add(orderDetailBean11);
        if (!BaseUtility.isNull(proposerDetail.getProposerEnAddress())) {
            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.state = 6;
            orderDetailBeen.add(orderDetailBean);
            OrderDetailBean orderDetailBean1 = new OrderDetailBean();
            orderDetailBean1.state = 3;
            orderDetailBean1.name = proposerDetail.getProposerEnAddress();
            orderDetailBean1.itemname = "申请地址(英文)";
            orderDetailBeen.add(orderDetailBean1);
        }
        if (!BaseUtility.isNull(proposerDetail.getCardNumber())) {
            OrderDetailBean orderDetailBean14b = new OrderDetailBean();
            orderDetailBean14b.state = 6;
            orderDetailBeen.add(orderDetailBean14b);
            OrderDetailBean orderDetailBean13 = new OrderDetailBean();
            orderDetailBean13.state = 3;
            orderDetailBean13.name = proposerDetail.getCardNumber();
            orderDetailBean13.itemname = "证件号码";
            orderDetailBeen.add(orderDetailBean13);
        }
        if (!BaseUtility.isNull(proposerDetail.getAtt())) {
            OrderDetailBean orderDetailBean14b = new OrderDetailBean();
            orderDetailBean14b.state = 6;
            orderDetailBeen.add(orderDetailBean14b);
            // Attachments add a state-1 header named "附件" between two state-6 rows, then one row
            // per map entry.
            OrderDetailBean orderDetailBean142 = new OrderDetailBean();
            orderDetailBean142.state = 1;
            orderDetailBean142.name = "附件";
            orderDetailBeen.add(orderDetailBean142);
            OrderDetailBean orderDetailBean13 = new OrderDetailBean();
            orderDetailBean13.state = 6;
            orderDetailBeen.add(orderDetailBean13);

            // Each value must parse as a JSON object. Its "url" selects the icon and type through
            // AdjunctUtils.getDoctype and is kept for the click handler, and "attName" becomes the
            // row name. The "img" and "type" values are unboxed to int, so both keys must be in
            // the returned map.
            for (Map.Entry<String, String> entry : proposerDetail.getAtt().entrySet()) {
                JSONObject jsonObject = JSON.parseObject(entry.getValue());
                Map<String, Integer> map = AdjunctUtils.getDoctype(jsonObject.getString("url"));
                int image = map.get("img");
                int type = map.get("type");
                // type + "" turns the int into the string that the click handler compares with
                // "2".
                OrderDetailBean elevenbean = OrderDetailBean.getElevenItem(jsonObject.getString("url"), type + "", jsonObject.getString("attName"), image, 0);
                orderDetailBeen.add(elevenbean);
            }
        }
        UserOrderDetialAdapter userAdapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(userAdapter);
        // Only state-11 rows react to clicks. Type "2" opens AdjunctPreviewActivity with the row's
        // url and name; any other type shows the url in an image popup.
        userAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                OrderDetailBean orderDetailBean = orderDetailBeen.get(position);
                if (orderDetailBean.state == 11) {
                    if (orderDetailBean.type.equals("2")) {
                        Intent intent = new Intent(UserProposerDetailActivity.this, AdjunctPreviewActivity.class);
                        intent.putExtra("url", orderDetailBean.imageurl);
                        intent.putExtra("name", orderDetailBean.name);
                        Logger.v("userlogin", orderDetailBean.imageurl);
                        startActivity(intent);
                    } else {
                        ShowImageWindow.showPopup(UserProposerDetailActivity.this, orderDetailBean.imageurl);//显示PopupWindow
                    }
                }
            }
        });
    }

    /**
     * Fetches the contact detail for orderid. On code 1 the data is parsed into contractDetail and
     * initJSList builds the list; otherwise the server message is toasted, and a failed call goes
     * to noNet().
     */
    private void appGetContractDetail() {
        HttpProxy.getInstance(this).appGetContractDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // hide() runs before the code check, so the loading state ends on both success and
                // error codes.
                hide();
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    contractDetail = JSON.parseObject(requestData.getData(), ContractDetail.class);
                    initJSList();
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
        bindEvent(0);
    }

    /**
     * Mirrors the contact request but fills proposerDetail and then lets the title choose the
     * builder.
     */
    private void appGetProposerDetail() {
        HttpProxy.getInstance(this).appGetProposerDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                hide();

                // As with the contact request, a non-1 code shows the server message instead.
                if (requestData.getCode() == 1) {
                    proposerDetail = JSON.parseObject(requestData.getData(), ProposerDetail.class);
                    // This is the second use of the title: "申请人信息" selects the fixed 10-row
                    // layout, and any other title, including the default "申请人详情", selects
                    // initList.
                    if (top_title.getText().toString().trim().equals("申请人信息")) {
                        initpatentList();
                    } else {
                        initList();
                    }
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
        bindEvent(0);
    }
}
