package com.torsania.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.callback.HomeCallBack;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.ui.activity.AppManager;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.receiver.LoginEvent;
import com.torsania.client.ui.fragment.ExpertFragment;
import com.torsania.client.ui.fragment.HomeFragment;
import com.torsania.client.ui.fragment.UserCenterFragment;
import com.torsania.client.ui.fragment.WXYSearchHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 首页 of brand members (user type "1"), also the start screen after the splash and the guide:
 * tabs 首页, 专家, 专利检索 and 我的, one fragment shown at a time. It dials for the tabs
 * (HomeCallBack) and refreshes the shown tab after a login.
 */
public class MainActivity extends BaseSlideActivity implements HomeCallBack {
    private TextView[] tabViews;
    private BaseFragment[] fragments;
    private int nowtab = -1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int[] ids = tabIds();
        tabViews = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            tabViews[i] = (TextView) findViewById(ids[i]);
        }
    }

    protected int[] tabIds() {
        return new int[]{R.id.main_tab_home, R.id.main_tab_expert, R.id.main_tab_search, R.id.main_tab_user};
    }

    protected BaseFragment[] newTabs() {
        return new BaseFragment[]{new HomeFragment(), new ExpertFragment(), new WXYSearchHomeFragment(), new UserCenterFragment()};
    }

    /** The tabs that dial get this screen as their HomeCallBack. */
    protected void setHomeCallBack(BaseFragment[] tabs) {
        ((HomeFragment) tabs[0]).homeCallBack = this;
        ((UserCenterFragment) tabs[3]).homeCallBack = this;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBus.getDefault().register(this);
        fragments = newTabs();
        // After a re-creation the fragment manager already holds the tabs it restored.
        for (int i = 0; i < fragments.length; i++) {
            BaseFragment old = (BaseFragment) getSupportFragmentManager().findFragmentByTag(getLocalClassName() + i);
            if (old != null) {
                fragments[i] = old;
            }
        }
        setHomeCallBack(fragments);
        showTab(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
    }

    /**
     * The mirror of HomeTemporaryFragment's move: a cached user who is not a brand member (type "1")
     * belongs on MainTemporaryActivity, which extends this screen and stays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        User user = UserCache.getInstance(this).getUserMsg();
        if (!(this instanceof MainTemporaryActivity) && !BaseUtility.isNull(user) && !"1".equals(user.getUserType())) {
            startActivity(MainTemporaryActivity.class);
            AppManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onClick(View v, int clickID) {
        for (int i = 0; i < tabViews.length; i++) {
            if (clickID == tabViews[i].getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Shows tab index and hides the others. A tab shown again gets onFragmentResume, since
     * showing a hidden fragment does not resume it.
     */
    private void showTab(int index) {
        if (index == nowtab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.app_main_color : R.color.app_txt_explain));
            if (i != index && fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
        }
        boolean added = fragments[index].isAdded();
        if (added) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.main_content, fragments[index], getLocalClassName() + index);
        }
        ft.commitNowAllowingStateLoss();
        nowtab = index;
        if (added) {
            fragments[index].onFragmentResume();
        }
    }

    /**
     * type 1: the counselor or a contact (map keys name, mob, tel) in the call popup; type 2: the hotline.
     */
    @Override
    public void callPhone(int type, Map<String, String> map) {
        if (type == 1) {
            Intent intent = new Intent(this, HomeCallPhoneActivity.class);
            intent.putExtra("name", map.get("name"));
            intent.putExtra("phone", map.get("mob"));
            intent.putExtra("tel", map.get("tel"));
            startActivity(intent);
        } else if (type == 2) {
            startActivity(CallUsActivity.class);
        }
    }

    /** After a login the shown tab reloads; the hidden ones reload when this screen resumes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (nowtab >= 0) {
            fragments[nowtab].onFragmentResume();
        }
    }

    @Override
    public void onBackPressed() {
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
