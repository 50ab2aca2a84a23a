/*
 * Shows the current user's brand records as a paged list with pull-down refresh and pull-up
 * load-more. Tapping a row opens its detail screen, and deleting a row asks for confirmation
 * first. Every server call first fetches a token through HttpGetTokenUtils, then makes the real
 * request with that token. The page number is kept in nowpage: loadMore raises it, onRefresh
 * resets it to 1 and replaces the adapter, and a failed fetch lowers it again. Each fetch ends by
 * stopping both pull animations and showing or hiding the empty view based on the adapter's item
 * count.
 */
package com.torsania.client.ui.activity.tool.brand;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.tool.BrandResult;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.tool.brand.adapter.BrandRecordAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class BrandListActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.topright)
    TextView topright;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;//定义的控件
    @Bind(R.id.no_msg_tv)
    TextView no_msg_tv;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;

    /**
     * 1-based page number sent with each list request. It changes only in loadMore, in onRefresh
     * and in the rollback after a failed fetch.
     */
    private int nowpage = 1;
    /**
     * Replaced on every initListView call, so a refresh starts from an empty list instead of
     * adding rows to the old one.
     */
    private BrandRecordAdapter brandRecordAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_brand_list;
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("制作记录");
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // Pull down runs onRefresh and pull up runs loadMore; both check methods only defer to the
        // default handler.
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
        // The resistance and header ratio set how hard and how far the header must be pulled.
        // setPullToRefresh(false) starts the refresh on release rather than when the threshold is
        // crossed, and the header stays visible while it runs.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());//Item 的动效动画
        // The adapter must exist before getbrandlist runs, because that method's callbacks add
        // rows to it and read its count in noData.
        initListView();
        loading("加载中");
        getbrandlist();
    }

    @OnClick({R.id.topback})
    public void onclick(View v) {
        // Only the back button is bound to onclick, and it closes the screen.
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    private void initListView() {
        brandRecordAdapter = new BrandRecordAdapter(new ArrayList<>());
        // Each record id sent to onNext opens a confirmation dialog. Cancel only hides the dialog;
        // confirm hides it, shows a loading dialog and passes that same id to deleteBrand.
        brandRecordAdapter.setObserver(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull String id) {
                new LemonHelloInfo().setTitle("").setContent("确定要删除该记录？")
                        .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        }))
                        .addAction(new LemonHelloAction("确定", getResources().getColor(R.color.app_main_color), new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                                loading("删除中");
                                deleteBrand(id);
                            }
                        })).show(BrandListActivity.this);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        listview.setAdapter(brandRecordAdapter);
        // The row object is cast to BrandResult and passed under the extra key "data". A row
        // object of any other type fails with a ClassCastException at this cast.
        brandRecordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                BrandResult brandResult = (BrandResult) object;
                Intent intent = new Intent(BrandListActivity.this, CreateBrandResultActivity.class);
                intent.putExtra("data", brandResult);
                startActivity(intent);
            }
        });
    }

    /**
     * The page is raised before fetching, and a failed fetch lowers it again. For example, nowpage
     * 3 becomes 4, and a failed request sets it back to 3 so the next pull asks for page 4 again.
     */
    private void loadMore() {
        nowpage = nowpage + 1;
        getbrandlist();
    }

    /**
     * Builds a fresh empty adapter, registering the delete observer and the row click listener
     * again, so that page 1 replaces the shown rows rather than extending them.
     */
    private void onRefresh() {
        nowpage = 1;
        initListView();
        getbrandlist();
    }

    //删除商标记录
    private void deleteBrand(final String id) {
        // Gets a token, then calls sbdelete with the user id, "1", the record id and the token.
        // After a successful delete the list is reloaded from page 1 through onRefresh.
        HttpGetTokenUtils.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData o) {
                // A token code other than 0 only closes the loading dialog, with no message and no
                // delete request.
                if (o.getCode() == 0) {
                    HttpGetTokenUtils.getInstance(BrandListActivity.this).sbdelete(UserCache.getInstance(BrandListActivity.this).getUserMsg().getId(), "1", id, o.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            hide();
                            Log.v("userlogin", JSONObject.toJSONString(requestData));
                            // A nonzero delete code closes the loading dialog but shows nothing
                            // and leaves the list unchanged.
                            if (requestData.getCode() == 0) {
                                showToast("删除成功");
                                onRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            noNet();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    hide();
                }
            }

            @Override
            public void onError(Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取商标记录
    private void getbrandlist() {
        // Gets a token, then asks sblists for page nowpage with a page size of "6". The returned
        // data is parsed as a JSON array of BrandResult and added to the end of the adapter's
        // rows.
        HttpGetTokenUtils.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData o) {
                if (o.getCode() == 0) {
                    // nowpage + "" turns the page number into the string form the request takes.
                    HttpGetTokenUtils.getInstance(BrandListActivity.this).sblists(UserCache.getInstance(BrandListActivity.this).getUserMsg().getId(), "1", nowpage + "", "6", o.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            hide();
                            Log.v("userlogin", JSONObject.toJSONString(requestData));
                            if (requestData.getCode() == 0) {
                                List<BrandResult> brandResults = JSONArray.parseArray(requestData.getData(), BrandResult.class);
                                brandRecordAdapter.addList(brandResults);
                            } else if (nowpage > 1) {
                                nowpage = nowpage - 1;
                            }
                            // Every outcome, success or failure at either step, ends with these
                            // three calls. Without them the footer or the header would stay in its
                            // loading state and the empty view would not update.
                            listview.loadFinish();
                            mPtrFrame.refreshComplete();
                            noData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a network error noNet runs in place of hide. The same page
                            // rollback and cleanup as for a nonzero code follow.
                            noNet();
                            if (nowpage > 1) {
                                nowpage = nowpage - 1;
                            }
                            listview.loadFinish();
                            mPtrFrame.refreshComplete();
                            noData();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    // Failure to get the token: close the loading dialog, roll back the page, and
                    // run the usual cleanup without asking for the list.
                    hide();
                    if (nowpage > 1) {
                        nowpage = nowpage - 1;
                    }
                    listview.loadFinish();
                    mPtrFrame.refreshComplete();
                    noData();
                }
            }

            @Override
            public void onError(Throwable e) {
                noNet();
                if (nowpage > 1) {
                    nowpage = nowpage - 1;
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
     * Decided only by how many rows the adapter holds, not by the last request's result. For
     * example, a failed load-more after 6 rows keeps the list visible, while a failed first load
     * shows the empty view.
     */
    private void noData() {
        if (brandRecordAdapter.getItemCount() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
        }
    }
}
