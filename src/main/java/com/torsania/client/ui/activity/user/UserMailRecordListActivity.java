/*
 * Shows the mail record list as three tabs, each backed by a UserMailRecordListFragment given its
 * own status code, with a filter popup whose rows are built from fixed labels and from business
 * types fetched from the server. initData reads an optional "show" extra as the starting tab,
 * builds the tabs, starts the type request and creates the OrderHolder. That holder must exist
 * before the popup is built, because the popup constructor binds its views into it. Filter state
 * lives in shared fields: screenBeans holds the rows that OrderScreenAdapter shows, nowselecttype
 * steers how queding fills screenMap, and chongzhi or callback(0) rebuild the rows.
 */
package com.torsania.client.ui.activity.user;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.torsania.client.ui.activity.user.fragment.UserMailRecordListFragment;
import com.torsania.client.ui.adapter.TabFragmentAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description:官文邮寄记录列表界面</p>
 */
public class UserMailRecordListActivity extends BaseSlideActivity implements OrderScreenCallback {


    @Bind(R.id.tab_layout)
    TabLayout tabLayout;//标签头部
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.to_shaixuan)
    TextView to_shaixuan;
    /**
     * Picks the branch used by OrderHolder.setonclick when queding is pressed, and marks which
     * item getorderBean(int, ...) pre-selects; the reset paths set it back to 0.
     */
    private int nowselecttype = 0;
    /**
     * Receives the popup's views through ButterKnife in the SelectOrderScreenPopupWindow
     * constructor; setListview dereferences its listview.
     */
    private OrderHolder orderHolder;
    private OrderScreenAdapter orderScreenAdapter;
    /**
     * Created on the first filter click; hidePopupWindow sets it back to null, so the next click
     * builds a new popup and binds again.
     */
    private SelectOrderScreenPopupWindow selectOrderScreenPopupWindow;
    /**
     * Business types appended by getDocCaseType; row 4 of screenBeans holds this same list object.
     */
    private List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
    /**
     * Rows for the filter adapter in the fixed order built by setListData; queding reads rows 4
     * and 7 by index.
     */
    private List<ScreenBean> screenBeans = new ArrayList<>();
    /**
     * Filled by queding with the keys orderType, businessId and orderStatusName.
     */
    private Map<String, String> screenMap = new HashMap<>();
    /**
     * Index of the tab opened first; it stays 0 when the "show" extra is absent or empty.
     */
    private int nowshow = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_case_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("官文邮寄记录");
        to_shaixuan.setVisibility(View.INVISIBLE);
        // Integer.parseInt throws on a non-numeric extra; "2", for example, opens the third tab.
        if (!BaseUtility.isNull(getIntent().getStringExtra("show"))) {
            nowshow = Integer.parseInt(getIntent().getStringExtra("show"));
        }
        initTabLayout();
        getDocCaseType();
        // Created after the tabs and the request have started; nothing uses it until the filter
        // popup is built.
        orderHolder = new OrderHolder();
    }


    @OnClick({R.id.tosearch, R.id.to_shaixuan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tosearch:
                DataStatisticsUtils.getInstance(this).clickActivity("5006002");//统计点击事件
                startActivity(SearchMailRecordActivity.class);
                break;
            case R.id.to_shaixuan:
                // Both branches show the popup under the tapped view and rebuild the list adapter;
                // only the first click creates the popup and binds orderHolder.
                if (BaseUtility.isNull(selectOrderScreenPopupWindow)) {
                    selectOrderScreenPopupWindow = new SelectOrderScreenPopupWindow(UserMailRecordListActivity.this);
                    selectOrderScreenPopupWindow.showAsDropDown(view, 0, 0);
                    // Runs after construction so that orderHolder.listview is already bound when
                    // setListview uses it.
                    setListview();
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
     * <p>Description:初始化TabLayout</p>
     */
    private void initTabLayout() {
        List<String> tabList = new ArrayList<>();  //标题
        tabList.add("全部");
        tabList.add("待签收");
        tabList.add("已收到");

        List<Fragment> fragmentList = new ArrayList<>();    //fragment
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            UserMailRecordListFragment userCaseListFragment = new UserMailRecordListFragment();
            // Tab index maps to a status code: 0 gives "-1", 1 gives "0", and any later index
            // gives "2".
            String status;
            if (i == 0) {
                status = "-1";
            } else if (i == 1) {
                status = "0";
            } else {
                status = "2";
            }
            userCaseListFragment.status = status;
            fragmentList.add(userCaseListFragment);
        }
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(this.getSupportFragmentManager(),fragmentList, tabList);
        viewPager.setAdapter(fragmentAdapter);
        // The ViewPager must have its adapter before it is linked to the tabs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        // Set after the adapter is attached; ViewPager clamps an index past the last tab to the
        // last page.
        viewPager.setCurrentItem(nowshow);
    }


    private void getDocCaseType() {
        HttpProxy.getInstance(UserMailRecordListActivity.this).getDocCaseType(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                try {
                    if (requestData.getCode() == 1) {
                        // A LinkedHashMap keeps the entries in the server's order; each key
                        // becomes a businessId and each value a businessName.
                        Map<String, String> jsonMap = JSON.parseObject(requestData.getData(),
                                new TypeReference<LinkedHashMap<String, String>>() {
                                });
                        for (Map.Entry<String, String> entry : jsonMap.entrySet()) {
                            OrderTypeBean orderTypeBean = new OrderTypeBean();
                            orderTypeBean.setBusinessId(entry.getKey());
                            orderTypeBean.setBusinessName(entry.getValue());
                            orderTypeBeans.add(orderTypeBean);
                        }
                        // Rebuilds the filter rows so that row 4 reflects the new types; a code
                        // other than 1, a parse exception or an error leaves the lists as they
                        // were.
                        setListData();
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
     * Builds eight rows: titles at indices 0, 3 and 6; state 3 rows at 2 and 5; option lists at 1,
     * 4 and 7. The status options at row 7 hold nine entries, starting with "全部".
     */
    public void setListData() {
        screenBeans = new ArrayList<>();
        screenBeans = new ArrayList<>();
        ScreenBean screenBean;
        ScreenBean screenBean1;
        ScreenBean screenBean2;
        ScreenBean screenBean3;
        ScreenBean screenBean4;
        ScreenBean screenBean5;
        ScreenBean screenBean6;
        ScreenBean screenBean7;
        screenBean = new ScreenBean();
        screenBean.state = 1;
        screenBean.title = "档案分类";
        screenBeans.add(screenBean);

        screenBean1 = new ScreenBean();
        screenBean1.state = 2;
        // The row is marked with select = 1, while the option beans inside it are built without
        // any selection flag.
        screenBean1.select = 1;
        screenBean1.list = getorderBean("全部", "处理中", "已有处理结果");
        screenBeans.add(screenBean1);

        screenBean2 = new ScreenBean();
        screenBean2.state = 3;
        screenBeans.add(screenBean2);

        screenBean3 = new ScreenBean();
        screenBean3.state = 1;
        screenBean3.title = "档案业务类型";
        screenBeans.add(screenBean3);

        screenBean4 = new ScreenBean();
        screenBean4.state = 4;
        // The row holds the orderTypeBeans object itself, not a copy, so flags set on its beans
        // remain after setListData runs again.
        screenBean4.list = orderTypeBeans;
        screenBeans.add(screenBean4);

        screenBean5 = new ScreenBean();
        screenBean5.state = 3;
        screenBeans.add(screenBean5);

        screenBean6 = new ScreenBean();
        screenBean6.state = 1;
        screenBean6.title = "档案业务状态";
        screenBeans.add(screenBean6);

        screenBean7 = new ScreenBean();
        screenBean7.state = 2;
        screenBean7.list = getorderBean("全部", "申请中", "审查中", "公告中", "成功", "失败", "已注册", "已完成", "合作者");
        screenBeans.add(screenBean7);
    }

    /**
     * Sets only the name on each bean, so the beans carry no businessId; queding therefore reads
     * names from these rows.
     */
    private List<OrderTypeBean> getorderBean(String... oderName) {
        List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
        for (String orderName : oderName) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setBusinessName(orderName);
            orderTypeBeans.add(orderTypeBean);
        }
        return orderTypeBeans;
    }


    /**
     * Stamps every bean with the callback value and selects the one at index nowselecttype; with
     * nowselecttype 1 and three names, only the second bean has select = 1.
     */
    private List<OrderTypeBean> getorderBean(int callback, String... oderName) {
        List<OrderTypeBean> orderTypeBeans = new ArrayList<>();

        for (int i = 0; i < oderName.length; i++) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setBusinessName(oderName[i]);
            orderTypeBean.callback = callback;
            if (nowselecttype == i) {
                orderTypeBean.select = 1;
            }
            orderTypeBeans.add(orderTypeBean);
        }
        return orderTypeBeans;
    }

    /**
     * Maps a status label to its code string; "全部" and unknown labels give "", and "待付款", for
     * example, gives "20". A null type throws NullPointerException.
     */
    private String getordertype(String type) {
        String result = "";
        if (!type.equals("全部")) {
            if (type.equals("咨询中")) {
                result = "21";
            } else if (type.equals("已取消")) {
                result = "8";
            } else if (type.equals("待确认")) {
                result = "4";
            } else if (type.equals("上报准备中")) {
                result = "5";
            } else if (type.equals("完成上报")) {
                result = "7";
            } else if (type.equals("待付款")) {
                result = "20";
            } else if (type.equals("完成咨询")) {
                result = "22";
            } else if (type.equals("已退款")) {
                result = "23";
            }
        }
        return result;
    }

    /**
     * Creates a new adapter over the current screenBeans on each call, so rows rebuilt by
     * setListData are shown; it requires the popup to have bound orderHolder.listview.
     */
    public void setListview() {
        orderHolder.listview.setLayoutManager(new LinearLayoutManager(UserMailRecordListActivity.this, LinearLayoutManager.VERTICAL, false));
        orderHolder.listview.setItemAnimator(new DefaultItemAnimator());
        orderScreenAdapter = new OrderScreenAdapter(screenBeans, UserMailRecordListActivity.this);
        orderHolder.listview.setAdapter(orderScreenAdapter);
    }


    /**
     * A full-screen, focusable popup holding the filter layout, whose views are bound into the
     * activity's orderHolder.
     */
    class SelectOrderScreenPopupWindow extends PopupWindow {
        private Context context;

        public SelectOrderScreenPopupWindow(Context context) {
            super(context);
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.popup_sx_tiaojian, null);
            ButterKnife.bind(orderHolder, view);
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            // getBackground returns the BitmapDrawable set on the line above, so the background
            // does not change.
            this.setBackgroundDrawable(getBackground());
            this.setAnimationStyle(R.style.AnimTopRight);//设置动画效果
            this.setFocusable(true);
            this.setOutsideTouchable(false);
            this.setContentView(view);
        }

        /**
         * Works on the activity's field rather than on this instance, and clears it so the next
         * filter click builds the popup again.
         */
        public void hidePopupWindow() {
            if (null != selectOrderScreenPopupWindow) {
                selectOrderScreenPopupWindow.dismiss();
                selectOrderScreenPopupWindow = null;
            }
        }

    }

    /**
     * Holds the popup's views; its fields stay null until the popup constructor binds them.
     */
    class OrderHolder {
        @Bind(R.id.chongzhi)
        TextView chongzhi;
        @Bind(R.id.listview)
        AutoLoadRecyclerView listview;
        @Bind(R.id.queding)
        TextView queding;
        @Bind(R.id.view_close)
        View view_close;

        /**
         * queding copies the current selections into screenMap, view_close hides the popup, and
         * chongzhi resets the type and rebuilds the rows.
         */
        @OnClick({R.id.queding, R.id.chongzhi, R.id.view_close})
        public void setonclick(View view) {
            switch (view.getId()) {
                case R.id.queding:
                    // Stops before indexing rows 4 and 7 when no rows exist yet.
                    if (screenBeans == null || screenBeans.size() == 0) break;
                    if (nowselecttype == 0) {
                        screenMap.put("orderType", "");
                        // Later matches overwrite earlier ones; if items 1 and 3 in row 4 are both
                        // selected, businessId ends up as item 3's id.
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
                        // In this branch the status name is read from row 4, not from row 7.
                        screenMap.put("orderType", "5");
                        for (int i = 0; i < screenBeans.get(4).list.size(); i++) {
                            if (screenBeans.get(4).list.get(i).select == 1) {
                                screenMap.put("orderStatusName", screenBeans.get(4).list.get(i).getBusinessName());
                            }
                        }
                    }
                    break;
                case R.id.view_close:
                    if (!BaseUtility.isNull(selectOrderScreenPopupWindow))
                        selectOrderScreenPopupWindow.hidePopupWindow();
                    break;
                // screenMap is not cleared here, so the values from the last queding remain.
                case R.id.chongzhi:
                    nowselecttype = 0;
                    setListData();
                    setListview();
                    break;
            }
        }
    }

    /**
     * Called by OrderScreenAdapter through OrderScreenCallback. Position 0 resets the filter in
     * the same way as chongzhi, and positions 1 to 3, or any other value, do nothing.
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
                break;
            case 2:
                break;
            case 3:
                break;
        }
    }

    /**
     * String callbacks from the adapter are ignored.
     */
    @Override
    public void callback(String postion) {

    }
}
