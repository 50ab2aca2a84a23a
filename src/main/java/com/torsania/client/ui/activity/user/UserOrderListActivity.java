/*
 * Shows the user's orders in six scrollable tabs, each a UserOrderListFragment preset with a
 * status code, and lets a drop-down popup narrow one tab by business type, business id and status.
 * The business types are fetched through HttpProxy at start, and again if the popup opens before
 * rows exist; the response rebuilds orderTypeBeans and then screenBeans, the rows the popup's
 * adapter draws. OrderScreenAdapter reports layout switches through callback(int), which rebuilds
 * screenBeans in one of three layouts. Confirming copies the selections into screenMap and picks
 * the tab whose label matches the chosen status. It then either refreshes that fragment at once or
 * switches the pager so that onPageSelected applies the filter, with viewpagershow and
 * thisScreenShow carrying the current and filtered page between these paths.
 */
package com.torsania.client.ui.activity.user;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsania.client.R;
import com.torsania.client.base.bean.OrderTypeBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.ScreenBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.user.adapter.OrderScreenAdapter;
import com.torsania.client.ui.activity.user.adapter.OrderScreenCallback;
import com.torsania.client.ui.activity.user.fragment.UserOrderListFragment;
import com.torsania.client.ui.adapter.TabFragmentAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */

public class UserOrderListActivity extends BaseSlideActivity implements OrderScreenCallback {
    private List<OrderTypeBean> allorderTypeBeans = new ArrayList<>();//总的
    private int mScreenWidth = 0;
    private int nowselecttype = 0;//选中是哪一个筛选框
    private int nowshow = 0;//当前显示哪一个
    @Bind(R.id.top_title)//头部标题
    TextView top_title;

    @Bind(R.id.tab_layout)//tablayout
    TabLayout tabLayout;

    @Bind(R.id.viewpager)//viewpager
    ViewPager viewPager;

    /**
     * Business types, led by a "全部" entry with an empty id once onNext has run; the same list
     * object goes into screenBeans, so select flags set in the popup are what queding reads.
     */
    private List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
    private OrderScreenAdapter orderScreenAdapter;
    private OrderHolder orderHolder;
    private SelectOrderScreenPopupWindow selectOrderScreenPopupWindow;
    /**
     * Row order differs by layout, and queding reads rows by fixed index, so each layout and the
     * indexes queding uses for it must change together.
     */
    private List<ScreenBean> screenBeans = new ArrayList<>();//数据
    /**
     * Keys are "orderType", "businessId" and "orderStatusName"; filled by queding and read in
     * onPageSelected when the newly shown page is the filtered one.
     */
    private Map<String, String> screenMap = new HashMap<>();//筛选条件

    private List<UserOrderListFragment> fragmentList = new ArrayList<>();
    private int viewpagershow=0;//当前哪一个viewpage
    /**
     * Tab index the last confirmed filter targets, or -1 after the user moves to another tab;
     * onPageSelected compares it with the new page to keep or drop the filter.
     */
    private int thisScreenShow=0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_order_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // Requests the types without showing the popup, reads the starting tab from the "show"
        // extra as a decimal integer (for example "2" opens the third tab), and creates
        // orderHolder before any popup needs to bind into it.
        super.initData(savedInstanceState);
        top_title.setText("我的订单");
        getDoneOrderType(false);

        if (!BaseUtility.isNull(getIntent().getStringExtra("show"))) {
            nowshow = Integer.parseInt(getIntent().getStringExtra("show"));
            viewpagershow=nowshow;
        }

        orderHolder = new OrderHolder();

