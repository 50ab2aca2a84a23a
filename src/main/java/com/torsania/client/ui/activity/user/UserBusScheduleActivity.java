/*
 * Lists the processing progress of one case. initData reads the case id from the Intent, shows a
 * loading indicator, sets up a vertical layout and calls getTransListStatus. When the response has
 * code 1, its data is parsed into ScheduleBean items and shown through a new
 * UserBusScheduleAdapter. Any other code shows the server message as a toast, and a failed request
 * calls noNet. The back button closes the screen.
 */
package com.torsania.client.ui.activity.user;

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
import com.torsania.client.base.bean.ScheduleBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.adapter.UserBusScheduleAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserBusScheduleActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    /**
     * Taken from the "caseId" Intent extra and passed unchanged to getTransListStatus.
     */
    private String caseId;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    private List<ScheduleBean> scheduleBeans = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_business_schedule_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        caseId = getIntent().getStringExtra("caseId");
        top_title.setText("业务办理进度");
        loading("加载中……");
        // The layout manager is set before the request starts, so the adapter can be attached
        // directly when the response arrives.
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        getTransListStatus();
    }

    @OnClick({R.id.topback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    private void getTransListStatus() {
        HttpProxy.getInstance(UserBusScheduleActivity.this).getTransListStatus(caseId, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // The loading indicator is hidden for every response, successful or not.
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // Replaces the list with the parsed array, and a new adapter is built around
                    // it.
                    scheduleBeans=JSON.parseArray(requestData.getData(), ScheduleBean.class);
                    listview.setAdapter(new UserBusScheduleAdapter(scheduleBeans));
                } else {
                    // On a non-1 code no adapter is set, so the list stays empty and only the
                    // server's message is shown.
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
    }
}
