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
import com.torsania.client.ui.fragment.HomeTemporaryFragment;
import com.torsania.client.ui.fragment.UserTemPoraryCenterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 首页 of the other user types: tabs 首页 and 我的, one fragment shown at a time. A user who is
 * of type "1" after a login is moved to MainActivity.
 */
public class MainTemporaryActivity extends BaseSlideActivity implements HomeCallBack {
    private static final String TAG_TAB = "main_temporary_tab";
    private TextView[] tabViews;
    private BaseFragment[] fragments;
    private int nowtab = -1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_main_temporary;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tabViews = new TextView[]{(TextView) findViewById(R.id.main_temporary_tab_home), (TextView) findViewById(R.id.main_temporary_tab_user)};
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBus.getDefault().register(this);
        fragments = new BaseFragment[]{new HomeTemporaryFragment(), new UserTemPoraryCenterFragment()};
        // After a re-creation the fragment manager already holds the tabs it restored.
        for (int i = 0; i < fragments.length; i++) {
            BaseFragment old = (BaseFragment) getSupportFragmentManager().findFragmentByTag(TAG_TAB + i);
            if (old != null) {
                fragments[i] = old;
            }
        }
        ((UserTemPoraryCenterFragment) fragments[1]).homeCallBack = this;
        showTab(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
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
            ft.add(R.id.main_temporary_content, fragments[index], TAG_TAB + index);
        }
        ft.commitNowAllowingStateLoss();
        nowtab = index;
        if (added) {
            fragments[index].onFragmentResume();
        }
    }

    /**
     * type 1: a contact (map keys name, mob, tel) in the call popup; type 2: the hotline.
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

    /** A brand member (type "1") belongs on MainActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        User user = UserCache.getInstance(this).getUserMsg();
        if (!BaseUtility.isNull(user) && "1".equals(user.getUserType())) {
            startActivity(MainActivity.class);
            finish();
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
