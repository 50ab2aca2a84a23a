/*
 * Shows the user's document orders in five tabbed pages, one list fragment per pickup status, with
 * a drop-down popup for filtering by document type and status. initData builds the tabs and
 * requests the document types. setListData turns that result into the five-row screenBeans model,
 * and setListview hands the model to the popup's list. Confirming the popup copies the chosen type
 * id into screenMap and moves to the tab of the chosen status; the page-change listener applies
 * that type only on the tab recorded in thisScreenShow and clears it on every other tab.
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
import android.view.WindowManager;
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
import com.torsania.client.ui.activity.user.fragment.UserOfficialArticleListFragment;
import com.torsania.client.ui.adapter.TabFragmentAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserOfficialArticleListActivity extends BaseSlideActivity implements OrderScreenCallback{


    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.top_title)
    TextView top_title;

    /**
     * Filled in initTabLayout in tab order, so index i holds the fragment for tab i and for the
     * status code at orderTypes index i.
     */
    List<UserOfficialArticleListFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_official_article_list;
    }

    private int nowselecttype = 0;
    private List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
    /**
     * Status codes by tab index: tab 0 uses -1, then 0, 3, 2 and 1.
     */
    private List<String> orderTypes = new ArrayList<>();
    private List<ScreenBean> screenBeans = new ArrayList<>();
    /**
     * Holds the pending filter under the keys businessId and orderStatusName, and is replaced with
     * an empty map whenever the filter is reset or applied to a page.
     */
    private Map<String,String> screenMap = new HashMap<>();
    private SelectOrderScreenPopupWindow selectOrderScreenPopupWindow;
    private OrderScreenAdapter orderScreenAdapter;

    private int viewpagershow = 0;//当前viewpager显示的是几

    /**
     * Tab index that the last confirmed filter targets, or -1 once the user has moved to another
     * tab, so the filter is applied on that one page alone.
     */
    private int thisScreenShow = 0;//当前筛选的是第几个

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("我的官文");
        // The show extra, when present, must be a decimal tab index from 0 to 4; it picks the
        // first page and also records it as the visible one.
        if(!BaseUtility.isNull(getIntent().getStringExtra("show"))) {
            nowshow = Integer.parseInt(getIntent().getStringExtra("show"));
            viewpagershow = nowshow;
        }
        // Must run after nowshow is set, because it reads nowshow to select the starting page.
        initTabLayout();
        // Fetches the document types without filling the list; orderHolder is created next, and
        // its view fields stay null until a popup binds it.
        getDocType(false);
        orderHolder = new OrderHolder();
    }

    /**
     * Declared after initData, but like all field initializers it is set to 0 when the activity is
     * constructed, before initData runs.
     */
    private int nowshow = 0;//默认页码是几

    @Override
    public void callback(String callback) {

    }


    @OnClick({R.id.tosearch,R.id.to_shaixuan})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.tosearch:
                startActivity(SearchOfficalActivity.class);
                DataStatisticsUtils.getInstance(this).clickActivity("5005003");
                break;
            case R.id.to_shaixuan:
                DataStatisticsUtils.getInstance(this).clickActivity("5005002");
                // A null popup means none has been built yet or the last one was dismissed through
                // hidePopupWindow, and building a new one rebinds orderHolder to fresh views. When
                // no filter rows exist yet, the type request runs with show set to true, so the
                // list is filled once the data arrives.
                if(BaseUtility.isNull(selectOrderScreenPopupWindow)){
                    selectOrderScreenPopupWindow = new SelectOrderScreenPopupWindow(this);
                    selectOrderScreenPopupWindow.showAsDropDown(view, 0, 0);
                    if(null == screenBeans || screenBeans.size()<=0){
                        getDocType(true);
                    }else{
                        setListview();
                    }
                }else{
                    // A kept popup reuses its views, but the adapter is rebuilt from the current
                    // screenBeans.
                    selectOrderScreenPopupWindow.showAsDropDown(view, 0, 0);
                    setListview();
                }
                break;
        }
    }
    @OnClick(R.id.topback)
    public void toback(View view){
        finish();
    }

    private void initTabLayout(){
        List<String> tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("待确认");
        tabList.add("已存超凡");
        tabList.add("已邮寄");
        tabList.add("已自行领取");

        // These codes line up one-to-one with tabList and with the five status options made in
        // setListData; queding looks them up by the same index.
        orderTypes.add("-1");
        orderTypes.add("0");
        orderTypes.add("3");
        orderTypes.add("2");
        orderTypes.add("1");

        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            UserOfficialArticleListFragment userOfficialArticleListFragment = new UserOfficialArticleListFragment();
            userOfficialArticleListFragment.status = orderTypes.get(i);
            fragmentList.add(userOfficialArticleListFragment);
        }
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList,
                tabList);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // With five pages, a limit of 4 retains every page on either side of the current one, so
        // all pages stay attached as the user moves between tabs.
        viewPager.setOffscreenPageLimit(4);

        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);

        // Set before the listener below is added, so the starting page does not trigger a refresh
        // from onPageSelected.
        viewPager.setCurrentItem(nowshow);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                viewpagershow = position;
                // On the tab the last filter targets, the stored type id is applied, or cleared
                // when the map is empty. On any other tab the filter is dropped and thisScreenShow
                // becomes -1, so a later return to the filtered tab shows it unfiltered. Example:
                // a filter confirmed for tab 2 while on tab 0 leads setCurrentItem(2) here with
                // position 2, which refreshes with the businessId; swiping on to tab 3 then clears
                // the map.
                if(thisScreenShow == position){
                    Log.v("userlogin", position + "-------aaaaa------" + thisScreenShow);
                    if (screenMap == null || screenMap.size()<=0) {
                        screenMap = new HashMap<>();
                        fragmentList.get(position).ordertype = "";
                        fragmentList.get(position).onRefresh();
                    } else {
                        fragmentList.get(position).ordertype = screenMap.get("businessId");
                        fragmentList.get(position).onRefresh();
                    }
                }else{
                    screenMap = new HashMap<>();
                    fragmentList.get(position).ordertype = "";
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
     * Full-screen, focusable popup holding the filter list; its constructor binds the outer
     * orderHolder to the inflated layout, so the holder always points at the newest popup's views.
     */
    class SelectOrderScreenPopupWindow extends PopupWindow{
        private Context context;
        public SelectOrderScreenPopupWindow(Context _context){
            super(_context);
            context=_context;
            View conentView = LayoutInflater.from(context).inflate(R.layout.popup_sx_tiaojian, null);
            ButterKnife.bind(orderHolder, conentView);
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setBackgroundDrawable(this.getBackground());
            this.setAnimationStyle(R.style.AnimTopRight);
            this.setFocusable(true);
            this.setOutsideTouchable(false);
            this.setContentView(conentView);
        }

        /**
         * Dismisses the instance held in the activity field rather than this one, and nulls that
         * field so the next filter click builds and binds a new popup.
         */
        public void hidePopupWindow() {
            if (null != selectOrderScreenPopupWindow) {
                selectOrderScreenPopupWindow.dismiss();
                selectOrderScreenPopupWindow = null;
            }
        }

    }

    private OrderHolder orderHolder;

    /**
     * Holds the popup's views and routes the reset, confirm and close clicks; it reads and writes
     * the activity's filter state directly.
     */
    class OrderHolder{
        @Bind(R.id.listview)
        AutoLoadRecyclerView listview;
        @Bind(R.id.chongzhi)
        TextView chongzhi;
        @Bind(R.id.queding)
        TextView queding;
        @Bind(R.id.view_close)
        View view_close;
        @OnClick({R.id.queding,R.id.view_close,R.id.chongzhi})
        public void setonclick(View view){
            switch (view.getId()){
                case R.id.chongzhi:
                    // Reset rebuilds screenBeans with the first option of each group selected,
                    // empties screenMap and gives the list a new adapter.
                    nowselecttype = 0;
                    setListData();
                    setListview();
                    break;
                case R.id.queding:
                    // Confirm relies on the five-row layout from setListData, where row 1 holds
                    // the document types and row 4 holds the statuses.
                    if (screenBeans.size() < 5) {
                        break;
                    }
                    // If several options are marked, the last one wins; the first type option
                    // carries an empty id.
                    for (int i = 0; i < screenBeans.get(1).list.size(); i++) {
                        if (screenBeans.get(1).list.get(i).select == 1) {
                            screenMap.put("businessId", screenBeans.get(1).list.get(i).getBusinessId());
                        }
                    }

                    // The status option's position is used as the index into orderTypes; for
                    // example, the fourth option (i = 3) gives code 2.
                    for (int i = 0; i < screenBeans.get(4).list.size(); i++) {
                        if (screenBeans.get(4).list.get(i).select == 1) {
                            screenMap.put("orderStatusName", orderTypes.get(i));
                        }
                    }

                    selectOrderScreenPopupWindow.hidePopupWindow();
                    Log.v("userlogin", JSONObject.toJSONString(screenMap));
                    // Turns the status code back into its tab index, the inverse of orderTypes;
                    // for example, code 0 gives tab 1 and code 3 gives tab 2.
                    int showOrderItem = 0;
                    if(screenMap.get("orderStatusName").equals("-1")){
                        showOrderItem = 0;
                    }else if(screenMap.get("orderStatusName").equals("0")){
                        showOrderItem = 1;
                    }else if(screenMap.get("orderStatusName").equals("3")){
                        showOrderItem = 2;
                    }else if(screenMap.get("orderStatusName").equals("2")){
                        showOrderItem = 3;
                    }else if(screenMap.get("orderStatusName").equals("1")){
                        showOrderItem = 4;
                    }
                    thisScreenShow = showOrderItem;
                    // On the visible tab the filter is applied at once and the map is emptied.
                    // Otherwise the fragment's fields are set first, and setCurrentItem fires
                    // onPageSelected, which finds thisScreenShow equal to the new position and
                    // refreshes with the stored type id.
                    if(viewpagershow == showOrderItem) {
                        fragmentList.get(showOrderItem).ordertype = screenMap.get("businessId");
                        fragmentList.get(showOrderItem).status = orderTypes.get(showOrderItem);
                        fragmentList.get(showOrderItem).onRefresh();
                        screenMap = new HashMap<>();
                    }else{
                        fragmentList.get(showOrderItem).ordertype = screenMap.get("businessId");
                        fragmentList.get(showOrderItem).status = orderTypes.get(showOrderItem);
                        viewPager.setCurrentItem(showOrderItem);
                    }
                    break;
                case R.id.view_close:
                    if (!BaseUtility.isNull(selectOrderScreenPopupWindow))
                        selectOrderScreenPopupWindow.hidePopupWindow();
                    break;
            }
        }


    }

    //=========调接口=============


    private void getDocType(final boolean show) {
        // Requests the document types and rebuilds the filter model from them; show is true only
        // when a popup is already waiting for the data, so its list is filled on arrival.
        HttpProxy.getInstance(this).getDocType(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin1111",JSON.toJSONString(requestData));
                orderTypeBeans = new ArrayList<OrderTypeBean>();

                // The first option has an empty id and starts selected, so it stands for no type
                // filter.
                OrderTypeBean orderTypeBean = new OrderTypeBean();
                orderTypeBean.setBusinessName("全部");
                orderTypeBean.setBusinessId("");
                orderTypeBean.select = 1;
                orderTypeBeans.add(orderTypeBean);

                try {
                    if (requestData.getCode() == 1) {
                        // The data is parsed as an id-to-name object, and LinkedHashMap keeps the
                        // server's key order, which becomes the option order after the first
                        // entry.
                        LinkedHashMap<String, String> map = JSON.parseObject(requestData.getData(),
                                new TypeReference<LinkedHashMap<String, String>>() {
                                });
                        for (Map.Entry<String, String> item : map.entrySet()) {
                            OrderTypeBean orderTypea = new OrderTypeBean();
                            orderTypea.setBusinessId(item.getKey());
                            orderTypea.setBusinessName(item.getValue());
                            orderTypeBeans.add(orderTypea);

                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    // A code other than 1 or a parse failure leaves just the first option, and
                    // this block still rebuilds the model, so the popup gets the same five rows
                    // either way.
                    if (orderTypeBeans.size() < 1) {
                        OrderTypeBean orderTypearr = new OrderTypeBean();
                        orderTypearr.setBusinessName("全部");
                        orderTypearr.setBusinessId("");
                        orderTypearr.select = 1;
                        orderTypeBeans.add(orderTypearr);
                    }
                    setListData();
                    if (show) {
                        setListview();
                    }

                }

            }



            @Override
            public void onError(Throwable e) {
                // On failure the previous type list is kept if it has entries, so types loaded
                // earlier survive a failed request.
                if (orderTypeBeans.size() < 1) {
                    OrderTypeBean orderTypearr = new OrderTypeBean();
                    orderTypearr.setBusinessName("全部");
                    orderTypearr.setBusinessId("");
                    orderTypearr.select = 1;
                    orderTypeBeans.add(orderTypearr);
                }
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
     * Builds five rows in a fixed order: title, type options, spacer, title, status options, and
     * queding reads rows 1 and 4 by index. It also resets every type selection to the first option
     * and empties screenMap, so an unconfirmed filter is lost.
     */
    public void setListData() {
        screenBeans = new ArrayList<ScreenBean>();
        screenMap = new HashMap<String,String>();


        //公文类型
        for (int i = 0; i < orderTypeBeans.size(); i++) {
            if (i == 0) {
                orderTypeBeans.get(i).select = 1;
            }else{
                orderTypeBeans.get(i).select = 0;
            }
        }

        ScreenBean typeTitle = new ScreenBean();
        typeTitle.state = 1;
        typeTitle.title = "官文类型";
        screenBeans.add(typeTitle);

        ScreenBean typeOptions = new ScreenBean();
        typeOptions.state = 4;
        // The row holds the orderTypeBeans list itself, so the select flags on this row are those
        // of orderTypeBeans.
        typeOptions.list = orderTypeBeans;
        screenBeans.add(typeOptions);



        ScreenBean spacer = new ScreenBean();
        spacer.state = 3;
        screenBeans.add(spacer);

        //领取状态
        ScreenBean statusTitle = new ScreenBean();
        statusTitle.state = 1;
        statusTitle.title = "领取状态";
        screenBeans.add(statusTitle);

        ScreenBean statusOptions = new ScreenBean();
        statusOptions.state = 2;
        statusOptions.list = getorderBean("全部","待确认","已存超凡","已邮寄","已自行领取");
        screenBeans.add(statusOptions);

    }

    /**
     * Makes one option per name, in argument order, with no business id; only the name equal to
     * the first literal starts selected.
     */
    private List<OrderTypeBean> getorderBean(String ... orders){
        List<OrderTypeBean> beans = new ArrayList<OrderTypeBean>();
        for(String order : orders){
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setBusinessName(order);
            if (order.equals("全部")) {
                orderTypeBean.select = 1;
            }
            beans.add(orderTypeBean);
        }
        return beans;
    }

//==========设置滚动列表=============
    public void setListview() {

        // Needs orderHolder to be bound by a popup first. Each call installs a new adapter over
        // the current screenBeans, so a reset or freshly loaded data shows at once.
        orderHolder.listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderHolder.listview.setItemAnimator(new DefaultItemAnimator());
        orderScreenAdapter = new OrderScreenAdapter( screenBeans,  this);
        orderHolder.listview.setAdapter(orderScreenAdapter);
    }

    @Override
    public void callback(int postion) {
        // Only position 0 is handled, and it does the same reset as the popup's reset view; other
        // positions change nothing here.
        switch (postion) {
            case 0:
                nowselecttype = 0;
                setListData();
                setListview();
                break;
        }
    }
}
