/*
 * Shows the meeting list ten per page, using the user's mobile number, in an auto-loading
 * RecyclerView inside a pull-to-refresh frame. nowpage is the page to request. Loading more adds
 * one first, and a refresh resets it to 1 and installs a fresh, empty adapter. Each reply is
 * appended, then finishLoad closes both indicators and toggles the empty view. A failed later page
 * takes nowpage back, so the next load asks for the same page again.
 */
package com.torsania.client.ui.activity.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.torsania.client.R;
import com.torsania.client.base.bean.MeetingBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.meeting.adapter.MeetingAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部会议: every meeting, newest first as the server sends them, with pull to refresh and load
 * more. A row opens the meeting like the card on the temporary home.
 */
public class MeetingListActivity extends BaseSlideActivity {
    private AutoLoadRecyclerView listview;
    private PtrClassicFrameLayout mPtrFrame;
    private View empty_view;
    private MeetingAdapter meetingAdapter;
    /** One-based page; page 1 starts a new list, later pages are appended. */
    private int nowpage = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_meeting_list;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        listview = (AutoLoadRecyclerView) findViewById(R.id.listview);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        empty_view = findViewById(R.id.empty_view);
        ((TextView) findViewById(R.id.top_title)).setText("会议活动");
        findViewById(R.id.topback).setOnClickListener(this);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Raised before the request; meetingList's callbacks undo it when this page fails.
                nowpage++;
                meetingList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again from page 1 with a new empty adapter, so earlier rows are
                // dropped, not appended twice.
                nowpage = 1;
                initAdapter();
                meetingList();
            }
        });
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // false makes the refresh start on release rather than as soon as the pull passes the
        // threshold.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter exists before the first request so onNext always has one to append to.
        initAdapter();
        loading("加载中");
        meetingList();
    }

    @Override
    public void onClick(View v, int clickID) {
        if (clickID == R.id.topback) {
            finish();
        }
    }

    private void initAdapter() {
        // Each new adapter starts from its own empty list and installs its own click listener
        // below.
        meetingAdapter = new MeetingAdapter(new ArrayList<MeetingBean>());
        listview.setAdapter(meetingAdapter);
        meetingAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                MeetingBean meeting = (MeetingBean) item;
                Intent intent = new Intent(MeetingListActivity.this, MeetingDetailActivity.class);
                intent.putExtra("meetingid", meeting.getId());
                intent.putExtra("meetingname", meeting.getTitle());
                intent.putExtra("status", meeting.getStatus());
                // The whole meeting goes along as a Parcelable, next to its id, title and status
                // as separate extras.
                intent.putExtra("meeting", (Parcelable) meeting);
                startActivity(intent);
            }
        });
    }

    private void meetingList() {
        // Page size is fixed at "10" and the page number is sent as a string, e.g. page 3 gives
        // "3".
        HttpProxy.getInstance(this).meetingList(UserCache.getInstance(this).getUserMsg().getMobile(), nowpage + "", "10", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                // Success is code 1, as on the temporary home.
                if (requestData.getCode() == 1) {
                    List<MeetingBean> meetings = JSONArray.parseArray(requestData.getData(), MeetingBean.class);
                    // Rows are appended, which is correct because a refresh has already replaced
                    // the adapter.
                    meetingAdapter.addList(meetings);
                } else if (nowpage == 1) {
                    showToast(requestData.getMsg());
                } else {
                    nowpage--;
                }
                finishLoad();
            }

            @Override
            public void onError(Throwable e) {
                hide();
                noNet();
                // Page 1 never goes below 1, so a later refresh or load still asks for a valid
                // page.
                if (nowpage > 1) {
                    nowpage--;
                }
                finishLoad();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Closes both loading indicators and shows the empty view when no meeting is listed. */
    private void finishLoad() {
        mPtrFrame.refreshComplete();
        listview.loadFinish();
        // Counts every row shown, so the empty view appears only when no meeting is shown, after
        // success or failure.
        empty_view.setVisibility(meetingAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
