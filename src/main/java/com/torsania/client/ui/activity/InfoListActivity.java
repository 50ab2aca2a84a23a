/*
 * Shows messages in two tabs, all and unread, each an InfoListFragment inside a ViewPager, and can
 * mark every message as read. initData sets the title from the Intent and reads apptype and the
 * starting tab. initTabLayout then builds the fragments and the pager. The tosearch button opens a
 * ShowReadedPopup whose callback calls readAll. A server reply with code 1 refreshes every
 * fragment kept in fragmentList.
 */
package com.torsania.client.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.adapter.TabFragmentAdapter;
import com.torsania.client.ui.customui.ShowReadedPopup;
import com.torsania.client.ui.fragment.InfoListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InfoListActivity extends BaseSlideActivity {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Overwritten in initData by the "apptype" extra, which is null when that extra is absent;
     * passed to each fragment and to msgReadAll.
     */
    private String apptype = "";
    /**
     * Index of the tab opened first; stays 0 unless the "show" extra is present.
     */
    private int nowshow = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText(getIntent().getStringExtra("title"));
        apptype = getIntent().getStringExtra("apptype");
        if (!BaseUtility.isNull(getIntent().getStringExtra("show"))) {
            // "show" must be a decimal integer string, or parseInt throws NumberFormatException;
            // "1" opens the second tab, and ViewPager clamps an out-of-range index to a valid tab.
            nowshow = Integer.parseInt(getIntent().getStringExtra("show"));
        }
        initTabLayout();
    }

    /**
     * Keeps the fragments after the adapter is built so readAll can refresh each of them.
     */
    List<InfoListFragment> fragmentList = new ArrayList<>();

    //初始化头部的Tab盒子
    private void initTabLayout() {
        List<String> tabList = new ArrayList<>();
        tabList.add("全部消息");
        tabList.add("未读消息");
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            InfoListFragment userOrderListFragment = new InfoListFragment();
            // Only the second tab gets isRead "0"; the first keeps the fragment's default value.
            if (i == 1) {
                userOrderListFragment.isRead = "0";
            }
            userOrderListFragment.apptype = apptype;
            fragmentList.add(userOrderListFragment);
        }
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(fragmentAdapter);
        // Links tab taps and page swipes both ways, with titles taken from the adapter.
        // setCurrentItem comes last because the pager has no pages until its adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        viewPager.setCurrentItem(nowshow);
    }

    @OnClick({R.id.topback,R.id.tosearch})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.tosearch:
                // The popup reports its choice through onNext, the only callback here that does
                // anything, and it drops down below the tapped view.
                ShowReadedPopup popupWindow = (ShowReadedPopup) new ShowReadedPopup(InfoListActivity.this, new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        readAll();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }).createPopup();
                popupWindow.showAsDropDown(view);
                break;
        }
    }

    /**
     * 将全部消息标记为已读状态
     */
    private void readAll() {
        // Sends the mark-all-read request for this apptype. A reply with code 1 makes every
        // fragment reload through onRefresh; any other code, or an error, leaves them unchanged.
        HttpProxy.getInstance(this).msgReadAll(apptype, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        fragmentList.get(i).onRefresh();
                    }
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
}
