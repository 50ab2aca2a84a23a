/*
 * Shows the receiver name, address and phone for a set of documents, and lets the user either edit
 * them or submit them. initData reads docIds and a ReceiverInfoBean from the intent extras and
 * sets up a non-scrolling list. initList rebuilds the three rows from the bean each time the bean
 * changes. Editing opens UpdateAddressActivity for a result with request code 1, and
 * onActivityResult copies the returned extras into the same bean before rebuilding the list.
 * Confirming sends the bean's fields with docIds through HttpProxy.sendToMe, and the screen closes
 * when the server returns code 1.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.bean.ReceiverInfoBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.ui.activity.user.adapter.UserCaseDetialAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ConfirmAddressActivity extends BaseSlideActivity {
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;

    @Bind(R.id.top_title)
    TextView top_title;

    private UserCaseDetialAdapter userCaseDetialAdapter;

    /**
     * Rows shown in the list; initList replaces this with a fresh list on every call instead of
     * clearing it.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();

    private ReceiverInfoBean receiverInfoBean;

    private String docIds;

    private Intent intent;

    @Override
    public int getLayoutID() {
        return R.layout.activity_confirm_address;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() must be non-null here; an intent started without extras makes this line
        // throw a NullPointerException.
        docIds = getIntent().getExtras().getString("docIds");
        top_title.setText("确认收件地址");
        receiverInfoBean = getIntent().getExtras().getParcelable("data");
        final FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(linearLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
        initList();
    }

    private void initList() {
        // Falls back to an empty bean when none was passed, so the getters below and the later
        // click handlers always have an object to call.
        if (BaseUtility.isNull(receiverInfoBean)) {
            receiverInfoBean = new ReceiverInfoBean();
        }
        orderDetailBeen = new ArrayList<>();

        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("收件人", receiverInfoBean.getReceiver()));
        // The region text and the street address are joined by plain concatenation, so a null part
        // appears as the text "null" in the row.
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("收件地址", receiverInfoBean.getProvinceCityArea() + receiverInfoBean.getMailAddress()));
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("联系电话", receiverInfoBean.getPhone(), 1));
        // A new adapter is built on each call, so after an edit the list shows the rebuilt rows.
        userCaseDetialAdapter = new UserCaseDetialAdapter(orderDetailBeen);
        listview.setAdapter(userCaseDetialAdapter);

    }

    @OnClick({R.id.topback, R.id.top_right, R.id.queding})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.top_right:
                DataStatisticsUtils.getInstance(this).clickActivity("5005009");
                // Passes the current bean and docIds so the editor starts from the values shown;
                // request code 1 is the value onActivityResult checks for.
                intent = new Intent(this, UpdateAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", receiverInfoBean);
                bundle.putString("docIds", docIds);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);

                break;
            case R.id.queding:
                // With no phone number on the bean, confirming opens the same editor instead of
                // submitting, so the request is only sent once BaseUtility.isNull accepts the
                // phone as present.
                if (BaseUtility.isNull(receiverInfoBean.getPhone())) {
                    intent = new Intent(this, UpdateAddressActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("data", receiverInfoBean);
                    bundle2.putString("docIds", docIds);
                    intent.putExtras(bundle2);
                    startActivityForResult(intent, 1);

                } else {
                    // The loading call here is matched by hide() in the response's onNext.
                    loading("提交中");
                    sendToMe();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is applied; a cancelled editor leaves the bean and
        // the list unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Receiver, phone, street address and region text are always overwritten, even with
            // null. The three region ids are replaced only when BaseUtility.isNull rejects the
            // returned value, so otherwise the earlier ids stay.
            receiverInfoBean.setReceiver(data.getExtras().getString("lianxiren"));
            receiverInfoBean.setPhone(data.getExtras().getString("dianhua"));
            if (!BaseUtility.isNull(data.getExtras().getString("province"))) {
                receiverInfoBean.setProvinceId(data.getExtras().getString("province"));
            }
            if (!BaseUtility.isNull(data.getExtras().getString("city"))) {
                receiverInfoBean.setCityId(data.getExtras().getString("city"));
            }
            if (!BaseUtility.isNull(data.getExtras().getString("zone"))) {
                receiverInfoBean.setAreaId(data.getExtras().getString("zone"));
            }
            receiverInfoBean.setMailAddress(data.getExtras().getString("xiangxi"));
            receiverInfoBean.setProvinceCityArea(data.getExtras().getString("diqu"));
            // Rebuilds the rows and the adapter so the list reflects the edited bean.
            initList();
        }
    }

    private void sendToMe() {
        // Sends docIds with the bean's receiver, phone, the three region ids and the street
        // address; the combined region text is not part of the request.
        HttpProxy.getInstance(this).sendToMe(docIds, receiverInfoBean.getReceiver(), receiverInfoBean.getPhone(),
                receiverInfoBean.getProvinceId(), receiverInfoBean.getCityId(), receiverInfoBean.getAreaId(), receiverInfoBean.getMailAddress(), new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        hide();
                        // Code 1 means success: a toast is shown and the screen closes. Any other
                        // code shows the server's message and keeps the screen open for another
                        // try.
                        if (requestData.getCode() == 1) {
                            showToast("提交成功");
                            finish();

                        } else {
                            showToast(requestData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request observable is reported through noNet.
                        noNet();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
