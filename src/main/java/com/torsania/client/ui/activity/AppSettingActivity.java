/*
 * Settings screen with account, cache, feedback and about rows, an on/off switch kept in the user
 * cache, and a logout button. initData fills the rows and restores the switch before attaching its
 * listener. Taps on the rows and buttons reach onclick, which branches on view id. The account row
 * opens a sub-screen for a result, and onActivityResult logs out when that screen asks for it.
 * onResume closes the screen whenever no user is cached.
 */
package com.torsania.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.application.ExceptionApplication;
import com.torsania.client.base.db.DataCleanManager;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.customui.UserMesageItemView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.suke.widget.SwitchButton;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class AppSettingActivity extends BaseSlideActivity {

    @Bind(R.id.switch_button)
    SwitchButton switch_button;
    @Bind(R.id.zhanghao_msg)
    UserMesageItemView zhanghao_msg;
    @Bind(R.id.qingchu_nmsg)
    UserMesageItemView qingchu_nmsg;
    @Bind(R.id.jianyi_msg)
    UserMesageItemView jianyi_msg;
    @Bind(R.id.guanyu_msg)
    UserMesageItemView guanyu_msg;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.zhanghao_line)
    View zhanghao_line;

    @Override
    public int getLayoutID() {
        return R.layout.activity_app_setting;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("设置");
        // Only the cache row passes a value as the third initView argument; the other rows pass
        // empty texts and 0.
        zhanghao_msg.initView("账号与安全", "", "", 0);
        zhanghao_msg.setTextColor(R.color.search_item_color);
        // If measuring the cache throws, initView is skipped for this row and it keeps its layout
        // state; the colour call below still runs.
        try {
            qingchu_nmsg.initView("清除缓存", "", DataCleanManager.getTotalCacheSize(this), 0);
        } catch (Exception e) {

        }
        qingchu_nmsg.setTextColor(R.color.search_item_color);
        jianyi_msg.initView("建议反馈", "", "", 0);
        jianyi_msg.setTextColor(R.color.search_item_color);
        guanyu_msg.initView("关于我们", "", "", 0);
        guanyu_msg.setTextColor(R.color.search_item_color);
        // No stored value counts as on: "open" is saved and the switch keeps its layout default.
        // Otherwise the switch is checked only when the value equals "open", so "close" or
        // anything else shows it off.
        if (BaseUtility.isNull(UserCache.getInstance(this).getTXDate())) {
            UserCache.getInstance(this).addTXDate("open");
        } else {
            if (UserCache.getInstance(this).getTXDate().equals("open")) {
                switch_button.setChecked(true);
            } else {
                switch_button.setChecked(false);
            }
        }
        // The listener is attached after the switch is set, so restoring the saved state neither
        // fires it nor writes the cache or calls initIMLogin.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Both branches store the new state first and then, if a user is cached, call
                // initIMLogin with that user's account id and token; they differ only in storing
                // "open" or "close".
                if (isChecked) {
                    Logger.v("userlogin", "开");
                    UserCache.getInstance(AppSettingActivity.this).addTXDate("open");
                    if (!BaseUtility.isNull(UserCache.getInstance(AppSettingActivity.this).getUserMsg())) {
                        Log.v("MainActivity", "initIMLogin");
                        ExceptionApplication.getApplication().initIMLogin(UserCache.getInstance(AppSettingActivity.this).getUserMsg().getImAccid(), UserCache.getInstance(AppSettingActivity.this).getUserMsg().getImToken());
                    }

                } else {
                    Logger.v("userlogin", "关");
                    UserCache.getInstance(AppSettingActivity.this).addTXDate("close");
                    if (!BaseUtility.isNull(UserCache.getInstance(AppSettingActivity.this).getUserMsg())) {
                        Log.v("MainActivity", "initIMLogin");
                        ExceptionApplication.getApplication().initIMLogin(UserCache.getInstance(AppSettingActivity.this).getUserMsg().getImAccid(), UserCache.getInstance(AppSettingActivity.this).getUserMsg().getImToken());
                    }
                }
            }
        });
    }

    @OnClick({R.id.topback, R.id.zhanghao_msg, R.id.qingchu_nmsg, R.id.jianyi_msg, R.id.guanyu_msg, R.id.tuichu_login})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.zhanghao_msg:
                // With no cached user, the row opens the login screen and closes settings instead
                // of opening the account screen.
                if (BaseUtility.isNull(UserCache.getInstance(this).getUserMsg())) {
                    startActivity(UserLoginActivity.class);
                    finish();
                } else {
                    Intent intent = new Intent().setClass(this, AccountSafelyActivity.class);
                    // onActivityResult checks request code 666 to recognise the return from the
                    // account screen.
                    startActivityForResult(intent, 666);
                }
                break;
            case R.id.qingchu_nmsg:
                // Clearing runs only from the confirm action; cancel just hides the dialog.
                new LemonHelloInfo().setTitle("")
                        .setContent("是否确定清除本地缓存？")
                        .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        })).addAction(new LemonHelloAction("确定", getResources().getColor(R.color.app_main_color), new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                        helloView.hide();
                        // After clearing, the row's value is reset to an empty text, not measured
                        // again.
                        DataCleanManager.cleanInternalCache(AppSettingActivity.this);
                        qingchu_nmsg.initView("清除缓存", "", "", 0);
                        showToast("清除缓存成功");
                    }
                })).show(this);
                break;
            case R.id.jianyi_msg:
                // Records a click event under a fixed code before opening feedback.
                DataStatisticsUtils.getInstance(this).clickActivity("6002001");
                startActivity(FeedbackActivity.class);
                break;
            case R.id.guanyu_msg:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.tuichu_login:
                // The server logout runs asynchronously and is not awaited: the lines below end
                // the NIM session, show the toast, open the login screen and clear the cached user
                // and counselor data at once.
                HttpProxy.getInstance(this).loginOut(new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        // Success and error both clear the cached user again, so a late reply
                        // leaves no user behind whatever the server answered.
                        UserCache.getInstance(AppSettingActivity.this).removeUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UserCache.getInstance(AppSettingActivity.this).removeUser();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                NIMClient.getService(AuthService.class).logout();
                showToast("退出成功");
                Intent intent = new Intent(this, UserLoginActivity.class);
                intent.putExtra("tuichu", "tuichu");
                startActivity(intent);
                UserCache.getInstance(this).removeUser();
                UserCache.getInstance(this).removeCounselorMsg();
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finish() does not end this method, so the next check repeats the null test before
        // reading the user type.
        if (BaseUtility.isNull(UserCache.getInstance(this).getUserMsg())) {
            finish();
        }
        // A cached user of type "2" gets the account row and its divider hidden.
        if (!BaseUtility.isNull(UserCache.getInstance(this).getUserMsg()) && UserCache.getInstance(this).getUserMsg().getUserType().equals("2")) {
            zhanghao_line.setVisibility(View.GONE);
            zhanghao_msg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the screen started with request 666 is handled.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            String registerStr = data.getStringExtra("login");
            // Logout happens only when the returned "login" extra is exactly "1"; any other value
            // leaves the user signed in.
            if (!BaseUtility.isNull(registerStr) && registerStr.equals("1")) {
                // Mirrors the logout button: it ends the NIM session, clears the cached user and
                // reopens the login screen, but makes no server call.
                NIMClient.getService(AuthService.class).logout();
                Intent whitelist = new Intent(this, UserLoginActivity.class);
                whitelist.putExtra("tuichu", "tuichu");
                UserCache.getInstance(this).removeUser();
                startActivity(whitelist);
                finish();
            }
        }
    }
}
