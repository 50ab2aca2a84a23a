/*
 * Shows one contact's details as a six-row list. On start the activity reads an order id from the
 * launching intent, shows a loading indicator and requests the contract detail over the network. A
 * response code of 1 parses the payload and builds the rows; any other code toasts the server's
 * message, and a failure shows the no-network state. The list and adapter are created only after a
 * successful response, so the list view stays empty until then.
 */
package com.torsania.client.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.ContractDetail;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.ui.activity.user.adapter.UserContactAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserContactDetialActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title;

    @Bind(R.id.listview)
    ListView listview;
    /**
     * Each row is a map with the keys name, value and showline, as built by getMap.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    private UserContactAdapter userContactAdapter;

    private String orderid;
    private ContractDetail contractDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_contact_detial;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("联系人详情");
        orderid = getIntent().getStringExtra("orderid");
        loading("加载中……");
        appGetContractDetail();
    }

    /**
     * Requires contractDetail to be set already. It appends rather than replaces, so a second call
     * would duplicate the rows. Name and sex get showline "0", and the four contact fields get
     * "1".
     */
    private void initListData() {
        list.add(getMap("姓名", contractDetail.getName(), "0"));
        list.add(getMap("性别", contractDetail.getSex(), "0"));
        list.add(getMap("手机", contractDetail.getMobile(), "1"));
        list.add(getMap("座机", contractDetail.getTel(), "1"));
        list.add(getMap("邮箱", contractDetail.getEmail(), "1"));
        list.add(getMap("地址", contractDetail.getAddress(), "1"));
        userContactAdapter = new UserContactAdapter(UserContactDetialActivity.this, list);
        listview.setAdapter(userContactAdapter);
    }

    private Map<String, String> getMap(String name, String value, String showline) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("value", value);
        map.put("showline", showline);
        return map;
    }

    @OnClick({R.id.topback})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    private void appGetContractDetail() {
        HttpProxy.getInstance(UserContactDetialActivity.this).appGetContractDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull RequestData requestData) {
                // Hides the loading indicator before branching, so it is dismissed for both
                // outcomes.
                hide();
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // Parsed only on code 1, and the rows are built from this object immediately
                    // after.
                    contractDetail = JSON.parseObject(requestData.getData(), ContractDetail.class);
                    initListData();
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport failures go to noNet instead of a toast, and no rows are built.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
        bindEvent(0);
    }

}
