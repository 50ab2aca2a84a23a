/*
 * Shows a paged list of messages, ten per request, inside a pull-to-refresh frame that also loads
 * more on pull-up. initData sets up the frame and the list, attaches the adapter and asks for page
 * 1. Pull-down and onResume go through onRefresh, which resets nowpage to 1, and pull-up goes
 * through loadMore, which raises it. getDocCaseList sends nowpage, apptype and isRead. A
 * successful page 1 replaces the adapter's rows and later pages append. Tapping a row marks it
 * read and opens a detail screen picked by its business type, unless apptype is "0".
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
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.HomeMessageBran;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.UserCommitmentDetailActivity;
import com.torsania.client.ui.activity.user.UserExpertDetailActivity;
import com.torsania.client.ui.activity.user.UserMailRecordDeitalActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleDetailActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;
import com.torsania.client.ui.adapter.InfoAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InfoListFragment extends BaseFragment {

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

    private InfoAdapter userCaseAdapter;
    /**
     * Read both by the adapter in initData and by every list request, so it must be set before
     * initData runs; "0" turns off item taps.
     */
    public String apptype = "";
    /**
     * One-based page number sent to the server; refresh resets it, load more raises it and a
     * failed request lowers it again.
     */
    private int nowpage = 1;
    public String status = "0";
    /**
     * Sent unchanged as the read-state argument of each list request.
     */
    public String isRead = "";

    @Override
    public int getLayoutID() {
        return R.layout.fragment_user_order_list;
    }

    /**
     * The list object handed to the adapter when it is built.
     */
    private List<HomeMessageBran> userOfficialDocBeans = new ArrayList<>();

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);

        // Pull-down runs onRefresh and pull-up runs loadMore; whether either may start is left to
        // the default handler's checks.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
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
        // The content moves one pixel for every 1.7 pixels dragged, so a 170 px drag moves the
        // header 100 px.
        mPtrFrame.setResistance(1.7f);
        // A refresh is armed only once the header is pulled to 1.2 times its height.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh starts on release rather than as soon as the threshold is
        // passed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Vertical and not reversed, so page 1 is at the top.
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());

        userCaseAdapter = new InfoAdapter(userOfficialDocBeans);
        userCaseAdapter.setApptype(apptype);
        listview.setAdapter(userCaseAdapter);
        setListClick();
        // First request, for page 1.
        getDocCaseList();

    }

    private void setListClick() {
        userCaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                HomeMessageBran docBean = (HomeMessageBran) item;
                // For apptype "0" a tap does nothing at all.
                if (!apptype.equals("0")) {
                    // Fire-and-forget: its observer ignores both result and error, so the screen
                    // opens without waiting.
                    msgRead(docBean.getId());
                    // open the detail screen that matches the message's business type
                    if (docBean.getAppBizIdType().equals("0")) {
                        // Order type "5" opens the expert screen and every other order type opens
                        // the order screen; both receive appBizId as "orderid". A business type
                        // other than "0" to "3" opens nothing, though the message is still marked
                        // read.
                        if (docBean.getOrderType().equals("5")) {
                            Intent intent = new Intent(getActivity(), UserExpertDetailActivity.class);
                            intent.putExtra("orderid", docBean.getAppBizId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), UserOrderDeitalActivity.class);
                            intent.putExtra("orderid", docBean.getAppBizId());
                            startActivity(intent);
                        }
                    } else if (docBean.getAppBizIdType().equals("1")) {
                        Intent intent = new Intent(getActivity(), UserCommitmentDetailActivity.class);
                        intent.putExtra("tmid", docBean.getAppBizId());
                        startActivity(intent);
                    } else if (docBean.getAppBizIdType().equals("2")) {
                        Intent intent = new Intent(getActivity(), UserOfficialArticleDetailActivity.class);
                        intent.putExtra("docid", docBean.getAppBizId());
                        startActivity(intent);
                    } else if (docBean.getAppBizIdType().equals("3")) {

                        Intent intent = new Intent(getActivity(), UserMailRecordDeitalActivity.class);
                        intent.putExtra("docid", docBean.getAppBizId());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * The adapter is cleared only when the page-1 reply succeeds, so old rows stay shown until
     * then.
     */
    public void onRefresh() {
        nowpage = 1;
        userOfficialDocBeans = new ArrayList<>();
        setListClick();
        getDocCaseList();
    }

    public void loadMore() {
        // Raised before the request; from page 3 this asks for 4, and if that fails onError sets
        // it back to 3.
        nowpage += 1;
        getDocCaseList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This also runs when the fragment first appears, so page 1 can be asked for by both
        // initData and here.
        onRefresh();
    }


    private void getDocCaseList() {
        // Each request asks for page nowpage, 10 rows per page, with every value sent as a string.
        HttpProxy.getInstance(getActivity()).msgGetList(nowpage + "", "10", apptype, isRead, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // The loading view is hidden on the first reply, whether it succeeds or not.
                laoding_view.setVisibility(View.GONE);
                Log.v("userlogin", JSON.toJSONString(requestData));
                // Any code other than 1 counts as failure: it shows the server's message and ends
                // the indicators.
                if (requestData.getCode() == 1) {
                    // Only page 1 replaces the rows; any later page appends to them.
                    if (nowpage == 1) {
                        userCaseAdapter.clearList();
                    }
                    // The data field holds JSON whose "rows" array becomes the list of message
                    // items.
                    userCaseAdapter.addList(JSON.parseArray(JSON.parseObject(requestData.getData()).getString("rows"), HomeMessageBran.class));
                    // Both indicators are ended because either a refresh or a load more may have
                    // started this request.
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                    noData();
                } else {
                    BaseUtility.Toast(getActivity(), requestData.getMsg());
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                laoding_view.setVisibility(View.GONE);
                // A failed load-more steps back so the same page is requested again.
                if (nowpage > 1) {
                    nowpage -= 1;
                }
                mPtrFrame.refreshComplete();
                listview.loadFinish();
                // After an error the empty view reflects whatever rows the adapter still holds.
                noData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void msgRead(String ids) {
        HttpProxy.getInstance(getActivity()).msgRead(ids, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the empty view when the adapter holds no items and hides it otherwise.
     */
    private void noData() {
        if (userCaseAdapter.getItemCount() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
        }
    }

}
