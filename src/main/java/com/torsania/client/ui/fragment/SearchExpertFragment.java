/*
 * Shows a paged, pull-to-refresh list of experts that match a keyword, and opens an expert's
 * introduction screen when a row is tapped. initData sets up the pull frame and the list, builds
 * the adapter and fetches page 1. Pulling down calls onRefresh, which resets to page 1 with a
 * fresh adapter; pulling up calls loadMore, which moves to the next page. Both end in getinfo,
 * whose observer appends each returned page to both rowsBeans and the adapter. The keyword must be
 * set through setKeyword before a fetch for that fetch to send it.
 */
package com.torsania.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.expert.ExpertIntroductionActivity;
import com.torsania.client.ui.adapter.ExpertAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchExpertFragment extends BaseFragment {

    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    private String nowlevel = "0";
    /**
     * Page number sent with each request, starting at 1; loadMore increments it and onError steps
     * it back.
     */
    private int nowpage = 1;
    private int nowshowpop = -1;
    private String nowsort = "0";
    private String nowtype = "0";
    private int pagesize = 10;
    private ExpertAdapter expertAdapter;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    private String keyword="";
    /**
     * Holds the same rows as the adapter, in the same order, because the item click handler reads
     * this list by adapter position.
     */
    private List<ExpertBean.RowsBean> rowsBeans = new ArrayList<>();

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_search_expert;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // Routes the frame's pull-down gesture to onRefresh and its pull-up gesture to loadMore;
        // both checks keep the library's default rules for when a pull may start.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoLoadMore(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoRefresh(frame, content, footer);
            }
        });

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, a refresh starts on release past 1.2 header heights rather
        // than as soon as that distance is reached.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        initAdapter();

        // An exception thrown while starting the first request is swallowed, so setup still
        // completes and the list stays empty.
        try {
            getinfo();
        } catch (Exception e) {

        }
    }

    private void initAdapter() {
        // The adapter starts empty; rows reach it only through addList in getinfo.
        expertAdapter = new ExpertAdapter(new ArrayList<ExpertBean.RowsBean>());
        listview.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Intent intent = new Intent(getActivity(), ExpertIntroductionActivity.class);
                // The clicked position indexes rowsBeans; tapping the third row reads
                // rowsBeans.get(2) and sends its id under "exid".
                intent.putExtra("exid", rowsBeans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Replaces rowsBeans and the adapter together before fetching page 1, so the new page is not
     * appended to old rows and positions in both lists still match.
     */
    public void onRefresh() {
        nowpage = 1;
        rowsBeans = new ArrayList<>();
        initAdapter();
        getinfo();
    }

    /**
     * If this request fails, onError decrements the page again; a failed load of page 3 leaves
     * nowpage at 2, so the next pull retries page 3.
     */
    public void loadMore() {
        nowpage++;
        getinfo();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getinfo() {
        // The page goes out as a string (page 2 becomes "2") together with the type, level and
        // sort filters and the keyword.
        HttpProxy.getInstance(getActivity()).getInfo(nowpage + "", nowtype, nowlevel, nowsort,keyword, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                try {
                    Log.v("userlogin", JSON.toJSONString(requestData));
                    // Code 1 marks success; only then is the data string parsed as an ExpertBean.
                    if (requestData.getCode() == 1) {

                        ExpertBean expertBeans = JSON.parseObject(requestData.getData(), ExpertBean.class);

                        // Both lists receive the same page so a tap position keeps pointing at the
                        // right expert.
                        rowsBeans.addAll(expertBeans.getRows());
                        expertAdapter.addList(expertBeans.getRows());

                        // Both loading indicators are stopped in every branch, including the catch
                        // and onError, so neither the header nor the footer stays spinning.
                        mPtrFrame.refreshComplete();
                        listview.loadFinish();

                        // The adapter count is checked after the append, so the empty view appears
                        // only when no rows are loaded at all, not when a later page comes back
                        // empty.
                        if (expertAdapter.getItemCount()<=0){
                            mPtrFrame.setVisibility(View.GONE);
                            empty_view.setVisibility(View.VISIBLE);
                        }else {
                            mPtrFrame.setVisibility(View.VISIBLE);
                            empty_view.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success code stops both indicators and shows the empty view,
                        // leaving the loaded rows and the page number as they are.
                        mPtrFrame.refreshComplete();
                        listview.loadFinish();
                        empty_view.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A parse or UI exception only stops the indicators; visibility is not
                    // changed.
                    e.printStackTrace();
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
                // The rollback applies only above page 1, so the page number never drops below 1.
                if (nowpage > 1) {
                    nowpage--;
                }
                mPtrFrame.refreshComplete();
                listview.loadFinish();
                empty_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
