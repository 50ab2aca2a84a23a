/*
 * Shows the mailing progress for one express number as a vertical list. initData reads the number
 * from the launching intent, shows a loading indicator, sets up the list and then starts
 * getProgressInfo. The request's observer hides the indicator on either a reply or an error. A
 * reply with code 1 has its data parsed into UserMailRecord entries and shown through a new
 * adapter. Any other code shows the server message as a toast, and an error shows the no-network
 * state. A click on the back view closes the screen.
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
import com.torsania.client.base.bean.UserMailRecord;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.adapter.MailProgressAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**邮寄进度*/
public class MailProgressActivity extends BaseSlideActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_mail_progress;
    }


    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.top_title)
    TextView top_title;

    List<UserMailRecord> userMailRecords= new ArrayList<UserMailRecord>();

    private String caseId;
    private String expressNum;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // If the launching intent lacks this extra, expressNum is null and is passed to the
        // request unchanged.
        expressNum=getIntent().getStringExtra("expressNum");
        top_title.setText("邮寄进度");
        loading("加载中……");
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        getProgressInfo();
    }

    /**
     * 获取进度信息
     */
    private void getProgressInfo() {
        HttpProxy.getInstance(this).getProgressInfo(expressNum, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData value) {
                hide();
                Log.v("userlogin", JSON.toJSONString(value));
                // Only code 1 counts as success. The list field is replaced rather than appended
                // to, so each reply shows only its own records in a freshly built adapter.
                if(value.getCode()==1) {
                    userMailRecords = JSON.parseArray(value.getData(), UserMailRecord.class);
                    MailProgressAdapter mailprogressAdapter = new MailProgressAdapter(userMailRecords);
                    listview.setAdapter(mailprogressAdapter);
                }else {
                    showToast(value.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                hide();
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.topback)
    public void onclick(View view) {
        finish();
    }
}
