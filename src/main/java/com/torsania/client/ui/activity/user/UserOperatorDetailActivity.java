/*
 * Shows one operator's details as a vertical list of rows. initData reads the order id from the
 * launching intent, shows a loading indicator and requests the details. When a response with code
 * 1 arrives, it is parsed into proposerDetail, and initList turns it into OrderDetailBean rows for
 * UserOrderDetialAdapter. orderDetailBeen is the shared list that both the adapter and the item
 * click handler read, so a click position maps straight to a row in it.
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

public class UserOperatorDetailActivity extends BaseSlideActivity {

    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.top_title)
    TextView top_title;

    private String orderid;

    /**
     * Rows fed to the adapter. Each row's state number picks how it is drawn, and the click
     * handler indexes into this same list by position.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    /**
     * Stays null until a successful response is parsed, so initList must only run after that.
     */
    private ProposerDetail proposerDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_proposer_detail;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Null if the intent carries no "orderid" extra; the value is passed as-is to the request.
        orderid = getIntent().getStringExtra("orderid");
        top_title.setText("经办人信息");
        loading("加载中……");
        // The request is sent before the layout manager is set. The adapter is attached later, by
        // initList from the response callback.
        getBailorDetail();
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick({R.id.topback})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }


    /**
     * Builds rows in a fixed order. The name row always comes first. Each of mobile, email and
     * address that BaseUtility.isNull does not reject adds a state 5 row and then a state 3 row
     * with its label and value. One state 6 row ends the list. With a mobile number but empty
     * email and address, the rows are name, state 5, mobile, state 6: four in all.
     */
    private void initList() {
        OrderDetailBean orderDetailBean1 = new OrderDetailBean();
        orderDetailBean1.state = 3;
        orderDetailBean1.name = proposerDetail.getName();
        orderDetailBean1.itemname = "名称";
        orderDetailBeen.add(orderDetailBean1);
        if (!BaseUtility.isNull(proposerDetail.getMobile())) {
            OrderDetailBean blank = new OrderDetailBean();
            blank.state = 5;
            orderDetailBeen.add(blank);
            OrderDetailBean centerbean1 = new OrderDetailBean();
            centerbean1.state = 3;
            centerbean1.name = proposerDetail.getMobile();
            centerbean1.itemname = "手机号码";
            orderDetailBeen.add(centerbean1);
        }
        if (!BaseUtility.isNull(proposerDetail.getEmail())) {
            OrderDetailBean blank = new OrderDetailBean();
            blank.state = 5;
            orderDetailBeen.add(blank);
            OrderDetailBean centerbean1 = new OrderDetailBean();
            centerbean1.state = 3;
            centerbean1.name = proposerDetail.getEmail();
            centerbean1.itemname = "电子邮箱";
            orderDetailBeen.add(centerbean1);
        }
        if (!BaseUtility.isNull(proposerDetail.getAddress())) {
            OrderDetailBean blank = new OrderDetailBean();
            blank.state = 5;
            orderDetailBeen.add(blank);
            OrderDetailBean centerbean1 = new OrderDetailBean();
            centerbean1.state = 3;
            centerbean1.name = proposerDetail.getAddress();
            centerbean1.itemname = "联系地址";
            orderDetailBeen.add(centerbean1);
        }
        OrderDetailBean timebean = new OrderDetailBean();
        timebean.state = 6;
        orderDetailBeen.add(timebean);

        // A new adapter is created on each call, over the same list instance.
        final UserOrderDetialAdapter userOrderDetialAdapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(userOrderDetialAdapter);
        userOrderDetialAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                OrderDetailBean bean = orderDetailBeen.get(position);
                // Only rows with state 11 react. A type of "2" opens the attachment preview with
                // the row's url and name; any other type shows the image in a popup.
                if (bean.state == 11) {
                    if (bean.type.equals("2")) {
                        Intent intent = new Intent(UserOperatorDetailActivity.this, AdjunctPreviewActivity.class);
                        intent.putExtra("url", bean.imageurl);
                        intent.putExtra("name", bean.name);
                        Logger.v("userlogin", bean.imageurl);
                        startActivity(intent);
                    } else {
                        ShowImageWindow.showPopup(UserOperatorDetailActivity.this, bean.imageurl);

                    }
                }
            }
        });
    }

    private void getBailorDetail() {
        HttpProxy.getInstance(this).getOperatorDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData value) {
                Log.v("userlogin", JSON.toJSONString(value));
                // The loading indicator is hidden for any response. When code is not 1, nothing
                // else happens, so the list stays empty.
                hide();
                if (value.getCode() == 1) {
                    proposerDetail = JSON.parseObject(value.getData(), ProposerDetail.class);
                    initList();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures go to the base class's no-network handling, and no list is
                // built.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
        bindEvent(0);
    }


}
