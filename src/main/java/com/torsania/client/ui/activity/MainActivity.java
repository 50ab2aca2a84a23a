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
import com.torsania.client.ui.activity.brandprotect.ProtectReadmeActivity;
import com.torsania.client.ui.activity.brandprotect.ProtectSchemeActivity;
import com.torsania.client.ui.activity.news.NewsListActivity;
import com.torsania.client.ui.activity.patent.PatentExperience2Activity;
import com.torsania.client.ui.activity.patent.PatentExperienceActivity;
import com.torsania.client.ui.activity.tool.brand.CreateBrandActivity;
import com.torsania.client.ui.activity.user.UserExpertListActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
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
 * (HomeCallBack) and refreshes the shown tab after a login. Above the tab bar stand the entries of
 * the screens that no tab opens (main_entries), by the area of their page codes: the home's with
 * the first tab, the account's with the last.
 */
public class MainActivity extends BaseSlideActivity implements HomeCallBack {
    private TextView[] tabViews;
    private BaseFragment[] fragments;
    private int nowtab = -1;
    private static final int[] ENTRIES = {R.id.main_entry_business, R.id.main_entry_news, R.id.main_entry_protect,
            R.id.main_entry_readme, R.id.main_entry_patent, R.id.main_entry_patent2, R.id.main_entry_brand,
            R.id.main_entry_experts, R.id.main_entry_order_msg, R.id.main_entry_mail_msg};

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
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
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
        Intent entry = entry(v, clickID);
        if (entry != null) {
            startActivity(entry);
        }
    }

    /**
     * The start of an entry of main_entries, or null for another view. The screens of the user's
     * own data ask for a login first, as the account tab does; the label is the title of the
     * screens that take one.
     */
    private Intent entry(View v, int clickID) {
        Intent intent;
        if (clickID == R.id.main_entry_business) {
            return new Intent(this, BusinessIntroductionAvtivity.class).putExtra("title", ((TextView) v).getText().toString())
                    .putExtra("url", new com.torsania.client.base.wxy.http.HttpProxy(this).getAPPUrl() + "files/intro.html");
        } else if (clickID == R.id.main_entry_news) {
            return new Intent(this, NewsListActivity.class).putExtra("title", ((TextView) v).getText().toString()).putExtra("type", "1");
        } else if (clickID == R.id.main_entry_readme) {
            return new Intent(this, ProtectReadmeActivity.class);
        } else if (clickID == R.id.main_entry_protect) {
            intent = new Intent(this, ProtectSchemeActivity.class);
        } else if (clickID == R.id.main_entry_patent) {
            intent = new Intent(this, PatentExperienceActivity.class);
        } else if (clickID == R.id.main_entry_patent2) {
            intent = new Intent(this, PatentExperience2Activity.class);
        } else if (clickID == R.id.main_entry_brand) {
            intent = new Intent(this, CreateBrandActivity.class);
        } else if (clickID == R.id.main_entry_experts) {
            intent = new Intent(this, UserExpertListActivity.class);
        } else if (clickID == R.id.main_entry_order_msg || clickID == R.id.main_entry_mail_msg) {
            intent = new Intent(this, InfoListActivity.class).putExtra("title", ((TextView) v).getText().toString())
                    .putExtra("apptype", clickID == R.id.main_entry_order_msg ? "1" : "2").putExtra("show", "0");
        } else {
            return null;
        }
        return BaseUtility.isNull(UserCache.getInstance(this).getUserMsg()) ? new Intent(this, UserLoginActivity.class) : intent;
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
        findViewById(R.id.main_home_entries).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_user_entries).setVisibility(index == fragments.length - 1 ? View.VISIBLE : View.GONE);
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