        initTabLayout();
    }


    @OnClick({R.id.topback, R.id.tosearch, R.id.to_shaixuan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback://返回
                finish();
                break;
            case R.id.tosearch://搜索
                startActivity(SearchOrderActivity.class);
                break;
            case R.id.to_shaixuan://筛选
                DataStatisticsUtils.getInstance(UserOrderListActivity.this).clickActivity("5003002");
                // On first use a popup is created and shown; its list is filled now if screenBeans
                // has rows, otherwise the types are fetched again with show set so the response
                // fills it. A kept popup is shown again and its list rebuilt.
                if (BaseUtility.isNull(selectOrderScreenPopupWindow)) {
                    selectOrderScreenPopupWindow = new SelectOrderScreenPopupWindow(this);
                    selectOrderScreenPopupWindow.showAsDropDown(view, 0, 0);
                    if (screenBeans != null && screenBeans.size() > 0) {
                        setListview();
                    }else {
                        getDoneOrderType(true);
                    }
                } else {
                    selectOrderScreenPopupWindow.showAsDropDown(view, 0, 0);
                    setListview();
                }
                break;
        }

    }

    @OnClick(R.id.topback)
    public void toback(View view) {
        finish();
    }

    /**
     * 加载布局
     */
    private void initTabLayout() {
        //添加tab选项卡
        final List<String> tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("待确认");
        tabList.add("待付款");
        tabList.add("上报准备中");
        tabList.add("完成上报");
        tabList.add("已取消");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each label gets one fragment whose status comes from getordertype, so these labels,
        // getordertype's names and queding's index table must stay in step; for example, "待付款" at
        // index 2 gets status "20".
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            UserOrderListFragment userOrderListFragment = new UserOrderListFragment();
            userOrderListFragment.setOrderStatus(getordertype(tabList.get(i)));
            fragmentList.add(userOrderListFragment);
        }

        //创建adapter
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(fragmentAdapter);
        //将tablayout与viewpager连接起来
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        // Set after the adapter exists; the listener is added afterwards, so this initial switch
        // does not reach onPageSelected.
        viewPager.setCurrentItem(nowshow);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpagershow=position;
                // The page the last filter targets: a non-empty map is applied and the fragment
                // reloaded. thisScreenShow starts at 0, so reaching tab 0 before any filter takes
                // this path with an empty map, which clears type and business id but keeps the
                // tab's status.
                if(thisScreenShow==position){
                    Log.v("userlogin", position + "-------aaaaa------" + thisScreenShow);
                    if (screenMap != null && screenMap.size() > 0) {
                        fragmentList.get(position).setType(screenMap.get("orderType"));
                        fragmentList.get(position).setBusinessId(screenMap.get("businessId"));
                        fragmentList.get(position).setOrderStatus(getordertype(screenMap.get("orderStatusName")));
                        fragmentList.get(position).onRefresh();
                    } else {
                        screenMap = new HashMap<>();
                        fragmentList.get(position).setType("");
                        fragmentList.get(position).setBusinessId("");
                        fragmentList.get(position).onRefresh();
                    }
                }else{
                    screenMap = new HashMap<>();
                    fragmentList.get(position).setType("");
                    fragmentList.get(position).setBusinessId("");
                    fragmentList.get(position).setOrderStatus(getordertype(tabList.get(position)));
                    thisScreenShow=-1;
                    fragmentList.get(position).onRefresh();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Maps a status label to the code string the fragments take; "全部" and any unlisted label give
     * an empty string. It also knows layout 2's labels, for example "咨询中" gives "21".
     */
    private String getordertype(String name) {
        String type = "";
        if (!name.equals("全部")) {
            if (name.equals("咨询中")) {
                type = "21";
            } else if (name.equals("待确认")) {
                type = "4";
            } else if (name.equals("上报准备中")) {
                type = "5";
            }  else if (name.equals("完成上报")) {
                type = "7";
            }  else if (name.equals("已取消")) {
                type = "8";
            } else if (name.equals("待付款")) {
                type = "20";
            }  else if (name.equals("完成咨询")) {
                type = "22";
            } else if (name.equals("已退款")) {
                type = "23";
            }
        }
        return type;
    }

    /**
     * Focusable popup that fills its parent; construction binds its inflated views into the shared
     * orderHolder, so each new popup rebinds that holder to fresh views.
     */
    class SelectOrderScreenPopupWindow extends PopupWindow {
        private Context context;

        public SelectOrderScreenPopupWindow(Context context) {
            super(context);
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.popup_sx_tiaojian, null);
            ButterKnife.bind(orderHolder, view);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setBackgroundDrawable(getBackground());
            this.setAnimationStyle(R.style.AnimTopRight);
            this.setFocusable(true);
            this.setOutsideTouchable(false);
            this.setContentView(view);
        }

        /**
         * Dismisses whichever popup the activity field holds and clears the field, so the next
         * filter click builds a new popup.
         */
        public void hidePopupWindow() {
            if (selectOrderScreenPopupWindow != null) {
                selectOrderScreenPopupWindow.dismiss();
                selectOrderScreenPopupWindow = null;
            }
        }
    }

    /**
     * A new adapter is made each time because the row builders replace screenBeans with a new
     * list; orderHolder must already be bound by a popup.
     */
    public void setListview() {
        orderHolder.listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderHolder.listview.setItemAnimator(new DefaultItemAnimator());
        orderScreenAdapter = new OrderScreenAdapter(screenBeans, this);
        orderHolder.listview.setAdapter(orderScreenAdapter);
    }

    /**
     * Called by the popup adapter with a layout index: 0 uses setListData's rows, 1
     * setSBListData's, 2 setZJListData's; nowselecttype is saved first because getorderBean and
     * queding read it.
     */
    @Override
    public void callback(int postion) {
        switch (postion) {
            case 0:
                nowselecttype = 0;
                setListData();
                setListview();
                break;
            case 1:
                nowselecttype = 1;
                setSBListData();
                setListview();
                break;
            case 2:
                nowselecttype = 2;
                setZJListData();
                setListview();
                break;
        }
    }

    @Override
    public void callback(String id) {

    }

    /**
     * Inner class, so the click handler reads and writes the activity's filter state directly.
     */
    class OrderHolder {
        @Bind(R.id.listview)
        AutoLoadRecyclerView listview;

        @Bind(R.id.queding)
        TextView queding;

        @Bind(R.id.chongzhi)
        TextView chongzhi;

        @Bind(R.id.view_close)
        View view_close;

        @OnClick({R.id.queding, R.id.chongzhi, R.id.view_close})
        public void setonclick(View view) {
            // Confirm reads selections by fixed row index for the layout in nowselecttype: layout
            // 0 takes business id from row 1 and status from row 4, layout 1 from rows 4 and 7,
            // layout 2 only status from row 4. If several entries are selected, the last one wins.
            switch (view.getId()) {
                case R.id.queding://确定
                    if (screenBeans == null || screenBeans.size() == 0) break;
                    if (nowselecttype == 0) {
                        screenMap.put("orderType", "");
                        for (int i = 0; i < screenBeans.get(1).list.size(); i++) {
                            if (screenBeans.get(1).list.get(i).select == 1) {
                                screenMap.put("businessId", screenBeans.get(1).list.get(i).getBusinessId());
                            }
                        }
                        for (int i = 0; i < screenBeans.get(4).list.size(); i++) {
                            if (screenBeans.get(4).list.get(i).select == 1) {
                                screenMap.put("orderStatusName", screenBeans.get(4).list.get(i).getBusinessName());
                            }
                        }

                    } else if (nowselecttype == 1) {
                        screenMap.put("orderType", "0");
                        for (int i = 0; i < screenBeans.get(4).list.size(); i++) {
                            if (screenBeans.get(4).list.get(i).select == 1) {
                                screenMap.put("businessId", screenBeans.get(4).list.get(i).getBusinessId());
                            }
                        }
                        for (int i = 0; i < screenBeans.get(7).list.size(); i++) {
                            if (screenBeans.get(7).list.get(i).select == 1) {
                                screenMap.put("orderStatusName", screenBeans.get(7).list.get(i).getBusinessName());
                            }
                        }
                    } else if (nowselecttype == 2) {
                        screenMap.put("orderType", "5");
                        for (int i = 0; i < screenBeans.get(4).list.size(); i++) {
                            if (screenBeans.get(4).list.get(i).select == 1) {
                                screenMap.put("orderStatusName", screenBeans.get(4).list.get(i).getBusinessName());
                            }
                        }
                    }
                    Log.v("userlogin", JSONObject.toJSONString(screenMap));
                    selectOrderScreenPopupWindow.hidePopupWindow();
                    // Turns the status label into its tab index in initTabLayout's order; a label
                    // with no tab, such as "咨询中", lands on tab 0 but keeps its own code from
                    // getordertype.
                    int showOrderItem=0;
                    if (screenMap.get("orderStatusName").equals("全部")) {
                        showOrderItem = 0;
                    } else if (screenMap.get("orderStatusName").equals("待确认")) {
                        showOrderItem = 1;
                    } else if (screenMap.get("orderStatusName").equals("待付款")) {
                        showOrderItem = 2;
                    } else if (screenMap.get("orderStatusName").equals("上报准备中")) {
                        showOrderItem = 3;
                    } else if (screenMap.get("orderStatusName").equals("完成上报")) {
                        showOrderItem = 4;
                    } else if (screenMap.get("orderStatusName").equals("已取消")) {
                        showOrderItem = 5;
                    }else{
                        showOrderItem = 0;
                    }
                    thisScreenShow=showOrderItem;

                    // No page change fires for the shown page, so the filter is applied here and
                    // the map cleared; otherwise the values are preset and the switch lets
                    // onPageSelected apply screenMap and refresh.
                    if(viewpagershow==showOrderItem){//和当前显示的item一样直接onRefresh
                        fragmentList.get(showOrderItem).setType(screenMap.get("orderType"));
                        fragmentList.get(showOrderItem).setBusinessId(screenMap.get("businessId"));
                        fragmentList.get(showOrderItem).setOrderStatus(getordertype(screenMap.get("orderStatusName")));
                        fragmentList.get(showOrderItem).onRefresh();
                        screenMap = new HashMap<>();
                    }else{//不一样设置viewpage的item
                        fragmentList.get(showOrderItem).setType(screenMap.get("orderType"));
                        fragmentList.get(showOrderItem).setBusinessId(screenMap.get("businessId"));
                        fragmentList.get(showOrderItem).setOrderStatus(getordertype(screenMap.get("orderStatusName")));
                        viewPager.setCurrentItem(showOrderItem);
                    }

                    break;
                // Reset returns to layout 0, which also reselects only the first business type.
                case R.id.chongzhi:
                    nowselecttype = 0;
                    setListData();
                    setListview();
                    break;
                case R.id.view_close:
                    if (!BaseUtility.isNull(selectOrderScreenPopupWindow))
                        selectOrderScreenPopupWindow.hidePopupWindow();
                    break;
            }
        }
    }


    /**
     * Entries for status rows: all start unselected except "全部".
     */
    private List<OrderTypeBean> getorderBean(String... names) {
        List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
        for (String name : names) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setBusinessName(name);
            if (name.equals("全部")) {
                orderTypeBean.select = 1;
            }
            orderTypeBeans.add(orderTypeBean);
        }
        return orderTypeBeans;
    }

    /**
     * Entries tagged with callback so the adapter can report a layout switch; the one whose index
     * equals nowselecttype is selected, for example the second when it is 1.
     */
    private List<OrderTypeBean> getorderBean(int callback, String... names) {
        List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setBusinessName(names[i]);
            orderTypeBean.callback = callback;
            if (nowselecttype == i) {
                orderTypeBean.select = 1;
            }
            orderTypeBeans.add(orderTypeBean);
        }
        return orderTypeBeans;
    }

    /**
     * 设置筛选数据
     */
    public void setListData() {
        // Leaves only entry 0 selected, the "全部" one once loaded; an empty list stays as it is.
        for (int i = 0; i < orderTypeBeans.size(); i++) {
            orderTypeBeans.get(i).select = 0;
            orderTypeBeans.get(0).select = 1;
        }
        // Layout 0 rows: 0 title, 1 business types, 2 state 3, 3 title, 4 status labels.
        screenBeans = new ArrayList<>();
        ScreenBean screenBean = new ScreenBean();
        screenBean.state = 1;
        screenBean.title = "订单业务类型";
        screenBeans.add(screenBean);
        ScreenBean screenBean1 = new ScreenBean();
        screenBean1.state = 4;
        screenBean1.list = orderTypeBeans;
        screenBeans.add(screenBean1);
        ScreenBean screenBean2 = new ScreenBean();
        screenBean2.state = 3;
        screenBeans.add(screenBean2);
        ScreenBean screenBean3 = new ScreenBean();
        screenBean3.state = 1;
        screenBean3.title = "订单状态";
        screenBeans.add(screenBean3);
        ScreenBean screenBean4 = new ScreenBean();
        screenBean4.state = 2;
        screenBean4.list = getorderBean("全部", "待确认", "待付款", "上报准备中", "完成上报", "已取消");
        screenBeans.add(screenBean4);
    }

    /**
     * 设置筛选申报数据
     */
    public void setSBListData() {
        for (int i = 0; i < orderTypeBeans.size(); i++) {
            orderTypeBeans.get(i).select = 0;
            orderTypeBeans.get(0).select = 1;
        }
        // Layout 1 rows: 0 title, 1 layout entries, 2 state 3, 3 title, 4 business types, 5 state
        // 3, 6 title, 7 status labels.
        screenBeans = new ArrayList<>();
        ScreenBean screenBean = new ScreenBean();
        screenBean.state = 1;
        screenBean.title = "";
        screenBeans.add(screenBean);
        ScreenBean screenBean5 = new ScreenBean();
        screenBean5.state = 2;
        screenBean5.list = getorderBean(1, "", "");
        screenBeans.add(screenBean5);

        ScreenBean screenBean2 = new ScreenBean();
        screenBean2.state = 3;
        screenBeans.add(screenBean2);

        ScreenBean screenBean3 = new ScreenBean();
        screenBean3.state = 1;
        screenBean3.title = "订单业务类型";
        screenBeans.add(screenBean3);
        ScreenBean screenBean1 = new ScreenBean();
        screenBean1.state = 4;
        screenBean1.list = orderTypeBeans;
        screenBeans.add(screenBean1);
        ScreenBean screenBean4 = new ScreenBean();
        screenBean4.state = 3;
        screenBeans.add(screenBean4);

        ScreenBean screenBean6 = new ScreenBean();
        screenBean6.state = 1;
        screenBean6.title = "订单状态";
        screenBeans.add(screenBean6);
        ScreenBean screenBean7 = new ScreenBean();
        screenBean7.state = 2;
        screenBean7.list = getorderBean("全部", "待确认", "待付款", "上报准备中", "完成上报", "已取消");
        screenBeans.add(screenBean7);
    }

    /**
     * 设置筛选咨询数据
     */
    public void setZJListData() {
        // Layout 2: position 0 is a title, 1 a two-entry list, 2 state 3, 3 a title, and 4 the
        // status list. queding reads only position 4 for this layout.
        screenBeans = new ArrayList<>();
        ScreenBean screenBean = new ScreenBean();
        screenBean.state = 1;
        screenBean.title = "";
        screenBeans.add(screenBean);
        ScreenBean screenBean5 = new ScreenBean();
        screenBean5.state = 2;
        screenBean5.list = getorderBean(1, "", "");
        screenBeans.add(screenBean5);
        ScreenBean screenBean2 = new ScreenBean();
        screenBean2.state = 3;
        screenBeans.add(screenBean2);

        ScreenBean screenBean6 = new ScreenBean();
        screenBean6.state = 1;
        screenBean6.title = "订单状态";
        screenBeans.add(screenBean6);
        ScreenBean screenBean7 = new ScreenBean();
        screenBean7.state = 2;
        // Of these labels only "全部", "待付款" and "已取消" match a tab in queding.
        screenBean7.list = getorderBean("全部", "待付款", "咨询中", "完成咨询", "已退款", "已取消");
        screenBeans.add(screenBean7);
    }

    /**
     * show is true only when an open popup is waiting for rows, so the list is bound only then.
     */
    private void getDoneOrderType(final boolean show) {
        HttpProxy.getInstance(UserOrderListActivity.this).getDoneOrderType(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                // Replaced rather than cleared, and led by a "全部" entry with an empty id, so
                // choosing it makes queding store an empty businessId.
                orderTypeBeans =new ArrayList<>();
                OrderTypeBean orderTypeBean=new OrderTypeBean();
                orderTypeBean.setBusinessName("全部");
                orderTypeBean.setBusinessId("");
                orderTypeBeans.add(orderTypeBean);
                try {
                    if (requestData.getCode() == 1) {
                        // Data is a JSON object whose values are JSON strings of single types; a
                        // LinkedHashMap keeps the server's order for the rows. Any code other than
                        // 1 leaves only the leading entry.
                        Map<String, String> maps = JSON.parseObject(requestData.getData(), new TypeReference<LinkedHashMap<String, String>>() {
                        });
                        for (Map.Entry<String, String> entry : maps.entrySet()) {
                            OrderTypeBean orderTypeBean1 = JSON.parseObject(entry.getValue(),
                                    OrderTypeBean.class);
                            orderTypeBeans.add(orderTypeBean1);
                        }
                    }
                } catch (Exception e) {
                    // unparsable data: keep only the "全部" entry
                }finally {
                    // Runs even after a parse error, so layout 0 rows are rebuilt after every
                    // response.
                    setListData();
                    if(show){
                        setListview();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still builds layout 0 rows from whatever orderTypeBeans holds,
                // so the popup can open without business types.
                setListData();
                if(show){
                    setListview();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
