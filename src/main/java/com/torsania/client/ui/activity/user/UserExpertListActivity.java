/*
 * Shows the signed-in user's followed experts as a paged list, with pull-down refresh and pull-up
 * load-more. initData sets up the refresh frame and list, then fetches page 1. onRefresh restarts
 * from page 1, and loadMore moves to the next page. Every fetch goes through getCollectionList,
 * whose callback appends the same rows to rowsBeans and to the adapter, so adapter positions match
 * rowsBeans indices. A failed fetch steps the page counter back.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.expert.ExpertIntroductionActivity;
import com.torsania.client.ui.adapter.ExpertAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我关注的专家
 */

public class UserExpertListActivity extends BaseSlideActivity{

    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.no_msg_tv)
    TextView no_msg_tv;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    private ExpertAdapter expertAdapter;
    /**
     * One-based page number that is sent to the server. It goes up before a load-more request and
     * back down if that request fails.
     */
    private int nowpage=1;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.laoding_view)
    AVLoadingIndicatorView laoding_view;
    /**
     * Holds the adapter's rows in the same order. The item click handler reads the clicked
     * expert's ID from here by adapter position.
     */
    private List<ExpertBean.RowsBean> rowsBeans=new ArrayList<>();
    @Override
    public void initData(@NonNull Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        top_title.setText("我关注的专家");
        no_msg_tv.setText("暂无关注的专家");
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoLoadMore(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        // Resistance damps the pull: a 170 px drag moves the header about 100 px. Refresh starts
        // when the header passes 1.2 times its height, fires on release rather than mid-pull, and
        // keeps the header shown while loading. The close durations are in milliseconds.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        listview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        listview.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before the first fetch, because the response callback appends
        // directly into it.
        initAdapter();
        getCollectionList();
    }

    @OnClick({R.id.topback})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.topback:
                finish();
                break;

        }
    }
    @Override
    public int getLayoutID() {
        return R.layout.activity_user_expert_list;
    }
    /**
     * Page 1 is loaded into a fresh adapter and a fresh rowsBeans, so the incoming rows replace
     * the shown list instead of extending it.
     */
    public void onRefresh(){
        nowpage=1;
        rowsBeans=new ArrayList<>();
        initAdapter();
        getCollectionList();

    }
    public void loadMore(){
        // If the request fails, the callbacks roll the page back. For example, a failed load of
        // page 3 leaves nowpage at 2, so the next pull asks for page 3 again. Page 1 is never
        // decremented.
        nowpage++;
        getCollectionList();
    }
    /**
     * Builds an empty adapter and attaches it to the list. Tapping an item opens the expert
     * introduction screen with that expert's ID in the "exid" extra.
     */
    private void initAdapter() {
        expertAdapter=new ExpertAdapter(new ArrayList<>());
        listview.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                Intent intent = new Intent(UserExpertListActivity.this, ExpertIntroductionActivity.class);
                intent.putExtra("exid", rowsBeans.get(position).getId());
                startActivity(intent);
            }
        });
    }
    /**
     * 获取专家信息
     */
    private void getCollectionList() {
        // Requests the cached user's followed experts for the current page. The page number is
        // sent as a string, so page 2 goes out as "2".
        HttpProxy.getInstance(this).getCollectionList(UserCache.getInstance(this).getUserMsg().getId(), "" + nowpage,new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                laoding_view.setVisibility(View.GONE);
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                // A code of 1 means success. The data string is parsed into an ExpertBean, and its
                // rows go into both row stores.
                if (requestData.getCode() == 1) {
                    ExpertBean expertBeans = JSONObject.parseObject(requestData.getData(), ExpertBean.class);
                    rowsBeans.addAll(expertBeans.getRows());
                    expertAdapter.addList(expertBeans.getRows());
                    mPtrFrame.refreshComplete();
                    // The empty view replaces the list only when the adapter holds no rows at all,
                    // so an empty later page leaves earlier rows visible.
                    if(expertAdapter.getItemCount()==0){
                        empty_view.setVisibility(View.VISIBLE);
                        mPtrFrame.setVisibility(View.GONE);
                    }else {
                        empty_view.setVisibility(View.GONE);
                        mPtrFrame.setVisibility(View.VISIBLE);
                    }
                    listview.loadFinish();
                } else {
                    BaseUtility.Toast(UserExpertListActivity.this, requestData.getMsg());
                    if (nowpage > 1) {
                        nowpage--;
                    }
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                laoding_view.setVisibility(View.GONE);
                // A transport error also rolls the page back, calls noNet and swaps the list for
                // the empty view.
                if (nowpage > 1) {
                    nowpage--;
                }
                noNet();
                empty_view.setVisibility(View.VISIBLE);
                mPtrFrame.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
