/*
 * Shows the details fetched by getBailorDetail as a vertical list. initData reads the order id
 * from the launching Intent, shows a loading indicator and starts the HttpProxy request. A
 * response with code 1 is parsed into proposerDetail, and initList then turns it into
 * OrderDetailBean rows in orderDetailBeen. That same list backs the adapter and is indexed again
 * by position when a row is tapped. The back button closes the screen.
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
import com.torsania.client.R;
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
import com.torsania.client.ui.customui.ShowImageWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class UserBailorDetailActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    /**
     * Read from the "orderid" Intent extra and passed unchanged to getBailorDetail, so a launch
     * without that extra sends null.
     */
    private String orderid;
    /**
     * Rows handed to the adapter; the item-click handler indexes this same list by adapter
     * position, so the two must hold the same rows in the same order.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    /**
     * Set only when a response has code 1; initList reads it on every row it builds, so it must be
     * set before initList runs.
     */
    private ProposerDetail proposerDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_proposer_detail;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderid = getIntent().getStringExtra("orderid");
        top_title.setText("委托人信息");
        loading("加载中……");
        // The adapter is not attached here; it is attached only in initList, once a successful
        // response has been parsed.
        getBailorDetail();
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
    }


    @OnClick({R.id.topback})
    public void onlick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    /**
     * Builds the rows in a fixed order: name, then address, then contact name, email, mobile and
     * landline, each only when present, then one closing state 6 row. Every value row has state 3
     * with a label and a value, and each one after the first is preceded by a blackbean row with
     * state 5. With contact name and email present but no phone numbers, that gives 8 rows: name,
     * 5, address, 5, contact, 5, email, 6.
     */
    private void initList() {
        OrderDetailBean blackbean;
        OrderDetailBean bean = new OrderDetailBean();
        bean.state = 3;
        bean.name = proposerDetail.getName();
        bean.itemname = "委托人姓名";
        orderDetailBeen.add(bean);
        blackbean = new OrderDetailBean();
        blackbean.state = 5;
        orderDetailBeen.add(blackbean);
        bean = new OrderDetailBean();
        bean.state = 3;
        bean.name = proposerDetail.getAddress();
        bean.itemname = "委托人地址";
        orderDetailBeen.add(bean);
        // Each optional field adds two rows (a state 5 blackbean, then the value), so the list
        // holds between 4 and 10 rows.
        if (!BaseUtility.isNull(proposerDetail.getContactName())) {
            blackbean = new OrderDetailBean();
            blackbean.state = 5;
            orderDetailBeen.add(blackbean);
            bean = new OrderDetailBean();
            bean.state = 3;
            bean.name = proposerDetail.getContactName();
            bean.itemname = "联系人姓名";
            orderDetailBeen.add(bean);
        }
        if (!BaseUtility.isNull(proposerDetail.getEmail())) {
            blackbean = new OrderDetailBean();
            blackbean.state = 5;
            orderDetailBeen.add(blackbean);
            bean = new OrderDetailBean();
            bean.state = 3;
            bean.name = proposerDetail.getEmail();
            bean.itemname = "电子邮箱";
            orderDetailBeen.add(bean);
        }

        if (!BaseUtility.isNull(proposerDetail.getMobile())) {
            blackbean = new OrderDetailBean();
            blackbean.state = 5;
            orderDetailBeen.add(blackbean);
            bean = new OrderDetailBean();
            bean.state = 3;
            bean.name = proposerDetail.getMobile();
            bean.itemname = "手机号码";
            orderDetailBeen.add(bean);
        }
        if (!BaseUtility.isNull(proposerDetail.getTel())) {
            blackbean = new OrderDetailBean();
            blackbean.state = 5;
            orderDetailBeen.add(blackbean);
            bean = new OrderDetailBean();
            bean.state = 3;
            bean.name = proposerDetail.getTel();
            bean.itemname = "座机号码";
            orderDetailBeen.add(bean);
        }
        // The state 6 row always ends the list, whichever optional fields were added.
        blackbean = new OrderDetailBean();
        blackbean.state = 6;
        orderDetailBeen.add(blackbean);
        UserOrderDetialAdapter adapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, Object mData) {
                // The position comes from the adapter and is looked up in orderDetailBeen, which
                // the adapter was built from.
                OrderDetailBean orderDetailBean = orderDetailBeen.get(position);
                switch (orderDetailBean.state) {
                    case 11:
                        // For state 11 rows, type "2" opens AdjunctPreviewActivity with the row's
                        // imageurl and name; any other type shows imageurl in a ShowImageWindow
                        // popup.
                        if (orderDetailBean.type.equals("2")) {

                            Intent intent = new Intent(UserBailorDetailActivity.this, AdjunctPreviewActivity.class);
                            intent.putExtra("url", orderDetailBean.imageurl);
                            intent.putExtra("name", orderDetailBean.name);
                            Logger.v("userlogin", orderDetailBean.imageurl);
                            startActivity(intent);
                        } else {
                            ShowImageWindow.showPopup(UserBailorDetailActivity.this, orderDetailBean.imageurl);
                        }
                        break;
                }
            }
        });
    }

    private void getBailorDetail() {
        HttpProxy.getInstance(this).getBailorDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                // The loading indicator is hidden for every response. With a code other than 1
                // nothing else happens, so no adapter is set and the list stays empty.
                hide();
                if (requestData.getCode() == 1) {
                    proposerDetail = JSON.parseObject(requestData.getData(), ProposerDetail.class);
                    initList();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures go to noNet instead of the code check, and hide() is not
                // called on this path.
                noNet();
            }
        });
        // Runs as soon as the request is issued and does not wait for the response.
        bindEvent(0);
    }

}
