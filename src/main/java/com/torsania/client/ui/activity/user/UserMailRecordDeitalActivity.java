/*
 * Shows the detail of one mail record and lets the user confirm its receipt. The record id comes
 * from the launching intent, getDetail fetches the record and parses it into
 * userOfficialDocDetail, and initList turns that bean into a flat list of OrderDetailBean rows
 * shown through UserCaseDetialAdapter. The status text decides whether the bottom bar with the
 * confirm button is visible. Confirming opens a dialog, then confirmReceived posts the record's
 * express number and, on success, calls getDetail again so the whole screen is rebuilt from fresh
 * data.
 */
package com.torsania.client.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.UserDocBean;
import com.torsania.client.base.bean.UserMailRecordBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.OrderTypeUtils;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.ui.activity.user.adapter.UserCaseDetialAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class UserMailRecordDeitalActivity extends BaseSlideActivity {
    @Bind(R.id.btn_one)
    TextView btn_one;
    @Bind(R.id.btn_two)
    TextView btn_two;
    @Bind(R.id.ex_number)
    TextView ex_number;
    @Bind(R.id.order_bottom)
    LinearLayout lin1;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    private UserCaseDetialAdapter userCaseDetialAdapter;
    /**
     * initList replaces this list on every load, and the item click listener indexes into
     * whichever list the current adapter was built from.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();

    @Bind(R.id.order_state)
    TextView order_state;
    @Bind(R.id.space1)
    Space space;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.view_lin)
    View view_lin;

    /**
     * Sent as the id for the detail request, and also forwarded to MailProgressActivity under the
     * key expressNum.
     */
    private String docid;
    /**
     * Null until the first successful detail response; initList and confirmReceived both read it.
     */
    private UserMailRecordBean userOfficialDocDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_mail_record_detial;
    }

    @Override
    public void initData(@NonNull Bundle save) {
        super.initData(save);

        // getStringExtra returns null when the launching intent carries no such extra.
        docid = getIntent().getStringExtra("docid");

        top_title.setText("详情");
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        // Scrolling is turned off on the layout manager and focus on the list, so the list itself
        // does not scroll or take focus.
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(mLayoutManager);

        listview.setItemAnimator(new DefaultItemAnimator());
        // The progress indicator shown here is hidden in onNext of the detail request.
        loading("加载中");
        getDetail();
    }

    @OnClick({R.id.topback, R.id.btn_one})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;

            // The button does not call the server directly; the request is sent only after the
            // user accepts the dialog.
            case R.id.btn_one:   ///确认收货


                confirmOrderDialog();

                break;


        }
    }

    /**
     * Runs after each successful detail load, including the reload after confirmation, and builds
     * a new list and a new adapter every time.
     */
    private void initList() {
        orderDetailBeen = new ArrayList<>();


        order_state.setText(userOfficialDocDetail.getStatusText());
        // When the status equals this literal the bottom bar is hidden; any other status shows it
        // with only btn_one visible, while btn_two and its spacer are hidden.
        if (userOfficialDocDetail.getStatusText().equals("已收到")) {
            lin1.setVisibility(View.GONE);
        } else {
            lin1.setVisibility(View.VISIBLE);
            btn_one.setText("确认收到");
            btn_two.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        }

        order_state.setTextColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(userOfficialDocDetail.getStatusText())));

        // The divider uses the same status-derived color resource as the status text, so the two
        // always match.
        view_lin.setBackgroundColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(userOfficialDocDetail.getStatusText())));

        ex_number.setText(userOfficialDocDetail.getExpressCompany() + "快递单号：" + userOfficialDocDetail.getExpressNum());

        if (!BaseUtility.isNull(userOfficialDocDetail.getLatestInfo())) {
            // The latest-info row is added only when that object is present, and a missing time is
            // replaced by an empty string.
            orderDetailBeen.add(OrderDetailBean.getThirteenItem(BaseUtility.isNull(userOfficialDocDetail.getLatestInfo().getTime()) ? "" : userOfficialDocDetail.getLatestInfo().getTime(),            ///最新信息
                    userOfficialDocDetail.getLatestInfo().getStatus()));
        }
        // Row order example: with latest info and two docs the list is latest info, receiver
        // title, receiver, address, phone, docs title, doc, doc, eight rows in all.
        orderDetailBeen.add(OrderDetailBean.getItemTitle("收件人信息"));

        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("收件人", userOfficialDocDetail.getReceiverInfo().getReceiver()));             //收件人
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("收件地址", userOfficialDocDetail.getReceiverInfo().getAddress()));               //收件地址
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("联系电话", userOfficialDocDetail.getReceiverInfo().getPhone(), 1));             //联系电话


        orderDetailBeen.add(OrderDetailBean.getItemTitle("邮寄官文"));


        // Each doc becomes a state 14 row holding its UserDocBean, and only the final one gets
        // last = 1; with three docs, indexes 0 and 1 keep the default and index 2 is marked. An
        // empty doc list leaves just the section title.
        for (int i = 0; i < userOfficialDocDetail.getDocs().size(); i++) {
            if (i == userOfficialDocDetail.getDocs().size() - 1) {
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.state = 14;
                orderDetailBean.last = 1;
                orderDetailBean.userDocBean = userOfficialDocDetail.getDocs().get(i);
                orderDetailBeen.add(orderDetailBean);

            } else {
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                orderDetailBean.state = 14;
                orderDetailBean.userDocBean = userOfficialDocDetail.getDocs().get(i);
                orderDetailBeen.add(orderDetailBean);
            }


        }


        userCaseDetialAdapter = new UserCaseDetialAdapter(orderDetailBeen);

        listview.setAdapter(userCaseDetialAdapter);
        userCaseDetialAdapter.setOnItemClickListener(new UserCaseDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Rows with state 13 open the mail progress screen, state 14 rows open the
                // document detail, and title or plain rows do nothing on click.
                if (orderDetailBeen.get(position).state == 13) {
                    Intent intent = new Intent(UserMailRecordDeitalActivity.this, MailProgressActivity.class);

                    // The extra is named expressNum, but the value passed is the record id from
                    // the intent.
                    intent.putExtra("expressNum", docid);
                    startActivity(intent);
                } else if (orderDetailBeen.get(position).state == 14) {
                    UserDocBean docBean = orderDetailBeen.get(position).userDocBean;
                    Intent intent = new Intent(UserMailRecordDeitalActivity.this, UserOfficialArticleDetailActivity.class);
                    // The target screen receives the doc's id and its tmName as title.
                    intent.putExtra("docid", docBean.getId());
                    intent.putExtra("title", docBean.getTmName());
                    startActivity(intent);
                }
            }
        });

    }

    private void getDetail() {
        HttpProxy.getInstance(this).getMailRecordDetail(docid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));

                // A code of 1 is treated as success; any other code shows the server's message and
                // leaves the current screen unchanged.
                if (requestData.getCode() == 1) {
                    // Every "class" key in the payload is renamed "classX" before FastJSON maps
                    // the text onto UserMailRecordBean; values are left as they are.
                    userOfficialDocDetail = JSON.parseObject(requestData.getData().replaceAll("\"class\"\\s*:", "\"classX\":"), UserMailRecordBean.class);
                    initList();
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

    private void confirmOrderDialog() {
        //填充对话框的布局
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_mail_proess, null);

        // The dialog is shown before its window width is changed, then the inflated layout is set
        // as its content.
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer arithmetic gives four fifths of the screen width, for example 1080 px becomes
        // 864 px.
        params.width = width * 4 / 5;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(inflate);
        inflate.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认收到后更改送达状态
                dialog.dismiss();
                // The dialog is dismissed first, then the progress indicator is shown for the
                // confirmation request.
                loading("确定中");
                confirmReceived();
            }
        });


        // Cancelling by back press or an outside touch only closes the dialog and sends no
        // request.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private void confirmReceived() {
        // The express number is read from the record loaded by getDetail, so this depends on a
        // completed detail load.
        HttpProxy.getInstance(this).confirmReceived(userOfficialDocDetail.getExpressNum(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {


                    showToast("确定成功");


                    // On success the detail is fetched again, which rebuilds the list and, if the
                    // status now matches the received literal, hides the bottom bar.
                    getDetail();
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


}
