/*
 * Shows a paged list of UserOfficialDocBean rows, ten per page, fetched through
 * HttpProxy.getDocCaseList, with pull-down refresh and pull-up load more. initData connects the
 * pull frame to onRefresh and loadMore, sets up the RecyclerView and adapter, and sends the first
 * request. Both handlers move nowpage and call getDocCaseList, whose callbacks add rows, close the
 * header or footer and call noData to show or hide the empty view. nowpage is shared state: it is
 * moved before a request and moved back when a later page fails. Tapping a row opens
 * UserCaseDeitalActivity with that row's id.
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
import com.torsania.client.base.bean.UserOfficialDocBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.UserCaseDeitalActivity;
import com.torsania.client.ui.activity.user.adapter.UserCaseAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 公文列表
 */
public class UserCaseListFragment extends BaseFragment {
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
     * Created in initData on its own empty list; onNext fills it through addList, and onRefresh
     * empties it with clearList.
     */
    private UserCaseAdapter userCaseAdapter;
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
     * Collects parsed rows next to the adapter but is not the list the adapter was built on, since
     * onNext parses the rows text a second time for addList. onRefresh replaces it with a new
     * empty list.
     */
    private List<UserOfficialDocBean> userOfficialDocBeans = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.fragment_user_order_list;
    }

    /**
     * Request filters sent to getDocCaseList together with keyword. They are public so a caller
     * can set them, and a change only reaches the server with the next request.
     */
    public String status = "0";
    public String businessId = "";
    public String serviceStatus="-1";
    private String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    /**
     * Only stores the value; nothing reloads until onRefresh or loadMore sends a request. noData
     * also reads it to choose the empty text.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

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
        // A pull must reach 1.2 times the header height before a refresh can start. With
        // pull-to-refresh off, the refresh starts on release rather than as soon as that distance
        // is reached.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        userCaseAdapter = new UserCaseAdapter(new ArrayList<UserOfficialDocBean>());
        listview.setAdapter(userCaseAdapter);
        // setListClick reads userCaseAdapter, so it has to run after the adapter is created.
        setListClick();

        //请求数据
        getDocCaseList();

    }

    private void setListClick() {
        userCaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                // Items are cast to UserOfficialDocBean, the only type this fragment adds, and the
                // row's id is sent as the "docid" extra.
                UserOfficialDocBean docBean = (UserOfficialDocBean) item;
                Intent intent = new Intent(getActivity(), UserCaseDeitalActivity.class);
                intent.putExtra("docid",docBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Starts over at page 1. It resets nowpage, drops the collected rows and empties the adapter
     * before it requests, so the list stays blank until the reply arrives.
     */
    public void onRefresh() {
        nowpage = 1;
        userOfficialDocBeans = new ArrayList<>();
        userCaseAdapter.clearList();
        //请求数据
        getDocCaseList();

    }

    /**
     * Moves to the next page before requesting. If the reply has a code other than 1, or the
     * request errors, the callbacks move nowpage back.
     */
    public void loadMore() {
        nowpage++;
        getDocCaseList();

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
     * 获取案件数据
     */
    private synchronized void getDocCaseList() {
        //发起网络请求
        HttpProxy.getInstance(getActivity()).getDocCaseList(nowpage + "", "10", keyword, businessId, status,serviceStatus, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Receives the reply for page nowpage, which is sent as text with a fixed page size of
            // "10" and the keyword, businessId, status and serviceStatus filters. The loading
            // indicator is hidden on the first reply and stays hidden.
            @Override
            public void onNext(RequestData requestData) {
                laoding_view.setVisibility(View.GONE);
                try {
                    Log.v("userlogin", JSON.toJSONString(requestData));

                    if (requestData.getCode() == 1) {
                        // A page 1 reply replaces what the adapter shows instead of adding to it.
                        // This also covers the first request sent from initData.
                        if (nowpage == 1) {
                            userCaseAdapter.clearList();
                        }
                        // The "class" key in the rows text becomes "classX" before mapping, so it
                        // lands on the classX property.
                        userOfficialDocBeans.addAll(JSON.parseArray(JSON.parseObject(requestData.getData()).getString("rows").replaceAll("\"class\"\\s*:", "\"classX\":"), UserOfficialDocBean.class));
                        // Both are called because the reply does not say whether a refresh or a
                        // load more started the request.
                        listview.loadFinish();
                        mPtrFrame.refreshComplete();
                        // The adapter gets its own freshly parsed objects from the same rows text,
                        // with the same rename of class to classX.
                        userCaseAdapter.addList(JSON.parseArray(JSON.parseObject(requestData.getData()).getString("rows").replaceAll("\"class\"\\s*:", "\"classX\":"), UserOfficialDocBean.class));
                        noData();
                    } else {
                        // Any code other than 1 shows the server's message; the list keeps the
                        // rows it holds, and the empty view shows if it holds none.
                        if (nowpage > 1) {
                            // Moves back only from pages above 1, so a failed refresh keeps
                            // nowpage at 1. A failed load more that asked for page 4 returns
                            // nowpage to 3, and the next pull asks for page 4 again.
                            nowpage--;
                        }
                        listview.loadFinish();
                        mPtrFrame.refreshComplete();
                        BaseUtility.Toast(getActivity(), requestData.getMsg());
                        noData();
                    }

                } catch (Exception e) {
                    // Any exception while parsing or updating views here only updates the empty
                    // view.
                    noData();
                }
            }

            // A network or stream error takes the same path as a failed code, but with no toast:
            // the page moves back, the header and footer close, and the empty view is updated.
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

    private void noData() {
        // Depends on the adapter's count, not on userOfficialDocBeans, so the empty view shows
        // only when the adapter holds no rows.
        if (userCaseAdapter.getItemCount() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);

            // When BaseUtility.isNull(keyword) is false, the empty text becomes "无搜索结果". Nothing
            // in this fragment sets it back, so later empty results keep that text.
            if (!BaseUtility.isNull(keyword)) {
                no_msg_tv.setText("无搜索结果");
            }
        }
    }

}
