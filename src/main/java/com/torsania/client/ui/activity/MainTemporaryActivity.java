package com.torsania.client.ui.activity;

import com.torsania.client.R;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.receiver.LoginEvent;
import com.torsania.client.ui.fragment.HomeTemporaryFragment;
import com.torsania.client.ui.fragment.UserTemPoraryCenterFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 of the other user types: tabs 首页 and 我的, one fragment shown at a time. A user who is
 * of type "1" after a login is moved to MainActivity.
 */
public class MainTemporaryActivity extends MainActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_main_temporary;
    }

    @Override
    protected int[] tabIds() {
        return new int[]{R.id.main_tab_home, R.id.main_tab_user};
    }

    @Override
    protected BaseFragment[] newTabs() {
        return new BaseFragment[]{new HomeTemporaryFragment(), new UserTemPoraryCenterFragment()};
    }

    @Override
    protected void setHomeCallBack(BaseFragment[] tabs) {
        ((UserTemPoraryCenterFragment) tabs[1]).homeCallBack = this;
    }

    /** A brand member (type "1") belongs on MainActivity. */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        User user = UserCache.getInstance(this).getUserMsg();
        if (!BaseUtility.isNull(user) && "1".equals(user.getUserType())) {
            startActivity(MainActivity.class);
            finish();
        }
    }
}
