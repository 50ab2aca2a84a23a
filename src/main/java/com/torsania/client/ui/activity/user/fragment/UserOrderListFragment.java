/*
 * Pages a list of orders from the server into a recycler view with pull-to-refresh and load-more.
 * Each request sends the filter fields (order status, keyword, comment status, business id, type)
 * with the current page and a page size of 5. getreOrderBeans flattens each reply's rows into one
 * list entry per layout kind, and those entries are appended to the list the adapter shows.
 * onResume and a pull-down both restart from page 1 through onRefresh, a pull-up moves nowpage
 * forward, and a reply whose page no longer equals nowpage is dropped. Tapping an entry opens a
 * detail activity chosen by the order type.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.UserExpertDetailActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;
import com.torsania.client.ui.activity.user.UserPatentOrderDeitalActivity;
import com.torsania.client.ui.activity.user.adapter.UserOrderAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 我的订单列表
 */
public class UserOrderListFragment extends BaseFragment {

    /**
     * These views are filled by UserOrderListFragment$$ViewBinder and set back to null by its
     * unbind.
     */
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.no_msg_tv)
    TextView no_msg_tv;

    /**
     * 初始页为1
     **/
    private int nowpage = 1;
    /**
     * initListView replaces this adapter together with orderBeen, so the two always belong to the
     * same rebuild.
     */
    private UserOrderAdapter userOrderAdapter;
    /**
     * Flattened rows, not whole orders: a page of 5 orders with 3 items each becomes 25 entries.
     */
    private ArrayList<OrderBean> orderBeen = new ArrayList<>();
    /**
     * Counts orders per request, sent as a string, not list entries.
     */
    private int pagesize = 5;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.laoding_view)
    AVLoadingIndicatorView laoding_view;


    /**
     * Only the last branch of the item click uses this field; the other branches build local
     * intents.
     */
    private Intent intent;

    /**
     * 订单类型
     */
    private String type = "";

    /**
     * The filter fields are read each time getorderList builds a request, so a change applies from
     * the next refresh or page load; the first load happens in onResume.
     */
    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    private String commentStatus = "";

    public String getType() {
        return type;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    private String keyword = "";
    /**
     * 订单状态
     */
    private String orderStatus = "";
    /**
     * 企业编號
     */
    private String businessId = "";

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


    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Ties the classic header's last-update time to this fragment.
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // A pull-down calls onRefresh and a pull-up at the bottom calls loadMore; both check
        // methods keep the default handler's rules for when a gesture may start.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoLoadMore(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }
        });
        // Drag tuning: pull distance is damped by 1.7, the pull must reach 1.2 times the header
        // height, the refresh starts on release rather than mid-pull, and the header stays visible
        // until refreshComplete.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty here; data first arrives when onResume calls onRefresh.
        initListView();

    }

    /**
     * 初始化listview数据
     */

    private void initListView() {
        // A new list and a new adapter on every call empty the screen at once, and the click
        // listener is attached again to the new adapter.
        orderBeen = new ArrayList<>();
        userOrderAdapter = new UserOrderAdapter(orderBeen);
        listview.setAdapter(userOrderAdapter);
        userOrderAdapter.setOnItemClickListener(new UserOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes flattened rows; each row keeps its order's id and type, so
                // a header, item, price or view-all row of one order opens the same detail.
                final OrderBean orderBean = (OrderBean) userOrderAdapter.getitem(position);
                // Type "5" opens the expert detail with only the order id; type "1" opens the
                // patent detail and any other type the general detail, and both of these also pass
                // the order type.
                if (orderBean.getOrderType().equals("5")) {
                    Intent intent = new Intent(getActivity(), UserExpertDetailActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    startActivity(intent);
                } else if (orderBean.getOrderType().equals("1")) {//专利订单
                    Intent intent = new Intent(getActivity(), UserPatentOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    intent.putExtra("ordertype", orderBean.getOrderType());
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), UserOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    intent.putExtra("ordertype", orderBean.getOrderType());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        // The list is cleared before the request goes out, so it shows no rows until the page-1
        // reply arrives.
        nowpage = 1;
        initListView();
        getorderList();
    }

    /**
     * 加载更多数据
     */
    public void loadMore() {
        // The page advances before the request is sent and is stepped back if the request fails.
        nowpage = nowpage + 1;
        // getorderList captures this page number, which later decides whether its reply is kept.
        getorderList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown on every resume and hidden by the first reply or error for any
        // page.
        laoding_view.setVisibility(View.VISIBLE);
        onRefresh();
    }


    /**
     * Each order becomes a header row (type 1), up to five item rows (type 2) and a price row
     * (type 3) after its last item. An order with more than five items gets a view-all row (type
     * 4) instead of the price row. Example: three items give 1,2,2,2,3; seven items give
     * 1,2,2,2,2,2 and then a type-4 row with allcount 7. An order with no items adds nothing.
     */
    public ArrayList<OrderBean> getreOrderBeans(List<OrderBean> orderBeens) {
        ArrayList<OrderBean> list = new ArrayList<>();
        for (int i = 0; i < orderBeens.size(); i++) {
            for (int j = 0; j < orderBeens.get(i).orderInfo.size(); j++) {
                if (j < 5) {
                    // j == 0 is tested before the last-item case, so a one-item order gets its
                    // price row in the nested check below.
                    if (j == 0) {//第一个，要放标题和第一个规则
                        OrderBean orderBean = new OrderBean();
                        orderBean.setOrderNo(orderBeens.get(i).getOrderNo());
                        orderBean.setId(orderBeens.get(i).getId());
                        orderBean.setOrderStatus(orderBeens.get(i).getOrderStatus());
                        orderBean.setStatusName(orderBeens.get(i).getStatusName());
                        orderBean.setOrderType(orderBeens.get(i).getOrderType());
                        orderBean.type = "1";//布局 第一个布局
                        list.add(orderBean);

                        OrderBean orderBean1 = new OrderBean();
                        orderBean1.setOrderItem(orderBeens.get(i).orderInfo.get(j));
                        orderBean1.setOrderNo(orderBeens.get(i).getOrderNo());
                        orderBean1.setId(orderBeens.get(i).getId());
                        orderBean1.setOrderStatus(orderBeens.get(i).getOrderStatus());
                        orderBean1.setOrderType(orderBeens.get(i).getOrderType());
                        orderBean1.setStatusName(orderBeens.get(i).getStatusName());
                        orderBean1.type = "2";//第二个布局 规则服务
                        list.add(orderBean1);
                        if (orderBeens.get(i).orderInfo.size() == 1) {
                            OrderBean orderBean3 = new OrderBean();
                            orderBean3.type = "3";
                            orderBean3.setPayable(orderBeens.get(i).getPayable());
                            orderBean3.setOrderNo(orderBeens.get(i).getOrderNo());
                            orderBean3.setId(orderBeens.get(i).getId());
                            orderBean3.setCreated(orderBeens.get(i).getCreated());
                            orderBean3.setOrderStatus(orderBeens.get(i).getOrderStatus());
                            orderBean3.setOrderType(orderBeens.get(i).getOrderType());
                            orderBean3.setStatusName(orderBeens.get(i).getStatusName());
                            list.add(orderBean3);
                        }

                    } else if (j == orderBeens.get(i).orderInfo.size() - 1) {
                        OrderBean orderBean = new OrderBean();
                        orderBean.type = "2";
                        orderBean.setOrderItem(orderBeens.get(i).orderInfo.get(j));
                        orderBean.setOrderNo(orderBeens.get(i).getOrderNo());
                        orderBean.setId(orderBeens.get(i).getId());
                        orderBean.setOrderStatus(orderBeens.get(i).getOrderStatus());
                        orderBean.setOrderType(orderBeens.get(i).getOrderType());
                        orderBean.setStatusName(orderBeens.get(i).getStatusName());
                        list.add(orderBean);

                        OrderBean orderBean1 = new OrderBean();
                        orderBean1.setPayable(orderBeens.get(i).getPayable());
                        orderBean1.setOrderNo(orderBeens.get(i).getOrderNo());
                        orderBean1.setId(orderBeens.get(i).getId());
                        orderBean1.setCreated(orderBeens.get(i).getCreated());
                        orderBean1.setOrderType(orderBeens.get(i).getOrderType());
                        orderBean1.setOrderStatus(orderBeens.get(i).getOrderStatus());
                        orderBean1.setStatusName(orderBeens.get(i).getStatusName());
                        orderBean1.type = "3";//第三个布局 价格布局
                        list.add(orderBean1);
                    } else {
                        OrderBean orderBean = new OrderBean();
                        orderBean.setOrderItem(orderBeens.get(i).orderInfo.get(j));
                        orderBean.setOrderNo(orderBeens.get(i).getOrderNo());
                        orderBean.setId(orderBeens.get(i).getId());
                        orderBean.setOrderStatus(orderBeens.get(i).getOrderStatus());
                        orderBean.setStatusName(orderBeens.get(i).getStatusName());
                        orderBean.setOrderType(orderBeens.get(i).getOrderType());
                        orderBean.type = "2";//第二个布局 规则服务
                        list.add(orderBean);
                    }

                } else {

                    // The sixth item (j == 5) adds the view-all row and ends this order; with six
                    // items this row replaces the last item and the price row.
                    OrderBean orderBean = new OrderBean();
                    orderBean.setOrderItem(orderBeens.get(i).orderInfo.get(j));
                    orderBean.setOrderNo(orderBeens.get(i).getOrderNo());
                    orderBean.setId(orderBeens.get(i).getId());
                    orderBean.setOrderStatus(orderBeens.get(i).getOrderStatus());
                    orderBean.setStatusName(orderBeens.get(i).getStatusName());
                    orderBean.setOrderType(orderBeens.get(i).getOrderType());
                    orderBean.type = "4";//第四个布局 查看全部
                    orderBean.allcount = orderBeens.get(i).orderInfo.size();
                    list.add(orderBean);
                    break;

                }
            }
        }
        return list;
    }


    /**
     * 获取订单列表
     */
    private synchronized void getorderList() {
        // Captured before the request so that the callbacks can compare it with nowpage once the
        // reply arrives.
        final int page = nowpage;

        HttpProxy.getInstance(getActivity()).appGetList(orderStatus, nowpage + "", pagesize + "", keyword, commentStatus, businessId, type, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                // The spinner is hidden before the stale check, so a dropped reply also hides it.
                laoding_view.setVisibility(View.GONE);
                // Example: load-more asks for page 2, then a pull-down sets nowpage to 1; the
                // page-2 reply arrives with page 2 != 1 and is ignored, so its rows never mix into
                // the fresh list.
                if (page != nowpage) {
                    return;
                }
                try {
                    if (requestData.getCode() == 1) {
                        // Re-creating the list here makes a page-1 reply replace the rows instead
                        // of appending to them. A reply for a page other than the current one is
                        // dropped above.
                        if (nowpage == 1) {
                            initListView();
                        }
                        Log.v("userlogin", JSONObject.toJSONString(requestData));
                        List<OrderBean> list = JSONArray.parseArray(
                                JSONObject.parseObject(requestData.getData()).getString("rows"), OrderBean.class);
                        // Appends to the list that initListView handed to the current adapter;
                        // notifyDataSetChanged below redraws it.
                        orderBeen.addAll(getreOrderBeans(list));

                        if (orderBeen != null && orderBeen.size() > 0) {
                            empty_view.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                            // With a non-empty keyword, the empty view shows a no-search-results
                            // message.
                            if (!BaseUtility.isNull(keyword)) {
                                no_msg_tv.setText("暂无搜索结果");
                            }
                        }
                        Log.v("userlogin", getreOrderBeans(list).size() + "");

                        userOrderAdapter.notifyDataSetChanged();
                        mPtrFrame.refreshComplete();
                        // Only later pages come from load-more, so only they end the list's
                        // load-more state; page 1 is ended by refreshComplete.
                        if (nowpage > 1) {
                            listview.loadFinish();
                        }
                    } else {
                        // Any code other than 1 keeps the rows already shown and shows the empty
                        // view only when the adapter has none.
                        if (userOrderAdapter.getItemCount() > 0) {
                            empty_view.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                            if (!BaseUtility.isNull(keyword)) {
                                no_msg_tv.setText("暂无搜索结果");
                            }

                        }
                        // The page counter is stepped back so the same page is asked for again on
                        // the next load-more.
                        pageFailed(page);
                    }


                } catch (Exception e) {
                    // Any exception while parsing or flattening keeps the rows already listed and
                    // shows the empty view only when there are none.
                    Log.e("userlogin", "order list parse failed", e);
                    if (userOrderAdapter.getItemCount() > 0) {
                        empty_view.setVisibility(View.GONE);
                    } else {
                        empty_view.setVisibility(View.VISIBLE);
                        if (!BaseUtility.isNull(keyword)) {
                            no_msg_tv.setText("暂无搜索结果");
                        }
                    }
                    pageFailed(page);
                }

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                laoding_view.setVisibility(View.GONE);
                // A transport error gets the same handling as a failed reply code.
                if (userOrderAdapter.getItemCount() > 0) {
                    empty_view.setVisibility(View.GONE);
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    if (!BaseUtility.isNull(keyword)) {
                        no_msg_tv.setText("暂无搜索结果");
                    }
                }
                pageFailed(page);


            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Ends a failed request for page: a later page that is still the current one is stepped back,
     * so the next load asks for it again, and both the pull and load-more indicators end.
     */
    private void pageFailed(int page) {
        // Example: load-more moves nowpage to 3 and that request fails, so nowpage returns to 2
        // and the next pull-up asks for 3 again. If a refresh had already reset nowpage to 1, then
        // 3 != 1 and the counter stays where it is.
        if (page > 1 && nowpage == page) {
            nowpage = page - 1;
        }
        // Both indicators are ended on failure so that neither spinner keeps running.
        mPtrFrame.refreshComplete();
        if (page > 1) {
            listview.loadFinish();
        }
    }
}
