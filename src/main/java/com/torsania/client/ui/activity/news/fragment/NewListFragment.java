/*
 * Shows a paged list of news items for one category and opens a detail screen when a row is
 * tapped. initData configures the pull frame and recycler, then requests page 1; pull-down resets
 * the page to 1 and clears the list, pull-up advances the page. Every request first fetches a
 * token and then asks for the page, and each outcome ends in noData, which stops both indicators
 * and toggles the empty view. The page counter is shared state that is rolled back whenever a
 * request beyond page 1 fails.
 */
package com.torsania.client.ui.activity.news.fragment;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.NewsBean;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.news.NewsDetialActivity;
import com.torsania.client.ui.activity.news.adapter.NewsInfoAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewListFragment extends BaseFragment{
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.no_msg_tv)
    TextView no_msg_tv;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.laoding_view)
    AVLoadingIndicatorView laoding_view;
    private NewsInfoAdapter newsInfoAdapter;
    /**
     * Category sent with every list request; it has to be set before initData runs, because that
     * already issues the first request.
     */
    public String type;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_news_list;
    }
    /**
     * Page number of the next or current request, starting at 1.
     */
    private int page = 1;
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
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
                // Both checks return the library's default decision unchanged.
                return super.checkCanDoLoadMore(frame, content, footer);
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the frame starts refreshing when the finger is released past
        // the header threshold rather than as soon as the threshold is crossed, and it keeps the
        // header shown while loading.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        newsInfoAdapter = new NewsInfoAdapter(new ArrayList<>());
        listview.setAdapter(newsInfoAdapter);
        setListClick();
        // First load uses page 1 without clearing, since the adapter starts empty.
        getTypeList();
    }

    /**
     * Called after every outcome: it ends both load-more and refresh animations, then shows the
     * empty view only when the adapter holds no items.
     */
    private void noData(){
        listview.loadFinish();
        mPtrFrame.refreshComplete();
        if(newsInfoAdapter.getItemCount() > 0){
            empty_view.setVisibility(View.GONE);
        }else{
           empty_view.setVisibility(View.VISIBLE);
        }
    }
    private void setListClick() {
        newsInfoAdapter.setOnItemClickListener(new BaseRecyclerAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                NewsBean docBean = (NewsBean) item;
                Intent intent = new Intent(getActivity(), NewsDetialActivity.class);
                intent.putExtra("url", docBean.getDetails_url());
                intent.putExtra("title",docBean.getTitle());
                startActivity(intent);
            }
        });
    }

    private void loadMore(){
        // Page is advanced before the request and the failure paths subtract one again, so a
        // failed request for page 3 leaves page at 2 for the next pull.
        page = page +1;
        getTypeList();
    }

    private void onRefresh(){
        page = 1;
        // List is emptied before the request, so a failed refresh ends with zero items and noData
        // shows the empty view.
        newsInfoAdapter.clearList();
        getTypeList();
    }

    private void getTypeList(){
        // Two chained calls: a token request, then, only on code 0, the list request carrying that
        // token and the page as a string.
        HttpGetTokenUtils.getInstance(getContext()).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                if(requestData.getCode()==0){
                    HttpGetTokenUtils.getInstance(getActivity()).getTypeList(type,page+"",requestData.getToken(),
                    new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Log.v("userlogin", JSONObject.toJSONString(requestData));
                            if(requestData.getCode()==0){
                                // Data is a JSON array string parsed into NewsBean objects and
                                // appended, so later pages extend the list.
                                newsInfoAdapter.addList(JSONArray.parseArray(requestData.getData(),NewsBean.class));
                            }else if(page > 1){
                                page = page - 1;
                            }
                            // Loading indicator is hidden on every outcome, including the first.
                            laoding_view.setVisibility(View.GONE);
                            noData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(page > 1){
                                page = page - 1;
                            }
                            laoding_view.setVisibility(View.GONE);
                            noData();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }else{
                    if(page > 1){
                        page = page - 1;
                    }
                    laoding_view.setVisibility(View.GONE);
                    noData();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(page > 1){
                    page = page - 1;
                }
                laoding_view.setVisibility(View.GONE);
                noData();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
