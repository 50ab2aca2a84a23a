/*
 * Shows a paged list of documents fetched through HttpProxy in a RecyclerView wrapped in a
 * pull-to-refresh frame. A pull-down restarts at page 1 with a fresh list and adapter, and a
 * pull-up requests the next page. Each successful response appends its rows to userDocBeans, the
 * list the current adapter was built from. A failed page rolls the page counter back. The empty
 * view depends on the adapter's item count, and tapping a row opens the detail activity.
 */
package com.torsania.client.ui.activity.user.fragment;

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
import com.torsania.client.base.bean.UserDocBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.UserOfficialArticleDetailActivity;
import com.torsania.client.ui.activity.user.adapter.UserOfficialArticleAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserOfficialArticleListFragment extends BaseFragment {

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
    private UserOfficialArticleAdapter userOfficialArticleAdapter;
    /**
     * One-based page number sent with each request; it never drops below 1.
     */
    private int nowpage = 1;
    /**
     * ordertype and status are passed unchanged into every request, so new values only take effect
     * on the next getDocList call, for example through onRefresh.
     */
    public String ordertype = "";
    public String status = "-1";

    /**
     * onRefresh replaces this list and the adapter together, so the adapter always displays the
     * list that responses append to.
     */
    private List<UserDocBean> userDocBeans=new ArrayList<>();

    private String keyword="";

    /**
     * Holds the layout's original empty-state text so noData can restore it after showing the
     * search message.
     */
    private CharSequence defaultNoMsg;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_user_order_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This must be read before noData ever overwrites no_msg_tv's text.
        defaultNoMsg = no_msg_tv.getText();

        mPtrFrame.setLastUpdateTimeHeaderRelateObject(UserOfficialArticleListFragment.this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载更多
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新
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

        // A resistance of 1.7 makes the header move less than the finger, and a refresh needs a
        // pull of 1.2 times the header height. With pullToRefresh false, the refresh starts on
        // release rather than as soon as that distance is reached.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        userOfficialArticleAdapter=new UserOfficialArticleAdapter(userDocBeans);
        listview.setAdapter(userOfficialArticleAdapter);
        // The click listener is attached to this adapter instance, so it has to be set after the
        // adapter is created.
        setListClick();
        getDocList();
    }

    private void setListClick(){
        userOfficialArticleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                // The cast holds because the adapter is built only from List<UserDocBean>.
                UserDocBean userDocBean= (UserDocBean) item;
                Intent intent=new Intent(getActivity(), UserOfficialArticleDetailActivity.class);
                intent.putExtra("docid",userDocBean.getId());
                // The "title" extra carries the document type, not a separate title field.
                intent.putExtra("title",userDocBean.getDocType());
                startActivity(intent);
            }
        });
    }

    /**
     * Rows already shown are discarded by swapping in a new list and adapter rather than clearing
     * the old ones. setListClick must run again because the new adapter has no listener.
     */
    public void onRefresh() {
        nowpage = 1;
        userDocBeans = new ArrayList<>();
        userOfficialArticleAdapter = new UserOfficialArticleAdapter(userDocBeans);
        listview.setAdapter(userOfficialArticleAdapter);
        getDocList();
        setListClick();
    }

    public void loadMore() {
        // For example, page 2 becomes 3 before the request; if it fails, the callbacks set it back
        // to 2.
        nowpage++;
        getDocList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns a new list of four default-constructed RequestData objects, since i runs from 1 to 4
     * inclusive.
     */
    public ArrayList<RequestData> getDataList() {
        ArrayList<RequestData> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add(new RequestData());
        }
        return list;
    }

    /**
     * Requests 10 rows for the current page as a decimal string, for example nowpage 3 gives "3",
     * along with the keyword, ordertype and status. synchronized only covers issuing the request;
     * the callbacks run later.
     */
    private synchronized void getDocList() {
        HttpProxy.getInstance(getActivity())
                .getDocList(nowpage + "", "10",keyword,ordertype, status,"", new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        // The initial loading indicator is hidden on the first response, whatever
                        // its code.
                        laoding_view.setVisibility(View.GONE);
                        Log.v("userlogin", JSON.toJSONString(requestData));
                        // A code of 1 means success. Any other code is treated as a failed page.
                        if (requestData.getCode() == 1) {
                            // Only "class" keys are renamed to "classX" before the rows are
                            // mapped to UserDocBean.
                            userDocBeans.addAll(JSON.parseArray(JSON.parseObject(requestData.getData()).getString("rows").replaceAll("\"class\"\\s*:","\"classX\":"), UserDocBean.class));
                            userOfficialArticleAdapter.notifyDataSetChanged();
                            listview.loadFinish();
                            // Both loadFinish and refreshComplete are called whichever gesture
                            // started the load, ending either progress state.
                            mPtrFrame.refreshComplete();
                            // The empty view is only rechecked on success or error. A non-1 code
                            // shows the message and ends the loading state.
                            noData();
                        } else {
                            // The page increment from loadMore is undone, for example 3 back to 2.
                            // A failed first page stays at 1.
                            if (nowpage > 1) {
                                nowpage--;
                            }
                            listview.loadFinish();
                            mPtrFrame.refreshComplete();
                            BaseUtility.Toast(getActivity(),requestData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        laoding_view.setVisibility(View.GONE);
                        // Mirrors the non-success branch but shows no toast, and it rechecks the
                        // empty view.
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
        // The adapter's count decides, so the empty view hides as soon as any page has delivered
        // rows.
        if (userOfficialArticleAdapter.getItemCount() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            // When a search keyword is set, the empty view says there are no search results.
            // Otherwise the layout's original text is restored.
            if (!BaseUtility.isNull(keyword)){
                no_msg_tv.setText("无搜索结果");
            } else {
                no_msg_tv.setText(defaultNoMsg);
            }
        }
    }
}
