/*
 * Shows the review center as two swipeable tabs, each backed by its own UserOrderListFragment.
 * initData hides the filter and search labels and reads which tab to open from the "show" extra.
 * initTabLayout then creates tabs and fragments in the same loop, so a tab's index matches its
 * fragment's index. It hands both lists to TabFragmentAdapter and links the tab strip to the
 * pager.
 */
package com.torsania.client.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.bean.OrderTypeBean;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.activity.user.fragment.UserOrderListFragment;
import com.torsania.client.ui.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserOrderCommentListActivity extends BaseSlideActivity {


    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.to_shaixuan)
    TextView to_shaixuan;
    @Bind(R.id.tosearch)
    TextView tosearch;

    private List<OrderTypeBean> allorderTypeBeans = new ArrayList<>();
    //屏幕宽度
    private int mScreenWidth = 0;
    private int nowselecttype = 0;
    //当前显示的tab
    private int nowshow = 0;
    private List<UserOrderListFragment> fragmentList = new ArrayList<>();
    private int viewpagershow = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_order_list;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("评价中心");
        to_shaixuan.setVisibility(View.GONE);
        tosearch.setVisibility(View.GONE);
        // The extra is a string. When present it goes through Integer.parseInt, so a non-numeric
        // value throws NumberFormatException. A missing or empty extra leaves nowshow at 0, the
        // first tab.
        if (!BaseUtility.isNull(getIntent().getStringExtra("show")))
            nowshow = Integer.parseInt(getIntent().getStringExtra("show"));
        initTabLayout();
    }

    @OnClick({R.id.to_shaixuan, R.id.topback})
    public void onclick(View view) {
        // Only the back button id is handled. A tap on the filter label reaches this method too
        // but matches no case.
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    @OnClick({R.id.topback})
    public void toback(View view) {
        finish();
    }


    private void initTabLayout() {
        List<String> tabList = new ArrayList<String>();
        tabList.add("待评价");
        tabList.add("已评价");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            UserOrderListFragment commentListFragment = new UserOrderListFragment();
            // Tab 0 loads orders with comment status "2" and tab 1 with "1"; both use an empty
            // order status.
            if (i == 0) {
                commentListFragment.setCommentStatus("2");
                commentListFragment.setOrderStatus("");

            } else {
                commentListFragment.setCommentStatus("1");
                commentListFragment.setOrderStatus("");
            }
            fragmentList.add(commentListFragment);
        }
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        //给ViewPager添加适配器
        viewPager.setAdapter(fragmentAdapter);
        //将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
        //给TabLayout添加适配器
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        // Runs after the adapter is set, so index nowshow exists. With two tabs, the valid values
        // are 0 and 1.
        viewPager.setCurrentItem(nowshow);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
