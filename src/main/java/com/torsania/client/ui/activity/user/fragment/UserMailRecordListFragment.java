/*
 * Shows a paged list of UserMailRecord rows, ten per page, fetched through HttpProxy.getMailList,
 * with pull-down refresh and pull-up load more. initData saves the default empty text, connects
 * the pull frame to onRefresh and loadMore, builds the adapter on userOfficialDocBeans and sends
 * the first request. onRefresh rebuilds that list and the adapter and starts from page 1; loadMore
 * asks for the next page. The callbacks append parsed rows to the list, notify the adapter, close
 * the header or footer and update the empty view. Tapping a row opens UserMailRecordDeitalActivity
 * with the row's express number.
 */
package com.torsania.client.ui.activity.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.UserMailRecord;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.UserMailRecordDeitalActivity;
import com.torsania.client.ui.activity.user.adapter.UserMailRecordAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮寄记录列表
 */
public class UserMailRecordListFragment extends BaseFragment {
    /**
     * 下拉控件
     */
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * 列表控件
     */
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    /**
     * Replaced by a new instance on every refresh, so the click listener has to be set again each
     * time.
     */
    private UserMailRecordAdapter userCaseAdapter;
    /**
     * 当前在第几页
     */
    private int nowpage = 1;

    @Bind(R.id.no_msg_tv)
    TextView no_msg_tv;

    @Bind(R.id.empty_view)
    RelativeLayout empty_view;

    @Bind(R.id.laoding_view)
    AVLoadingIndicatorView laoding_view;

    /**
     * The list passed to the current adapter's constructor. onNext appends to it and then calls
     * notifyDataSetChanged on that adapter, so the field and the adapter are always replaced
     * together.
     */
    private List<UserMailRecord> userOfficialDocBeans = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.fragment_user_order_list;
    }

    /**
     * Filter sent with every request next to keyword. It is public so a caller can set it before
     * the next request.
     */
    public String status = "0";
    private String keyword = "";

    /**
     * The layout's own empty text, which noData restores when no keyword is set.
     */
    private CharSequence defaultNoMsg;

    public String getKeyword() {
        return keyword;
    }

    /**
     * Only stores the value; the list reloads on the next onRefresh or loadMore, and noData reads
     * it to choose the empty text.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read before the first request, because a reply that calls noData may overwrite this
        // text.
        defaultNoMsg = no_msg_tv.getText();

        //默认采用头部刷新功能
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);

        // Pulling down runs onRefresh and pulling up runs loadMore; both check overrides return
        // PtrDefaultHandler2's own result.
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

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // The refresh starts on release, and the header stays visible while it runs.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        // The field gets a fresh list here so that it and the new adapter start out on the same
        // list.
        userOfficialDocBeans = new ArrayList<>();
        userCaseAdapter = new UserMailRecordAdapter(userOfficialDocBeans);
        listview.setAdapter(userCaseAdapter);
        setListClick();

        //请求数据
        getMailList();

    }

    private void setListClick() {
        userCaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                // The express number, not an id, is sent under the "docid" extra.
                UserMailRecord docBean = (UserMailRecord) item;
                Intent intent = new Intent(getActivity(), UserMailRecordDeitalActivity.class);
                intent.putExtra("docid",docBean.getExpressNum());
                startActivity(intent);
            }
        });
    }

    /**
     * Instead of clearing in place, builds a new list and adapter and attaches them. setListClick
     * runs again because the listener belonged to the previous adapter.
     */
    public void onRefresh() {
        nowpage = 1;
        userOfficialDocBeans = new ArrayList<>();
        userCaseAdapter = new UserMailRecordAdapter(userOfficialDocBeans);
        listview.setAdapter(userCaseAdapter);
        setListClick();

        //请求数据
        getMailList();

    }

    /**
     * Moves to the next page before requesting. A failed code or an error moves it back, for
     * example from 3 to 2, so the next pull asks for page 3 again.
     */
    public void loadMore() {
        nowpage++;
        getMailList();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a list of four new, empty RequestData objects.
     */
    public ArrayList<RequestData> getDataList() {
        ArrayList<RequestData> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            RequestData data = new RequestData();
            list.add(data);
        }


        return list;
    }

    /**
     * 获取邮寄记录数据
     */
    private synchronized void getMailList() {
        //发起网络请求
        HttpProxy.getInstance(getActivity()).getMailList(nowpage + "", "10", keyword, status, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Receives the reply for page nowpage, which is sent as text with page size "10",
            // keyword and status. A refresh has already put in an empty list, so page 1 rows need
            // no clearing here.
            @Override
            public void onNext(RequestData requestData) {
                laoding_view.setVisibility(View.GONE);
                Log.v("userlogin", JSON.toJSONString(requestData));

                // Only code 1 appends rows. Any other code shows the server's message, steps the
                // page back and closes the header or footer.
                if (requestData.getCode() == 1) {
                    // Only "class" keys in the rows text become "classX" before mapping, so a
                    // "class" field maps to classX and values are left as they are.
                    userOfficialDocBeans.addAll(JSON.parseArray(JSON.parseObject(requestData.getData()).getString("rows").replaceAll("\"class\"\\s*:","\"classX\":"), UserMailRecord.class));
                    // Needed because the rows went straight into the list rather than through the
                    // adapter.
                    userCaseAdapter.notifyDataSetChanged();
                    // Both are called because the reply does not say whether a refresh or a load
                    // more started the request.
                    listview.loadFinish();
                    mPtrFrame.refreshComplete();
                    noData();
                } else {
                    if (nowpage > 1) {
                        nowpage--;
                    }
                    listview.loadFinish();
                    mPtrFrame.refreshComplete();
                    // This path does not call noData, so the empty view stays as it was before the
                    // reply.
                    BaseUtility.Toast(getActivity(), requestData.getMsg());
                }
            }

            // A network or stream error moves the page back and closes the header or footer like a
            // failed code, but it updates the empty view instead of showing a toast.
            @Override
            public void onError(Throwable e) {
                laoding_view.setVisibility(View.GONE);
                if (nowpage > 1) {
                    nowpage--;
                }
                listview.loadFinish();
                mPtrFrame.refreshComplete();
                noData();
            }

            @Override
            public void onComplete() {
            }
        });


    }

    /**
     * The empty view shows only when the adapter has no rows. With a keyword set, the text becomes
     * "无搜索结果"; without one it is the layout's default text again.
     */
    private void noData() {
        if (userCaseAdapter.getItemCount() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);

            if (!BaseUtility.isNull(keyword)) {
                no_msg_tv.setText("无搜索结果");
            } else {
                no_msg_tv.setText(defaultNoMsg);
            }
        }
    }

}
