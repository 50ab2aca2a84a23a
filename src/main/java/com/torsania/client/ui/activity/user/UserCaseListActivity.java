/*
 * Shows the user's case list as three tabbed pages, each a UserCaseListFragment, plus a
 * full-screen filter popup whose sections come from two chained server requests. initData builds
 * the tabs and starts getServiceStatusType, which continues to getDocCaseType, which then calls
 * setListData. Once a popup exists, setListview puts screenBeans into a new OrderScreenAdapter.
 * Confirming the filter copies the selected entries into screenMap, sets businessId and
 * serviceStatus on the target fragment and refreshes it, either directly or through a page change
 * that onPageSelected handles. screenMap, thisScreenShow and viewpagershow are the state these
 * paths share.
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
import com.torsania.client.ui.activity.user.fragment.UserCaseListFragment;
import com.torsania.client.ui.adapter.TabFragmentAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：用户档案列表
 */
public class UserCaseListActivity extends BaseSlideActivity implements OrderScreenCallback {
    /**
     * Created in initData, but its view fields are bound only when a SelectOrderScreenPopupWindow
     * is built, so setListview needs a popup to exist first.
     */
    private OrderHolder orderHolder;
    /**
     * Replaced on every setListview call; getServiceStatusType2 notifies whichever adapter is
     * current.
     */
    private OrderScreenAdapter orderScreenAdapter;
    /**
     * Null while no popup is open: hidePopupWindow clears it after dismissing, so the next filter
     * click builds a new popup and rebinds orderHolder.
     */
    private SelectOrderScreenPopupWindow selectOrderScreenPopupWindow;
    /**
     * Set back to 0 by the chongzhi button and by callback(0).
     */
    private int nowselecttype = 0;
    /*全部业务类型列表*/
    private List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
    /*档案状态类型列表*/
    private List<OrderTypeBean> serviceStatusList = new ArrayList<>();
    /*筛选项分类列表*/
    private List<ScreenBean> screenBeans = new ArrayList<>();
    /*筛选的参数*/
    private Map<String, String> screenMap = new HashMap<>();
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    /*用户档案列表fragment集合*/
    private List<UserCaseListFragment> fragmentList = new ArrayList<>();
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Index of the page the pager last reported as selected; it stays 0 until the first page
     * change.
     */
    private int viewpagershow = 0;
    /**
     * Page that the last confirmed filter targeted. onPageSelected applies screenMap only when it
     * lands on this page and sets this to -1 on any other page, so a filter is not reapplied after
     * the user swipes away.
     */
    private int thisScreenShow = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_case_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("我的档案");
        initTabLayout();
        // show is false, so the chained requests only build the filter sections and never touch
        // orderHolder, which is created just below and has no popup views yet.
        getServiceStatusType("0", false);
        orderHolder = new OrderHolder();
    }

    @OnClick({R.id.topback, R.id.tosearch, R.id.to_shaixuan})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.tosearch:
                startActivity(SearchCaseActivity.class);
                DataStatisticsUtils.getInstance(this).clickActivity("5004003");
                break;
            case R.id.to_shaixuan:
                DataStatisticsUtils.getInstance(this).clickActivity("5004002");
                // A popup that is still open is reused. Otherwise a new one is built, and its
                // constructor binds orderHolder to its views before setListview touches
                // orderHolder.listview.
                if (BaseUtility.isNull(selectOrderScreenPopupWindow)) {
                    selectOrderScreenPopupWindow = new SelectOrderScreenPopupWindow(this);
                    selectOrderScreenPopupWindow.showAsDropDown(v, 0, 0);
                    // If the earlier requests already produced sections they are shown at once.
                    // Otherwise both requests run again with show true, so the list is filled when
                    // getDocCaseType finishes.
                    if (screenBeans != null && screenBeans.size() > 0) {
                        setListview();
                    } else {
                        getServiceStatusType("0", true);
                    }
                } else {
                    selectOrderScreenPopupWindow.showAsDropDown(v, 0, 0);
                    setListview();

                }

                break;
        }
    }

    /**
     * 初始化tabLayout
     */
    private void initTabLayout() {
        // Tab index i gives its fragment the status "0", "1" or "2". The filter's orderType is
        // turned back into these same indices when choosing which page to refresh.
        List<String> tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("处理中");
        tabList.add("已有处理结果");
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            UserCaseListFragment userCaseListFragment = new UserCaseListFragment();
            userCaseListFragment.status = "" + i;
            fragmentList.add(userCaseListFragment);

        }
        //给ViewPager设置适配器
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change refreshes the newly shown fragment, either with the last
                // confirmed filter or with no filter.
                viewpagershow = position;
                // Example: confirming a filter with orderType "2" while page 0 is shown sets
                // thisScreenShow to 2 and moves the pager to page 2, so this branch copies
                // businessId and serviceStatus from screenMap again and refreshes. A later swipe
                // to page 1 takes the else branch.
                if (thisScreenShow == position) {
                    Log.v("userlogin", position + "-------aaaaa------" + thisScreenShow);
                    if (screenMap != null && screenMap.size() > 0) {
                        fragmentList.get(position).businessId = screenMap.get("businessId");
                        fragmentList.get(position).serviceStatus = screenMap.get("serviceStatus");
                        fragmentList.get(position).onRefresh();
                    } else {
                        // An empty screenMap means no filter, so the page gets empty businessId
                        // and serviceStatus "-1", the ids carried by the two "全部" entries.
                        screenMap = new HashMap<>();
                        fragmentList.get(position).businessId = "";
                        fragmentList.get(position).serviceStatus = "-1";
                        fragmentList.get(position).onRefresh();
                    }
                } else {
                    screenMap = new HashMap<>();
                    fragmentList.get(position).businessId = "";
                    fragmentList.get(position).serviceStatus = "-1";
                    // Marks the filter as used up, so returning to its page later also loads
                    // without a filter.
                    thisScreenShow = -1;
                    fragmentList.get(position).onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * @description 档案状态类型
     */

    private void getServiceStatusType(String parentCode, boolean show) {
        // The status list always starts with a selected "全部" entry of id "-1", followed by one
        // entry for each key and value of the response data, in the order the LinkedHashMap keeps.
        HttpProxy.getInstance(this).getServiceStatusType(parentCode, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                serviceStatusList = new ArrayList<>();
                OrderTypeBean orderTypeBean1 = new OrderTypeBean();
                orderTypeBean1.setBusinessName("全部");
                orderTypeBean1.setBusinessId("-1");
                orderTypeBean1.select = 1;
                serviceStatusList.add(orderTypeBean1);
                // A parse failure or a code other than 1 leaves only the "全部" entry. The finally
                // block still chains to getDocCaseType, as onError does, so setListData runs
                // whatever the outcome.
                try {
                    if (requestData.getCode() == 1) {
                        LinkedHashMap<String, String> map = JSON.parseObject(requestData.getData(), new TypeReference<LinkedHashMap<String, String>>() {
                        });
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            OrderTypeBean orderTypeBean = new OrderTypeBean();
                            orderTypeBean.setBusinessId(entry.getKey());
                            orderTypeBean.setBusinessName(entry.getValue());
                            serviceStatusList.add(orderTypeBean);
                        }
                    }
                } catch (Exception e) {

                } finally {
                    getDocCaseType(show);
                }
            }

            @Override
            public void onError(Throwable e) {
                serviceStatusList = new ArrayList<>();
                OrderTypeBean orderTypeBean1 = new OrderTypeBean();
                orderTypeBean1.setBusinessName("全部");
                orderTypeBean1.setBusinessId("-1");
                orderTypeBean1.select = 1;
                serviceStatusList.add(orderTypeBean1);
                getDocCaseType(show);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reloads the status entries for parentCode and puts them into the last status section of the
     * filter, then redraws the adapter. Section 7 changes only when the code is 1.
     */
    private void getServiceStatusType2(String parentCode) {
        HttpProxy.getInstance(this).getServiceStatusType(parentCode, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                serviceStatusList = new ArrayList<>();
                OrderTypeBean orderTypeBean1 = new OrderTypeBean();
                orderTypeBean1.setBusinessName("全部");
                orderTypeBean1.setBusinessId("-1");
                orderTypeBean1.select = 1;
                serviceStatusList.add(orderTypeBean1);
                try {
                    if (requestData.getCode() == 1) {
                        LinkedHashMap<String, String> map = JSON.parseObject(requestData.getData(), new TypeReference<LinkedHashMap<String, String>>() {
                        });
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            OrderTypeBean orderTypeBean = new OrderTypeBean();
                            orderTypeBean.setBusinessId(entry.getKey());
                            orderTypeBean.setBusinessName(entry.getValue());
                            serviceStatusList.add(orderTypeBean);
                        }
                        // Index 7 depends on the fixed order of the eight sections built in
                        // setListData. Any exception thrown here is swallowed, the same as a parse
                        // error.
                        screenBeans.get(7).list = serviceStatusList;
                        orderScreenAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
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
     * @description 获取档案业务类型
     */

    private void getDocCaseType(boolean show) {
        // The business-type entries start with a selected "全部" entry whose id is empty. That empty
        // id is the businessId the filter sends when it places no restriction.
        HttpProxy.getInstance(this).getDocCaseType(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                orderTypeBeans = new ArrayList<>();
                OrderTypeBean orderTypeBean1 = new OrderTypeBean();
                orderTypeBean1.setBusinessName("全部");
                orderTypeBean1.setBusinessId("");
                orderTypeBean1.select = 1;
                orderTypeBeans.add(orderTypeBean1);
                try {
                    if (requestData.getCode() == 1) {
                        LinkedHashMap<String, String> map = JSON.parseObject(requestData.getData(), new TypeReference<LinkedHashMap<String, String>>() {
                        });
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            OrderTypeBean orderTypeBean = new OrderTypeBean();
                            orderTypeBean.setBusinessId(entry.getKey());
                            orderTypeBean.setBusinessName(entry.getValue());
                            orderTypeBeans.add(orderTypeBean);
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // This runs whatever the response was. show is true only for the filter click,
                    // when the popup and orderHolder views exist.
                    setListData();
                    if (show) {
                        setListview();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                setListData();
                if (show) {
                    setListview();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rebuilds the eight filter sections and clears screenMap, selecting the first entry of each
     * list. The resulting indices are 0 title, 1 the three tab choices, 2 a state 3 entry with no
     * content, 3 title, 4 business types, 5 state 3, 6 title, 7 statuses. The confirm handler
     * reads 1, 4 and 7 and getServiceStatusType2 writes 7, so this order must not change.
     */
    public void setListData() {
        screenBeans = new ArrayList<>();
        screenMap = new HashMap<>();
        for (int i = 0; i < orderTypeBeans.size(); i++) {
            if (i == 0) {
                orderTypeBeans.get(i).select = 1;
            } else {
                orderTypeBeans.get(i).select = 0;
            }
            orderTypeBeans.get(i).callback = 2;
        }
        for (int i = 0; i < serviceStatusList.size(); i++) {
            if (i == 0) {
                serviceStatusList.get(i).select = 1;
            } else {
                serviceStatusList.get(i).select = 0;
            }
        }

        ScreenBean screenBean = new ScreenBean();
        screenBean.state = 1;
        screenBean.title = "档案分类";
        screenBeans.add(screenBean);

        ScreenBean screenBean1 = new ScreenBean();
        screenBean1.state = 2;
        screenBean1.select = 1;

        // The three labels are in tab order, so a selected position 0, 1 or 2 in this section
        // later maps to page 0, 1 or 2.
        screenBean1.list = getorderBean("全部", "处理中", "已有处理结果");

        screenBeans.add(screenBean1);

        // screenBean3 is created first but added after screenBean2; only the add order fixes the
        // indices.
        ScreenBean screenBean3 = new ScreenBean();
        ScreenBean screenBean2 = new ScreenBean();

        screenBean2.state = 3;

        screenBeans.add(screenBean2);
        screenBean3.state = 1;
        screenBean3.title = "档案业务类型";
        screenBeans.add(screenBean3);

        ScreenBean screenBean4 = new ScreenBean();
        screenBean4.state = 4;
        screenBean4.list = orderTypeBeans;
        screenBeans.add(screenBean4);

        ScreenBean screenBean5 = new ScreenBean();

        screenBean5.state = 3;

        screenBeans.add(screenBean5);
        ScreenBean screenBean6 = new ScreenBean();
        screenBean6.state = 1;
        screenBean6.title = "档案业务状态";
        screenBeans.add(screenBean6);

        ScreenBean screenBean7 = new ScreenBean();
        screenBean7.state = 2;
        screenBean7.list = serviceStatusList;
        screenBeans.add(screenBean7);
    }

    /**
     * Builds one entry per label and selects only the one equal to "全部". These entries carry no
     * id, so the confirm handler reads their position instead.
     */
    private List<OrderTypeBean> getorderBean(String... str) {
        List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
        OrderTypeBean orderTypeBean;
        for (String s : str) {
            orderTypeBean = new OrderTypeBean();
            orderTypeBean.setBusinessName(s);
            if (s.equals("全部")) {
                orderTypeBean.select = 1;
            }
            orderTypeBeans.add(orderTypeBean);
        }
        return orderTypeBeans;
    }

    private List<OrderTypeBean> getorderBean(int callback, String... str) {
        List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
        OrderTypeBean orderTypeBean;
        for (int i = 0; i < str.length; i++) {
            orderTypeBean = new OrderTypeBean();
            orderTypeBean.setBusinessName(str[i]);
            orderTypeBean.callback = callback;
            if (nowselecttype == i) {
                orderTypeBean.select = 1;
            }
            orderTypeBeans.add(orderTypeBean);
        }
        return orderTypeBeans;
    }

    private String getordertype(String name) {
        String type = "";
        if (!name.equals("全部")) {
            if (name.equals("咨询中")) {
                type = "21";
            } else if (name.equals("已取消")) {
                type = "8";
            } else if (name.equals("待确认")) {
                type = "4";
            } else if (name.equals("上报准备中")) {
                type = "5";
            } else if (name.equals("完成上报")) {
                type = "7";
            } else if (name.equals("待付款")) {
                type = "20";
            } else if (name.equals("完成咨询")) {
                type = "22";
            } else if (name.equals("已退款")) {
                type = "23";
            }
        }
        return type;
    }

    /**
     * orderHolder must already be bound to a popup, or listview is null. Each call attaches a new
     * layout manager and a new adapter over the current screenBeans, with this activity as the
     * adapter's OrderScreenCallback.
     */
    public void setListview() {

        orderHolder.listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderHolder.listview.setItemAnimator(new DefaultItemAnimator());
        orderScreenAdapter = new OrderScreenAdapter(screenBeans, this);
        orderHolder.listview.setAdapter(orderScreenAdapter);
    }

    /**
     * Holds the popup's views. Each new popup's constructor rebinds its fields, and setonclick
     * handles the popup's three buttons.
     */
    class OrderHolder {
        /*布局*/

        @Bind(R.id.view_close)
        View view_close;

        @Bind(R.id.chongzhi)
        TextView chongzhi;

        /*列表*/
        @Bind(R.id.listview)
        AutoLoadRecyclerView listview;

        @Bind(R.id.queding)
        TextView queding;

        @OnClick({R.id.view_close, R.id.queding, R.id.chongzhi})
        public void setonclick(View v) {
            switch (v.getId()) {
                case R.id.view_close:
                    // The field can already be null if the popup was dismissed, so the check comes
                    // first.
                    if (!BaseUtility.isNull(selectOrderScreenPopupWindow)) {
                        selectOrderScreenPopupWindow.hidePopupWindow();
                    }
                    break;
                case R.id.queding:
                    // The sections exist only after the requests have gone through setListData.
                    // From then on, indices 1, 4 and 7 are read below.
                    if (screenBeans == null || screenBeans.size() == 0) break;
                    // If more than one entry were selected, the last one would win, since each
                    // match overwrites the key. Position 0 stands for all tabs, so it gives an
                    // empty orderType.
                    for (int i = 0; i < screenBeans.get(1).list.size(); i++) {
                        if (screenBeans.get(1).list.get(i).select == 1) {
                            if (i == 0) {
                                screenMap.put("orderType", "");
                            } else if (i == 1) {
                                screenMap.put("orderType", "1");
                            } else {
                                screenMap.put("orderType", "2");
                            }
                        }
                    }
                    for (int i = 0; i < screenBeans.get(4).list.size(); i++) {
                        if (screenBeans.get(4).list.get(i).select == 1) {
                            // businessId is "" for the "全部" entry and the server key for any other
                            // entry.
                            screenMap.put("businessId", screenBeans.get(4).list.get(i).getBusinessId());
                        }
                    }
                    for (int i = 0; i < screenBeans.get(7).list.size(); i++) {
                        if (screenBeans.get(7).list.get(i).select == 1) {
                            screenMap.put("serviceStatus", screenBeans.get(7).list.get(i).getBusinessId());
                        }
                    }

                    // Dismissing clears selectOrderScreenPopupWindow, so the next filter click
                    // builds a new popup.
                    selectOrderScreenPopupWindow.hidePopupWindow();

                    // Turns orderType back into a page index: "" gives 0, "1" gives 1, "2" gives
                    // 2.
                    int showOrderItem = 0;
                    if (screenMap.get("orderType").equals("")) {
                        showOrderItem = 0;
                    } else {
                        if (screenMap.get("orderType").equals("1")) {
                            showOrderItem = 1;
                        } else if (screenMap.get("orderType").equals("2")) {
                            showOrderItem = 2;
                        }
                    }
                    thisScreenShow = showOrderItem;
                    // If the target page is already shown, no page change fires, so the fragment
                    // is refreshed here and screenMap is cleared at once. Otherwise setCurrentItem
                    // triggers onPageSelected, which finds thisScreenShow equal to the page and
                    // applies screenMap there.
                    if (viewpagershow == showOrderItem) {
                        fragmentList.get(showOrderItem).businessId = screenMap.get("businessId");
                        fragmentList.get(showOrderItem).serviceStatus = screenMap.get("serviceStatus");
                        fragmentList.get(showOrderItem).onRefresh();
                        screenMap = new HashMap<>();

                    } else {
                        fragmentList.get(showOrderItem).businessId = screenMap.get("businessId");
                        fragmentList.get(showOrderItem).serviceStatus = screenMap.get("serviceStatus");
                        viewPager.setCurrentItem(showOrderItem);
                    }
                    break;
                case R.id.chongzhi:
                    // Puts every section back on its first entry and shows them through a new
                    // adapter. setListData clears screenMap, but the fragments keep their current
                    // filter until the next confirm or page change.
                    nowselecttype = 0;
                    setListData();
                    setListview();
                    break;
            }
        }

    }

    @Override
    public void callback(int postion) {
        switch (postion) {
            case 0:
                nowselecttype = postion;
                setListData();
                setListview();
                break;
        }
    }

    @Override
    public void callback(String parentCode) {
        // Loads the status entries under parentCode into the last filter section.
        getServiceStatusType2(parentCode);
    }


    /**
     * A full-screen popup holding the filter; building one binds orderHolder to its content view.
     */
    class SelectOrderScreenPopupWindow extends PopupWindow {
        private Context context;

        public SelectOrderScreenPopupWindow(Context context) {
            super(context);
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.popup_sx_tiaojian, null);
            // This points orderHolder's fields and click handler at this popup's views, which
            // setListview then fills.
            ButterKnife.bind(orderHolder, view);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // PopupWindow handles the back key for dismissal only when it has a background, and
            // setFocusable(true) below lets the popup receive that key.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setBackgroundDrawable(this.getBackground());
            this.setAnimationStyle(R.style.AnimTopRight);
            this.setFocusable(true);
            this.setOutsideTouchable(false);
            this.setContentView(view);

        }

        /**
         * Acts on the activity's current popup field rather than on this instance. It clears the
         * field, so a later filter click creates a new popup.
         */
        public void hidePopupWindow() {
            if (selectOrderScreenPopupWindow != null) {
                selectOrderScreenPopupWindow.dismiss();
                selectOrderScreenPopupWindow = null;
            }
        }

    }

}
