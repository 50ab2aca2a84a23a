/*
 * Provides a search screen that shows saved search terms as tappable chips and runs the typed
 * keyword against four tabbed result lists. initData builds the tabs first, loads stored history
 * rows with state "6" into the flow layout, and wires up the edit box. A search can be started
 * from the quxiao_tv button, the Enter key or a history chip, and each one hides the history area,
 * shows the tabs and calls initFragmentData. That call passes the current text to the fragment of
 * the tab held in nowshow and refreshes it, and selecting another tab repeats this for that tab.
 */
package com.torsania.client.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertBean;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.db.SQLManager;
import com.torsania.client.db.SearchHis;
import com.torsania.client.db.SearchHisDao;
import com.torsania.client.ui.activity.user.fragment.UserCaseListFragment;
import com.torsania.client.ui.activity.user.fragment.UserMailRecordListFragment;
import com.torsania.client.ui.activity.user.fragment.UserOfficialArticleListFragment;
import com.torsania.client.ui.activity.user.fragment.UserOrderListFragment;
import com.torsania.client.ui.adapter.ExpertAdapter;
import com.torsania.client.ui.adapter.TabFragmentAdapter;
import com.torsania.client.ui.fragment.SearchExpertFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchAllActivity extends BaseSlideActivity {

    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.sousuo_et)
    EditText sousuo_et;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.lishi_lin)
    LinearLayout lishi_lin;
    @Bind(R.id.textvone)
    TextView textvone;
    @Bind(R.id.linear)
    LinearLayout linear;
    int length;
    /**
     * Pages in tab order. The list is filled once in initTabLayout and handed to the pager
     * adapter, so its order must match tabList.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private UserOrderListFragment userOrderListFragment;  //用户订单
    private UserMailRecordListFragment userMailRecordListFragment;  //邮寄记录
    private UserOfficialArticleListFragment userOfficialArticleListFragment;  //官文
    private UserCaseListFragment userCaseListFragment;  //个人档案
    private SearchExpertFragment searchExpertFragment; //找专家
    private SearchHisDao searchHisDao;
    private List<SearchHis> searchHises = new ArrayList<>();
    /**
     * Index 0 to 3 of the selected tab, which picks the fragment in initFragmentData; it starts at
     * 0 to match the pager's first page.
     */
    private int nowshow = 0; // 当前选中的标签页
    private List<ExpertBean.RowsBean> rowsBeans = new ArrayList<>();
    private ExpertAdapter expertAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_all;
    }

    /**
     * One handler serves both the quxiao_tv button and the delete icon, and the view id tells them
     * apart.
     */
    @OnClick({R.id.quxiao_tv, R.id.deletc_img})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.quxiao_tv:
                // The TextWatcher in initData sets this label to "取消" when the trimmed box is
                // empty and to "搜索" otherwise, so the screen closes only when there is nothing to
                // search.
                if (quxiao_tv.getText().toString().trim().equals("取消")) {

                    finish();

                } else {
                    // The trimmed text is saved as a new row with state "6", the state that
                    // initData and the delete case filter on. Nothing checks for an existing row,
                    // so repeating a term stores it again. No chip is added now; the term appears
                    // on the next visit.
                    SearchHis searchHis = new SearchHis();
                    searchHis.setName(sousuo_et.getText().toString().trim());
                    searchHis.setState("6");
                    searchHisDao.save(searchHis);
                    // These five visibility changes are repeated for the Enter key and for chip
                    // taps, so keep all three copies in step when changing the layout.
                    lishi_lin.setVisibility(View.GONE);
                    textvone.setVisibility(View.GONE);
                    linear.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    initFragmentData();
                }
                break;

            case R.id.deletc_img:

                // Only SearchHis rows with state "6", the ones this screen shows, are removed.
                searchHisDao.deleteInTx(searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("6")).list());
                // After the chips are cleared, textvone and linear are shown in place of the
                // history list, the same state initData sets when no history exists.
                flowLayout.removeAllViews();
                lishi_lin.setVisibility(View.GONE);
                textvone.setVisibility(View.VISIBLE);
                linear.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.topback})
    public void toback(View v) {
        this.finish();

    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTabLayout();
        //弹出键盘
        BaseUtility.showSoftInputFromWindow(this, sousuo_et);
        // 编辑框内容变化
        sousuo_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses trimmed text, so input of only spaces counts as empty and keeps
                // the "取消" label.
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
        //监听回车事件
        sousuo_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of Enter is acted on, so one press runs one search
                // rather than one for down and one for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏虚拟键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchAllActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (BaseUtility.isNull(sousuo_et.getText().toString().trim())) {
                        ToastUtil.releaseShow(SearchAllActivity.this, "请输入关键字");
                    } else {
                        SearchHis searchHis = new SearchHis();
                        searchHis.setName(sousuo_et.getText().toString().trim());
                        searchHis.setState("6");
                        searchHisDao.save(searchHis);
                        lishi_lin.setVisibility(View.GONE);
                        textvone.setVisibility(View.GONE);
                        linear.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        initFragmentData();
                    }

                }
                // Returning false leaves every key, including Enter, to the edit box's normal
                // handling as well.
                return false;
            }
        });
        searchHisDao = SQLManager.getInstance().getNewSession().getSearchHisDao();
        searchHisDao = SQLManager.getInstance().getNewSession().getSearchHisDao();
        // Rows come back in query order, and each one becomes a chip through addHis.
        searchHises = searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("6")).list();
        if (searchHises != null & searchHises.size() > 0) {

            for (int i = 0; i < searchHises.size(); i++) {
                addHis(searchHises.get(i).getName());
            }
        } else {
            lishi_lin.setVisibility(View.GONE);
            textvone.setVisibility(View.VISIBLE);
            linear.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 before truncating,
     * which rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This is the inverse rounding of dip2px; for example, 99px at density 3.0 gives 33.0 +
        // 0.5 = 33.5, which truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Builds a one-line chip 33dp high with 10dp side margins and 15dp horizontal padding
     * (vertical padding is 5 raw pixels), then adds it to flowLayout. Tapping the chip searches
     * for its name without saving a new history row.
     */
    private void addHis(final String name) {

        int ranHeight = dip2px(SearchAllActivity.this, 33);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
        lp.setMargins(dip2px(SearchAllActivity.this, 10), 0, dip2px(SearchAllActivity.this, 10), 0);
        TextView tv = new TextView(SearchAllActivity.this);
        tv.setPadding(dip2px(SearchAllActivity.this, 15), 5, dip2px(SearchAllActivity.this, 15), 5);
        tv.setBackgroundResource(R.drawable.expert_sousuo_lis_background);
        tv.setTextColor(Color.parseColor("#484848"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int i = (int) (length * Math.random());
        tv.setText(name);

        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        flowLayout.specifyLines(2);
        flowLayout.addView(tv, lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text also fires the TextWatcher, so the button label switches to
                // "搜索" for a non-empty name before the search runs.
                sousuo_et.setText(name);
                lishi_lin.setVisibility(View.GONE);
                textvone.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                initFragmentData();
            }
        });
    }


    //获取context
    private Context getActivity() {
        return this;
    }

    /**
     * Tab titles and fragments are paired by index: 0 orders, 1 archive, 2 official articles, 3
     * mail records. The if chain tests i == 2 before i == 1, but each fragment is appended in loop
     * order, so fragmentList index still matches tab index. Each fragment starts with the same
     * fixed keyword string before anything is typed.
     */
    private void initTabLayout() {
        List<String> tabList = new ArrayList<>();
        tabList.add("订单");
        tabList.add("档案");

        tabList.add("官文");
        tabList.add("邮寄记录");

        for (int i = 0; i < tabList.size(); i++) {
            if (i == 0) {
                userOrderListFragment = new UserOrderListFragment();
                userOrderListFragment.setKeyword("whjwoiwjowjdshdygwywgywg");
                fragmentList.add(userOrderListFragment);
            } else if (i == 2) {
                userOfficialArticleListFragment = new UserOfficialArticleListFragment();
                userOfficialArticleListFragment.setKeyword("whjwoiwjowjdshdygwywgywg");
                fragmentList.add(userOfficialArticleListFragment);
            } else if (i == 1) {
                userCaseListFragment = new UserCaseListFragment();
                userCaseListFragment.setKeyword("whjwoiwjowjdshdygwywgywg");
                fragmentList.add(userCaseListFragment);
            } else {
                userMailRecordListFragment = new UserMailRecordListFragment();
                userMailRecordListFragment.setKeyword("whjwoiwjowjdshdygwywgywg");
                // status is set to "-1" here and again in initFragmentData before each refresh of
                // this fragment.
                userMailRecordListFragment.status = "-1";
                fragmentList.add(userMailRecordListFragment);
            }
        }
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(tabFragmentAdapter);
        // With four pages, a limit of 3 keeps every other page alive, so all four fragment fields
        // stay attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(tabFragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab refreshes it with whatever is in the box at that moment. Before
                // any search has been made, that text may be empty.
                nowshow = position;
                Log.v("userlogin", position + "-----------aaaaa---------");
                initFragmentData();
            }
        });

    }
    /**
     * Every case copies the trimmed box text into the fragment for the selected tab, refreshes it,
     * and records a statistics event whose code depends on the tab. A nowshow value outside 0 to 3
     * does nothing.
     */
    private void initFragmentData() {
        switch (nowshow) {
            case 0:
                userOrderListFragment.setKeyword(sousuo_et.getText().toString().trim());
                userOrderListFragment.onRefresh();
                //数据统计
                DataStatisticsUtils.getInstance(this).clickActivity("2002003");
                break;
            case 1:
                userCaseListFragment.setKeyword(sousuo_et.getText().toString().trim());
                userCaseListFragment.onRefresh();

                //数据统计
                DataStatisticsUtils.getInstance(this).clickActivity("2002004");
                break;
            case 2:

                userOfficialArticleListFragment.setKeyword(sousuo_et.getText().toString().trim());
                userOfficialArticleListFragment.onRefresh();

                //数据统计
                DataStatisticsUtils.getInstance(this).clickActivity("2002005");

                break;
            case 3:

                userMailRecordListFragment.setKeyword(sousuo_et.getText().toString().trim());
                userMailRecordListFragment.status = "-1";
                userMailRecordListFragment.onRefresh();

                //数据统计
                DataStatisticsUtils.getInstance(this).clickActivity("2002007");

                break;
            default:
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // closeKeybord runs for sousuo_et both here and in finish, which also covers a destroy
        // that does not go through finish.
        closeKeybord(sousuo_et, SearchAllActivity.this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The keyboard call comes before super.finish(), while the activity and its window are
        // still alive.
        closeKeybord(sousuo_et, SearchAllActivity.this);
        super.finish();
    }
}
