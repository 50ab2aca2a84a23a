/*
 * Runs an article notice list with pull-to-refresh and pull-up loading. initData sets the title,
 * configures the PtrClassicFrameLayout and fills the adapter with four new RequestData items.
 * Pulling down calls onRefresh, which replaces the adapter with a fresh list of four. Pulling up
 * calls loadMore, which adds four more through addList. Both end by calling refreshComplete so the
 * header or footer closes. The tabs and back button arrive through onclick.
 */
package com.torsania.client.ui.activity.news;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.LogUtils;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.adapter.AricleInformAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class ArticleInformListActivity extends BaseSlideActivity {
    @Bind(R.id.all_msg_tv)
    TextView all_msg_tv;
    @Bind(R.id.weidu_msg_tv)
    TextView weidu_msg_tv;
    @Bind(R.id.view_all)
    View view_all;
    @Bind(R.id.view_weidu)
    View view_weidu;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Replaced by each refresh and extended in place by each load-more, so it always refers to the
     * adapter currently set on listview.
     */
    private AricleInformAdapter aricleInformAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_article_inform_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("官文通知");
        // Ties the header's last-update time display to this activity object.
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // PtrDefaultHandler2 handles both directions: pull down starts onRefresh and pull up
        // starts loadMore.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载更多
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            // Both checks only defer to the default handler, which decides from the content view's
            // scroll position.
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoLoadMore(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }

        });
        // A resistance of 1.7 makes the header move less than the finger does. A ratio of 1.2
        // means the pull must pass 1.2 times the header height to trigger. The close durations are
        // in milliseconds. With pull-to-refresh off, the refresh starts on release rather than at
        // the threshold. The header stays visible while refreshing.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        RequestData requestData = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        RequestData requestData4 = new RequestData();
        final ArrayList<RequestData> list = new ArrayList<>();
        list.add(requestData);
        list.add(requestData2);
        list.add(requestData3);
        list.add(requestData4);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Vertical and not reversed, so items run top to bottom.
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        aricleInformAdapter = new AricleInformAdapter(list);
        listview.setAdapter(aricleInformAdapter);


    }

    /**
     * Swaps the highlight between the two tabs: the chosen label and its underline take
     * app_main_color, and the other tab reverts. Only colors change; the list data stays the same.
     */
    @OnClick({R.id.all_msg_tv, R.id.weidu_msg_tv, R.id.topback})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.all_msg_tv:
                all_msg_tv.setTextColor(getResources().getColor(R.color.app_main_color));
                view_all.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                weidu_msg_tv.setTextColor(getResources().getColor(R.color.app_title_main));
                view_weidu.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.weidu_msg_tv:
                weidu_msg_tv.setTextColor(getResources().getColor(R.color.app_main_color));
                view_weidu.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                all_msg_tv.setTextColor(getResources().getColor(R.color.app_title_main));
                view_all.setBackgroundColor(getResources().getColor(R.color.white));

                break;


        }
    }

    /**
     * Returns this activity as the Context for the layout managers.
     */
    private Context getActivity() {
        return this;
    }


    /**
     * Builds a new adapter rather than clearing the old one, so the list goes back to exactly four
     * items however many were loaded.
     */
    public void onRefresh() {
        final ArrayList<RequestData> list = new ArrayList<RequestData>();
        RequestData requestData = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        RequestData requestData4 = new RequestData();
        list.add(requestData);
        list.add(requestData2);
        list.add(requestData3);
        list.add(requestData4);

        aricleInformAdapter = new AricleInformAdapter(list);
        listview.setAdapter(aricleInformAdapter);

        mPtrFrame.refreshComplete();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Each call adds four new RequestData items to the current adapter without replacing it.
        final ArrayList<RequestData> list = new ArrayList<RequestData>();
        RequestData requestData = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        RequestData requestData4 = new RequestData();
        list.add(requestData);
        list.add(requestData2);
        list.add(requestData3);
        list.add(requestData4);
        aricleInformAdapter.addList(list);


        LogUtils.v("数量-------------:   " + aricleInformAdapter.getItemCount());
        // Both the recycler's loading state and the frame's refresh state are reset, so a later
        // pull can start again.
        listview.loadFinish();
        mPtrFrame.refreshComplete();


    }

}
