/*
 * Searches the user's orders by keyword and lists the results page by page, with a panel of
 * earlier searches shown until a search starts. A search starts from the enter key, the action
 * button or a history chip. onRefresh resets the page and the list, then getorderList fetches one
 * page and appends its rows. getreOrderBeans turns each fetched order into header, item, footer
 * and overflow rows for the adapter. Pull-to-refresh and load-more drive the same two methods,
 * sharing nowpage, keyword and the orderBeen list with the request callback.
 */
package com.torsania.client.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.bean.OrderBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.db.SQLManager;
import com.torsania.client.db.SearchHis;
import com.torsania.client.db.SearchHisDao;
import com.torsania.client.ui.activity.user.adapter.UserOrderAdapter;
import com.torsania.client.ui.adapter.SearchAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseSlideActivity {
    /**
     * 1-based page index sent with each request; onRefresh resets it to 1 and loadMore raises it
     * before fetching.
     */
    private int nowpage = 1;
    /**
     * Search text captured by onRefresh, so every later page of that search sends the same text
     * even if the box has changed since.
     */
    private String keyword = "";
    @Bind(R.id.flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.lishi_lin)
    LinearLayout lishi_lin;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.sousuo_et)
    EditText sousuo_et;
    private SearchAdapter searchAdapter;
    /**
     * Set in initData before any search can run, and used by both the save and the delete paths.
     */
    private SearchHisDao searchHisDao;
    private List<SearchHis> searchHises = new ArrayList<>();
    /**
     * Display rows backing the current adapter; onRefresh replaces it with a new list, and each
     * page's rows are appended to it.
     */
    private ArrayList<OrderBean> orderBeen = new ArrayList<>();
    /**
     * Number of orders asked for per page, not rows; one order can expand into several rows.
     */
    private int pagesize = 5;
    private String type = "";
    private UserOrderAdapter userOrderAdapter;
    /**
     * Handles both the delete icon and the action button, which the generated binder wires to this
     * one method.
     */
    @OnClick({R.id.deletc_img, R.id.quxiao_tv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.quxiao_tv:
                // While the box is empty the watcher in initData sets this label, so a click then
                // closes the screen; otherwise the trimmed text is saved as a history row and
                // searched.
                if (quxiao_tv.getText().toString().trim().equals("取消")) {
                    finish();
                } else {
                    SearchHis searchHis = new SearchHis();
                    searchHis.setName(sousuo_et.getText().toString().trim());
                    // State "8" marks history rows that belong to this screen; initData and the
                    // delete branch query by the same value.
                    searchHis.setState("8");
                    searchHisDao.save(searchHis);
                    // The history panel is hidden and the result frame shown in the same step as
                    // the request, so results appear in place of the history.
                    loading("搜索中……");
                    onRefresh();
                    lishi_lin.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.deletc_img:
                // Removes only this screen's rows (state "8"). The chips stay in the flow layout,
                // and only their container is hidden.
                searchHisDao.deleteInTx(searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("8")).list());
                lishi_lin.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Back arrow; the overridden finish below also closes the keyboard.
     */
    @OnClick(R.id.topback)
    public void toback(View view) {
        finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_expert_search;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        sousuo_et.setHint("输入商标名称、订单号、申请人搜索");
        sousuo_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label switches as the user types: any non-blank text gives the search label,
                // and blank text gives the label that makes onclick close the screen.
                if (!BaseUtility.isNull(s.toString().trim())) {
                    quxiao_tv.setText("搜索");
                } else {
                    quxiao_tv.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        BaseUtility.showSoftInputFromWindow(this, sousuo_et);
        sousuo_et.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of enter reacts, so one press does not search a second time on
                // the key-up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (BaseUtility.isNull(sousuo_et.getText().toString().trim())) {
                        ToastUtil.releaseShow(SearchOrderActivity.this, "请输入关键字");
                    } else {
                        SearchHis searchHis = new SearchHis();
                        searchHis.setName(sousuo_et.getText().toString().trim());
                        searchHis.setState("8");
                        searchHisDao.save(searchHis);
                        loading("搜索中……");
                        onRefresh();
                        lishi_lin.setVisibility(View.GONE);
                        mPtrFrame.setVisibility(View.VISIBLE);

                    }
                }
                // Returning false leaves the event unconsumed, so the edit text still gets its own
                // enter handling.
                return false;
            }
        });

        // The DAO must be set here, because the click and key handlers save and delete through it.
        searchHisDao = SQLManager.getInstance().getNewSession().getSearchHisDao();
        // Chips are added in the order the query returns the rows; with no rows the history panel
        // is hidden instead.
        searchHises = searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("8")).list();
        if (searchHises != null & searchHises.size() > 0) {
            for (int i = 0; i < searchHises.size(); i++) {
                addHis(searchHises.get(i).getName());
            }
        } else {
            lishi_lin.setVisibility(View.GONE);
        }
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // Pull-down starts a fresh first page and pull-up asks for the next page; both checks
        // defer to the library's defaults.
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
        // Pull feel: resistance 1.7 and refresh triggered at 1.2 times the header height. With
        // pull-to-refresh off, the refresh starts on release rather than while dragging, and the
        // header stays visible while it runs.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        RequestData requestData = new RequestData();
        RequestData requestData1 = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();

        ArrayList<RequestData> strings = new ArrayList<RequestData>();
        strings.add(requestData);
        strings.add(requestData1);
        strings.add(requestData2);
        strings.add(requestData3);

        new LinearLayoutManager(getActivity());
        // Vertical list of rows built from orderBeen; onRefresh later swaps in a new adapter over
        // a new list.
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        userOrderAdapter = new UserOrderAdapter(orderBeen);
        listview.setAdapter(userOrderAdapter);
        // Routes by order type: "5" opens the expert detail with only the id, "1" opens the patent
        // detail, and any other type opens the general detail, the last two with both id and type.
        userOrderAdapter.setOnItemClickListener(new UserOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderBean orderBean = (OrderBean) userOrderAdapter.getitem(position);
                if (orderBean.getOrderType().equals("5")) {
                    Intent intent = new Intent(SearchOrderActivity.this, UserExpertDetailActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    startActivity(intent);
                } else if (orderBean.getOrderType().equals("1")) {
                    Intent intent = new Intent(SearchOrderActivity.this, UserPatentOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    intent.putExtra("ordertype", orderBean.getOrderType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchOrderActivity.this, UserOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    intent.putExtra("ordertype", orderBean.getOrderType());
                    startActivity(intent);
                }
            }
        });
    }

    int length;

    /**
     * Rounds dp to px using the display density; e.g. density 2.0 and 33 dp give 66 + 0.5 = 66.5,
     * truncated to 66.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px; e.g. 66 px at density 2.0 gives 33 + 0.5 = 33.5, truncated to 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Builds one history chip: 33 dp tall, 10 dp side margins, 15 dp side padding, 5 px top and
     * bottom padding, single-line text. A click on the chip searches its name without saving a new
     * history row.
     */
    private void addHis(final String name) {
        //添加flowlayout
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(this, 33));
        lp.setMargins(dip2px(this, 10), 0, dip2px(this, 10), 0);
        TextView tv = new TextView(this);
        tv.setPadding(dip2px(this, 15), 5, dip2px(this, 15), 5);
        tv.setBackgroundResource(R.drawable.expert_sousuo_lis_background);
        tv.setTextColor(Color.parseColor("#484848"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int n = (int) (Math.random() * length);
        tv.setText(name);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        flowLayout.specifyLines(2);
        flowLayout.addView(tv, lp);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The box is filled first because onRefresh reads the keyword from it.
                sousuo_et.setText(name);
                loading("搜索中……");
                lishi_lin.setVisibility(View.GONE);
                mPtrFrame.setVisibility(View.VISIBLE);
                onRefresh();
            }
        });
    }

    /**
     * Returns the activity itself as the context for the layout managers and the HTTP proxy.
     */
    private Context getActivity() {
        return this;
    }

    /**
     * Resets paging and gives the list a new adapter over a new empty list, so rows from the
     * previous search are dropped before the first page arrives. The item click listener must be
     * set again because it belongs to the adapter being replaced.
     */
    public void onRefresh() {
        nowpage = 1;
        keyword = sousuo_et.getText().toString().trim();
        orderBeen = new ArrayList<>();
        userOrderAdapter = new UserOrderAdapter(orderBeen);
        listview.setAdapter(userOrderAdapter);
        userOrderAdapter.setOnItemClickListener(new UserOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderBean orderBean = (OrderBean) userOrderAdapter.getitem(position);
                if (orderBean.getOrderType().equals("5")) {
                    Intent intent = new Intent(SearchOrderActivity.this, UserExpertDetailActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    startActivity(intent);
                } else if (orderBean.getOrderType().equals("1")) {
                    Intent intent = new Intent(SearchOrderActivity.this, UserPatentOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    intent.putExtra("ordertype", orderBean.getOrderType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchOrderActivity.this, UserOrderDeitalActivity.class);
                    intent.putExtra("orderid", orderBean.getId());
                    intent.putExtra("ordertype", orderBean.getOrderType());
                    startActivity(intent);
                }
            }
        });
        getorderList();
    }

    /**
     * Flattens each order into adapter rows by type: "1" header, "2" one per item, "3" footer
     * carrying payable and created time, "4" overflow carrying allcount. At index 5, one "4" row
     * holding the sixth item is added and the loop stops, so such orders get no footer. Example: 1
     * item gives 1,2,3; 3 items give 1,2,2,2,3; 7 items give 1, five 2s, then 4 with allcount 7.
     * An order with no items adds no rows.
     */
    public ArrayList<OrderBean> getreOrderBeans(List<OrderBean> beans) {
        ArrayList<OrderBean> orderBeen = new ArrayList<>();
        for (int j = 0; j < beans.size(); j++) {
            for (int i = 0; i < beans.get(j).orderInfo.size(); i++) {
                if (i < 5) {
                    if (i == 0) {
                        OrderBean orderBean = new OrderBean();
                        orderBean.setOrderNo(beans.get(j).getOrderNo());
                        orderBean.setId(beans.get(j).getId());
                        orderBean.setOrderStatus(beans.get(j).getOrderStatus());
                        orderBean.setStatusName(beans.get(j).getStatusName());
                        orderBean.setOrderType(beans.get(j).getOrderType());
                        orderBean.type = "1";
                        orderBeen.add(orderBean);
                        OrderBean orderBean1 = new OrderBean();
                        orderBean1.setOrderItem(beans.get(j).orderInfo.get(i));
                        orderBean1.setOrderNo(beans.get(j).getOrderNo());
                        orderBean1.setId(beans.get(j).getId());
                        orderBean1.setOrderStatus(beans.get(j).getOrderStatus());
                        orderBean1.setOrderType(beans.get(j).getOrderType());
                        orderBean1.setStatusName(beans.get(j).getStatusName());
                        orderBean1.type = "2";
                        orderBeen.add(orderBean1);
                        // A single-item order gets its footer here, since the last-item branch
                        // below is never reached for index 0.
                        if (beans.get(j).orderInfo.size() == 1) {
                            OrderBean orderBeantwo = new OrderBean();
                            orderBeantwo.type = "3";
                            orderBeantwo.setPayable(beans.get(j).getPayable());
                            orderBeantwo.setOrderNo(beans.get(j).getOrderNo());
                            orderBeantwo.setId(beans.get(j).getId());
                            orderBeantwo.setCreated(beans.get(j).getCreated());
                            orderBeantwo.setOrderStatus(beans.get(j).getOrderStatus());
                            orderBeantwo.setOrderType(beans.get(j).getOrderType());
                            orderBeantwo.setStatusName(beans.get(j).getStatusName());
                            orderBeen.add(orderBeantwo);
                        }
                    } else if (i == beans.get(j).orderInfo.size() - 1) {
                        OrderBean orderBean1 = new OrderBean();
                        orderBean1.type = "2";
                        orderBean1.setOrderItem(beans.get(j).orderInfo.get(i));
                        orderBean1.setOrderNo(beans.get(j).getOrderNo());
                        orderBean1.setId(beans.get(j).getId());
                        orderBean1.setOrderStatus(beans.get(j).getOrderStatus());
                        orderBean1.setOrderType(beans.get(j).getOrderType());
                        orderBean1.setStatusName(beans.get(j).getStatusName());
                        orderBeen.add(orderBean1);
                        OrderBean orderBeantwo = new OrderBean();
                        orderBeantwo.setPayable(beans.get(j).getPayable());
                        orderBeantwo.setOrderNo(beans.get(j).getOrderNo());
                        orderBeantwo.setId(beans.get(j).getId());
                        orderBeantwo.setCreated(beans.get(j).getCreated());
                        orderBeantwo.setOrderType(beans.get(j).getOrderType());
                        orderBeantwo.setOrderStatus(beans.get(j).getOrderStatus());
                        orderBeantwo.setStatusName(beans.get(j).getStatusName());
                        orderBeantwo.type = "3";
                        orderBeen.add(orderBeantwo);

                    } else {
                        OrderBean orderBean1 = new OrderBean();
                        orderBean1.setOrderItem(beans.get(j).orderInfo.get(i));
                        orderBean1.setOrderNo(beans.get(j).getOrderNo());
                        orderBean1.setId(beans.get(j).getId());
                        orderBean1.setOrderStatus(beans.get(j).getOrderStatus());
                        orderBean1.setStatusName(beans.get(j).getStatusName());
                        orderBean1.setOrderType(beans.get(j).getOrderType());
                        orderBean1.type = "2";
                        orderBeen.add(orderBean1);
                    }
                } else {
                    OrderBean orderBean1 = new OrderBean();
                    orderBean1.setOrderItem(beans.get(j).orderInfo.get(i));
                    orderBean1.setOrderNo(beans.get(j).getOrderNo());
                    orderBean1.setId(beans.get(j).getId());
                    orderBean1.setOrderStatus(beans.get(j).getOrderStatus());
                    orderBean1.setStatusName(beans.get(j).getStatusName());
                    orderBean1.setOrderType(beans.get(j).getOrderType());
                    orderBean1.type = "4";
                    orderBean1.allcount = beans.get(j).orderInfo.size();
                    orderBeen.add(orderBean1);
                    break;
                }
            }

        }
        return orderBeen;
    }

    /**
     * The page is raised before the request, so getorderList asks for the next page with the saved
     * keyword.
     */
    public void loadMore() {
        nowpage++;
        getorderList();
        Log.v("userlogin", "加载更多");
    }

    private void getorderList() {
        // Only the page, the page size and the trimmed keyword taken at refresh are sent, so later
        // pages keep the same search. The other filters go as empty strings.
        HttpProxy.getInstance(getActivity()).appGetList("", "" + nowpage, "" + pagesize, keyword, "", "", "", new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) { }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                // hide() runs only for page 1, the page that the search actions request right
                // after calling loading().
                if (nowpage == 1) {
                    hide();
                }
                // Only code 1 counts as success. Any other code shows the empty view only when no
                // rows are loaded, and any parse failure below shows the empty view and hides the
                // list.
                if (requestData.getCode() == 1) {
                    try {
                        Log.v("userlogin", JSONObject.toJSONString(requestData));
                        // The data string is parsed as an object whose rows array holds the
                        // orders; the rows are appended, so later pages extend the list.
                        List<OrderBean> beans = JSONArray.parseArray(JSONObject.parseObject(requestData.getData()).getString("rows"), OrderBean.class);
                        orderBeen.addAll(getreOrderBeans(beans));
                        Log.v("userlogin", "" + getreOrderBeans(beans).size());
                        userOrderAdapter.notifyDataSetChanged();
                        // The refresh header is closed here and, past page 1, the load-more footer
                        // as well, so neither stays spinning.
                        mPtrFrame.refreshComplete();
                        if (nowpage > 1) {
                            listview.loadFinish();
                        }
                        // The empty view replaces the list only when no rows are loaded at all, so
                        // an empty later page keeps earlier rows visible.
                        if (userOrderAdapter.getItemCount() == 0) {
                            empty_view.setVisibility(View.VISIBLE);
                            mPtrFrame.setVisibility(View.GONE);
                        } else {
                            empty_view.setVisibility(View.GONE);
                            mPtrFrame.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        mPtrFrame.refreshComplete();
                        if (nowpage > 1) {
                            listview.loadFinish();
                        }
                        empty_view.setVisibility(View.VISIBLE);
                        mPtrFrame.setVisibility(View.GONE);
                    }

                } else {
                    mPtrFrame.refreshComplete();
                    if (nowpage > 1) {
                        listview.loadFinish();
                    }
                    if (userOrderAdapter.getItemCount() > 0) {
                        empty_view.setVisibility(View.GONE);
                        mPtrFrame.setVisibility(View.VISIBLE);
                    } else {
                        empty_view.setVisibility(View.VISIBLE);
                        mPtrFrame.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // A failed request on any page shows the empty view and hides the list, even when
                // earlier pages are loaded.
                if (nowpage == 1) {
                    hide();
                }
                mPtrFrame.refreshComplete();
                if (nowpage > 1) {
                    listview.loadFinish();
                }
                empty_view.setVisibility(View.VISIBLE);
                mPtrFrame.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() { }
        });
    }

    private String getThisTime(String sdfStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(sdfStr);
        return null;
    }

    @Override
    protected void onDestroy() {
        // The keyboard is closed on both destroy and finish; finish is reached from the back arrow
        // and the action button, while destroy can also happen without it.
        closeKeybord(sousuo_et, this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        closeKeybord(sousuo_et, this);
        super.finish();
    }
}
