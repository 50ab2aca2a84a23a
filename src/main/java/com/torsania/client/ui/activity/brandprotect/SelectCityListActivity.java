/*
 * Lets the user pick countries from a common tab, an all tab and a name search, and hands the
 * picks back through an EventBus SelectCityEvent. initData normalises the incoming id string and
 * builds both tab fragments. It then starts getcitylist, which fills cityModelList and
 * commoncityModelList and pre-selects any ids already in cityids. The two lists hold separate
 * CityModel objects for the same country, so the fragment observers and the search adapter
 * observer copy selected flags from one list to the other. After each change initBottomView
 * recounts the distinct selected ids. Saving gathers the selected models, refuses more than 20,
 * posts the event and finishes.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.SelectCityBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpCRMProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.ui.activity.brandprotect.adapter.SelectCommonCityAdapter;
import com.torsania.client.ui.activity.brandprotect.fragment.SelectAllCityFragment;
import com.torsania.client.ui.activity.brandprotect.fragment.SelectCommonCityFragment;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;
import com.torsania.client.ui.activity.brandprotect.model.SelectCityCallback;
import com.torsania.client.ui.activity.brandprotect.model.SelectCityEvent;
import com.torsania.client.ui.adapter.TabFragmentAdapter;

import custom.widgets.ripples.RippleTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:选则国家列表
 */
public class SelectCityListActivity extends BaseSlideActivity implements SelectCityCallback {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.now_select_count)
    TextView now_select_count;
    @Bind(R.id.qingchu_btn)
    TextView qingchu_btn;
    @Bind(R.id.baocun_btn)
    TextView baocun_btn;
    @Bind(R.id.searchre)
    RelativeLayout searchre;
    @Bind(R.id.select_line)
    LinearLayout select_line;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.act_wxy_search_editetext)
    EditText editText;
    @Bind(R.id.act_wxy_search_ec)
    RippleTextView tvEC;
    @Bind(R.id.nodata_view)
    TextView nodata_view;
    /**
     * Models for the all tab, built from the response's defarea list. Searches only look through
     * this list.
     */
    private ArrayList<CityModel> cityModelList = new ArrayList<>();
    /**
     * Models for the common tab, built from usearea. They are separate objects even when a country
     * also appears in cityModelList.
     */
    private ArrayList<CityModel> commoncityModelList = new ArrayList<>();
    /**
     * Rebuilt from scratch in initBottomView. A set is used so that an id selected in several
     * lists counts once.
     */
    private Set<String> cityset = new HashSet<>();
    /**
     * Current search results. Its items are the same objects as in cityModelList, so toggling one
     * here changes the all tab directly.
     */
    private List<CityModel> citylList = new ArrayList<>();
    private SelectCommonCityAdapter selectCommonCityAdapter;
    private SelectAllCityFragment selectAllCityFragment;
    private SelectCommonCityFragment selectCommonCityFragment;
    /**
     * 0 while the tab view is shown, 1 while the search panel is shown. cleanDataSelect reads it
     * to decide whether to touch the search results.
     */
    private int nowshowview = 0;
    private int nowselect;
    private SelectCityBean cityBean;
    /**
     * Kept with a leading and trailing comma so contains(",id,") matches whole ids only. The tab
     * observers also reuse it as scratch, so after any tab click it no longer holds the ids passed
     * in.
     */
    private String cityids;

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_city_list;
    }

    @Override
    public void updateUI(int item) {
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Wrapping the extra in commas makes the contains checks in getcitylist exact. For
        // example, "5,12" becomes ",5,12,", which contains ",12," but not ",1,".
        cityids = getIntent().getStringExtra("cityids");
        cityids = "," + cityids + ",";
        // The fragments must exist before getcitylist, because its response handler calls
        // setCityModelList and refreshList on both.
        initTabLayout();
        qingchu_btn.setVisibility(View.GONE);
        getcitylist();
        nodata_view.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box turns the button label to 取消 and hides the no-data text. Any text
                // turns it to 搜索. onclick later branches on this label, so the label is the only
                // record of which mode the button is in.
                if (TxtUtil.isEmpty(editText.getText().toString())) {
                    tvEC.setText("取消");
                    nodata_view.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                } else {
                    tvEC.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result 888 is recognised, and it is just logged.
        if (resultCode == 888 && requestCode == 0) {
            Log.v("userlogin", "回调");
        }
    }

    /**
     * Called after every search, cancel or back, and builds a new adapter over whatever citylList
     * currently points to.
     */
    public void initRecyclerView() {
        nodata_view.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectCommonCityAdapter = new SelectCommonCityAdapter(citylList);
        selectCommonCityAdapter.setObserver(new Observer<Integer>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            // The argument is the clicked row position in citylList.
            @Override
            public void onNext(@io.reactivex.annotations.NonNull Integer s) {
                if (citylList.get(s).selected) {
                    citylList.get(s).selected = false;
                } else {
                    citylList.get(s).selected = true;
                }
                // Copies flags to the common list by matching names, not ids. The all list needs
                // no copy, because search results are the same objects held there.
                for (CityModel cityModel : citylList) {
                    for (int i = 0; i < commoncityModelList.size(); i++) {
                        if (commoncityModelList.get(i).getName().equals(cityModel.getName())) {
                            commoncityModelList.get(i).selected = cityModel.selected;
                        }
                    }
                }
                // Redraws both tabs so the copied flags show there, then recounts.
                selectCommonCityAdapter.notifyDataSetChanged();
                selectAllCityFragment.refreshList();
                selectCommonCityFragment.refreshList();
                initBottomView();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        recycler_view.setAdapter(selectCommonCityAdapter);
    }

    /**
     * Click handler for all six wired views, dispatched by view id. The views are bound through
     * the generated ViewBinder.
     */
    @OnClick({R.id.topback, R.id.topright, R.id.topbackview, R.id.baocun_btn, R.id.act_wxy_search_ec, R.id.qingchu_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback://返回
                finish();
                break;
            case R.id.topright://搜索
                // Swaps the tab area for the search panel. Later branches use nowshowview to know
                // which one is visible.
                select_line.setVisibility(View.GONE);
                searchre.setVisibility(View.VISIBLE);
                nowshowview = 1;
                break;
            case R.id.act_wxy_search_ec://搜索
                // Label 搜索 means run a search; any other label, the 取消 state, closes the panel.
                // The search keeps each entry of cityModelList whose name contains the trimmed
                // query, a case-sensitive substring test. Countries present only in the common
                // list are never found.
                if (tvEC.getText().toString().trim().equals("搜索")) {
                    List<CityModel> result = new ArrayList<>();
                    for (int i = 0; i < cityModelList.size(); i++) {
                        if (cityModelList.get(i).name.contains(editText.getText().toString().trim())) {
                            result.add(cityModelList.get(i));
                        }
                    }
                    // With no matches, the previous citylList and its adapter stay in place; only
                    // the no-data text is shown.
                    if (result.size() > 0) {
                        citylList = result;
                        initRecyclerView();
                    } else {
                        nodata_view.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                    }
                } else {
                    select_line.setVisibility(View.VISIBLE);
                    searchre.setVisibility(View.GONE);
                    nowshowview = 0;
                    // Cancel resets the results to an empty list and rebuilds the adapter so the
                    // panel shows nothing.
                    citylList = new ArrayList<>();
                    initRecyclerView();
                }
                break;
            case R.id.qingchu_btn:
                // Only the confirm action clears anything; the cancel action just hides the
                // dialog.
                new LemonHelloInfo()
                        .setTitle("")
                        .setContent("确定清除所选项？")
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
                                // Clears the passed-in ids and every selection, recounts (now
                                // zero), and redraws both tabs.
                                cityids = "";
                                cleanDataSelect();
                                initBottomView();
                                selectCommonCityFragment.refreshList();
                                selectAllCityFragment.refreshList();
                            }
                        }))
                        .show(SelectCityListActivity.this);
                break;
            case R.id.baocun_btn://保存
                // Collects selected all-list models first, then adds selected common-list models
                // whose id was not already collected, so a country picked in both lists is sent
                // once. slectcityid starts with a comma and each id is prefixed with one. For ids
                // 3 and 7 it ends as ",,3,7,", which contains ",7,".
                String slectcityid = ",";
                List<CityModel> citylist = new ArrayList<>();
                for (int i = 0; i < cityModelList.size(); i++) {
                    if (cityModelList.get(i).selected) {
                        citylist.add(cityModelList.get(i));
                        slectcityid = slectcityid + "," + cityModelList.get(i).getCityid();
                    }
                }
                slectcityid = slectcityid + ",";
                for (int i = 0; i < commoncityModelList.size(); i++) {
                    if (commoncityModelList.get(i).selected && !slectcityid.contains("," + commoncityModelList.get(i).getCityid() + ",")) {
                        citylist.add(commoncityModelList.get(i));
                    }
                }
                // More than 20 models shows a toast and keeps the screen open. Otherwise the list
                // is posted and the activity closes.
                if (citylist.size() > 20) {
                    showToast("所选国家不能超过20个");
                } else {
                    EventBus.getDefault().post(new SelectCityEvent(citylist));
                    finish();
                }
                break;
            case R.id.topbackview://返回
                select_line.setVisibility(View.VISIBLE);
                searchre.setVisibility(View.GONE);
                editText.setText("");
                citylList = new ArrayList<>();
                initRecyclerView();
                nowshowview = 0;
                break;
        }
    }


    /**
     * 初始化底部信息
     */
    private void initBottomView() {
        // Counts the union of selected ids across search results, the all list and the common
        // list. For example, id 7 selected in both tab lists counts once. A nonzero count shows
        // qingchu_btn, switches baocun_btn to the first style with tag 2, and prints the count.
        // Zero hides qingchu_btn, uses the other style and sets tag 1.
        nowselect = 0;
        cityset = new HashSet<>();
        for (int i = 0; i < citylList.size(); i++) {
            if (citylList.get(i).selected) {
                cityset.add(citylList.get(i).getCityid());
            }
        }

        for (int i = 0; i < cityModelList.size(); i++) {
            if (cityModelList.get(i).selected) {
                cityset.add(cityModelList.get(i).getCityid());
            }
        }
        for (int i = 0; i < commoncityModelList.size(); i++) {
            if (commoncityModelList.get(i).selected) {
                cityset.add(commoncityModelList.get(i).getCityid());
            }
        }
        nowselect = cityset.size();
        if (nowselect > 0) {
            qingchu_btn.setVisibility(View.VISIBLE);
            baocun_btn.setBackgroundResource(R.drawable.baohu_baocun_bg);
            baocun_btn.setTextColor(getResources().getColor(R.color.white));
            baocun_btn.setTag(2);
        } else {
            qingchu_btn.setVisibility(View.GONE);
            baocun_btn.setBackgroundResource(R.drawable.baohu_baocun1_bg);
            baocun_btn.setTextColor(getResources().getColor(R.color.app_txt_explain));
            baocun_btn.setTag(1);
        }
        now_select_count.setText("" + nowselect);
    }

    /**
     * 清除所选
     */
    private void cleanDataSelect() {
        // Clears the flags in both tab lists. Search results are cleared only while the search
        // panel is showing. The adapter is null until initRecyclerView has run once, hence the
        // null check.
        for (int i = 0; i < commoncityModelList.size(); i++) {
            commoncityModelList.get(i).selected = false;
        }
        for (int i = 0; i < cityModelList.size(); i++) {
            cityModelList.get(i).selected = false;
        }
        nowselect = 0;
        cityset = new HashSet<>();
        if (nowshowview == 1) {
            for (int i = 0; i < citylList.size(); i++) {
                citylList.get(i).selected = false;
            }
            if (selectCommonCityAdapter != null) {
                selectCommonCityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 接收选择国家
     *
     * @param messageEvent 选择数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SelectCityEvent messageEvent) {
        EventBus.getDefault().post(new SelectCityEvent(messageEvent.getCityModelList()));
        finish();
    }

    /**
     * 用Fragment设置tab.
     */
    private void initTabLayout() {
        // The two tabs and fragmentList are added in the same order, so page 0 is the common
        // fragment and page 1 the all fragment. onPageSelected relies on that order.
        List<String> tabList = new ArrayList<>();
        tabList.add("常用");
        tabList.add("全部");

        List<Fragment> fragmentList = new ArrayList<>();
        selectCommonCityFragment = new SelectCommonCityFragment();
        selectCommonCityFragment.setObserver(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Makes the all list follow the common list. The first pass clears, in the all list,
            // each id that is unselected in the common list. The second pass sets each id selected
            // in either list. Example: common has 3 selected and 5 unselected, and all has 5 and 9
            // selected. The first string ",5," clears 5, and the second ",3,9," selects 3 and 9.
            // Ids found only in the all list keep their flag.
            @Override
            public void onNext(Integer integer) {
                cityids = "";
                for (CityModel cityModel : commoncityModelList) {
                    if (!cityModel.selected) {
                        cityids = cityids + "," + cityModel.cityid;
                    }
                }
                cityids = cityids + ",";
                for (int i = 0; i < cityModelList.size(); i++) {
                    if (cityids.contains("," + cityModelList.get(i).cityid + ",")) {
                        cityModelList.get(i).selected = false;
                    }
                }
                cityids = "";
                for (CityModel cityModel : commoncityModelList) {
                    if (cityModel.selected) {
                        cityids = cityids + "," + cityModel.cityid;
                    }
                }
                for (CityModel cityModel : cityModelList) {
                    if (cityModel.selected) {
                        cityids = cityids + "," + cityModel.cityid;
                    }
                }
                cityids = cityids + ",";
                for (int i = 0; i < cityModelList.size(); i++) {
                    if (cityids.contains("," + cityModelList.get(i).cityid + ",")) {
                        cityModelList.get(i).selected = true;
                    }
                }
                initBottomView();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        tabLayout.addTab(tabLayout.newTab().setText(tabList.get(0)));
        fragmentList.add(selectCommonCityFragment);


        selectAllCityFragment = new SelectAllCityFragment();
        selectAllCityFragment.setObserver(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // Mirror of the common tab observer: the same two passes, with the common list now
                // following the all list.
                cityids = "";
                for (CityModel cityModel : cityModelList) {
                    if (!cityModel.selected) {
                        cityids = cityids + "," + cityModel.cityid;
                    }
                }
                cityids = cityids + ",";
                for (int i = 0; i < commoncityModelList.size(); i++) {
                    if (cityids.contains("," + commoncityModelList.get(i).cityid + ",")) {
                        commoncityModelList.get(i).selected = false;
                    }
                }


                cityids = "";
                for (CityModel cityModel : cityModelList) {
                    if (cityModel.selected) {
                        cityids = cityids + "," + cityModel.cityid;
                    }
                }
                for (CityModel cityModel : commoncityModelList) {
                    if (cityModel.selected) {
                        cityids = cityids + "," + cityModel.cityid;
                    }
                }
                cityids = cityids + ",";
                for (int i = 0; i < commoncityModelList.size(); i++) {
                    if (cityids.contains("," + commoncityModelList.get(i).cityid + ",")) {
                        commoncityModelList.get(i).selected = true;
                    }
                }
                initBottomView();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        tabLayout.addTab(tabLayout.newTab().setText(tabList.get(1)));
        fragmentList.add(selectAllCityFragment);


        // Both tabs were already added by hand, and setupWithViewPager then rebuilds them from the
        // adapter's titles.
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
        // Switching pages refreshes the page that becomes visible, so flags changed on the other
        // tab or in search show up.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    selectCommonCityFragment.refreshList();
                } else {
                    selectAllCityFragment.refreshList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns this activity as the Context for adapters and the network and cache helpers.
     */
    private Context getActivity() {
        return this;
    }

    /**
     * 获取国家列表
     */
    private void getcitylist() {
        // Two steps: fetch a token, then request country data with it. Code 0 means success at
        // each step. Any other code ends silently, and an error at either step reports no network.
        HttpCRMProxy.getInstance(getActivity()).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                if (requestData.getCode() == 0) {
                    // The second request sends the cached user's id and user type along with the
                    // token just received.
                    HttpCRMProxy.getInstance(getActivity()).getCountryData(UserCache.getInstance(getActivity()).getUserMsg().getId(), UserCache.getInstance(getActivity()).getUserMsg().getUserType(),
                            requestData.getToken(), new Observer<RequestData>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RequestData requestData) {
                                    // Logs the whole response as JSON.
                                    Log.v("userlogin", JSONObject.toJSONString(requestData));
                                    if (requestData.getCode() == 0) {
                                        // Only the "class" key in the raw JSON text, not values,
                                        // becomes "classX" before parsing into
                                        // SelectCityBean.
                                        cityBean = JSONObject.parseObject(requestData.getData().replaceAll("\"class\"\\s*:", "\"classX\":"), SelectCityBean.class);
                                        // defarea entries fill the all list and usearea entries
                                        // fill the common list. Each entry starts unselected and
                                        // is marked selected if ",id," appears in cityids, which
                                        // restores the caller's earlier picks.
                                        for (int i = 0; i < cityBean.getDefarea().size(); i++) {
                                            CityModel cityModel = new CityModel(cityBean.getDefarea().get(i).getFirst_letter()
                                                    , cityBean.getDefarea().get(i).getName(), cityBean.getDefarea().get(i).getId(), false);
                                            if (cityids.contains("," + cityModel.cityid + ",")) {
                                                cityModel.selected = true;
                                            }
                                            cityModelList.add(cityModel);
                                        }
                                        for (int i = 0; i < cityBean.getUsearea().size(); i++) {
                                            CityModel cityModel = new CityModel(cityBean.getUsearea().get(i).getFirst_letter()
                                                    , cityBean.getUsearea().get(i).getName(), cityBean.getUsearea().get(i).getId(), false);
                                            if (cityids.contains("," + cityModel.cityid + ",")) {
                                                cityModel.selected = true;
                                            }
                                            commoncityModelList.add(cityModel);
                                        }
                                        // Both lists are passed to the fragments and their lists
                                        // are built only now, after the data has arrived. The
                                        // selection count is then set from the restored picks.
                                        selectAllCityFragment.setCityModelList(cityModelList);
                                        selectAllCityFragment.initRecyclerView();
                                        selectCommonCityFragment.setCityModelList(commoncityModelList);
                                        selectCommonCityFragment.initRecyclerView();
                                        initBottomView();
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
}
