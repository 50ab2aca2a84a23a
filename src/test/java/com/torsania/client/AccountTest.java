package com.torsania.client;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.ui.activity.AppSettingActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.MainTemporaryActivity;
import com.torsania.client.ui.activity.user.FindPassWordActivity;
import com.torsania.client.ui.activity.user.RegisterActivity;
import com.torsania.client.ui.activity.user.UserAgreementActivity;
import com.torsania.client.ui.activity.user.UserFindPasswordActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserUpdatePasswordOneActivity;
import com.torsania.client.ui.activity.user.UserUpdatePasswordTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B: login, registration and passwords. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    private static User cached() {
        return UserCache.getInstance(RuntimeEnvironment.getApplication()).getUserMsg();
    }

    private static JSONObject serverUser(String mobile) {
        for (Object o : (List<?>) AppHost.server().store().get("users")) {
            if (mobile.equals(((JSONObject) o).getString("mobile"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Waits until a toast with the text has been shown. */
    private static void toast(AppHost host, String text) {
        host.waitFor(() -> text.equals(host.newToast()));
    }

    /** Asks for an SMS code: the picture-code dialog, passed with the server's picture code. */
    private static String sendSms(AppHost host, String phone) {
        host.click("get_yzm_tv").waitFor(() -> host.dialog() != null);
        host.type("ed_yzm", AppHost.server().lastCode()).click("queding");
        toast(host, "验证码发送成功");
        return AppHost.server().lastCode();
    }

    /** the home's login link, account and password: the user is cached with a token and the login screen closes. */
    @Test
    public void passwordLoginFromHome() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu").click("tologin_tv");
        View submit = host.click("zhanghao_login_tv").find("submit_tv");
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        assertTrue("the form fits the screen", at[1] + submit.getHeight() <= submit.getRootView().getHeight());
        host.type("user_login_et", "13800000001").type("userpw_et", "abc12345").click("submit_tv");
        host.waitForActivity(MainActivity.class);
        assertEquals("登录成功", host.newToast());
        assertEquals("1001", cached().getId());
        assertFalse(cached().getToken().isEmpty());
        assertNull(cached().getKjLogin());
        assertTrue(AppHost.server().calls().contains("User/userlogin"));
    }

    /** empty fields are refused on the screen, a wrong password (by user name) by the server; the eye shows the
     * password; a type "2" account hides "forgot password". */
    @Test
    public void passwordLoginRules() {
        AppHost host = new AppHost().open(UserLoginActivity.class).click("zhanghao_login_tv");
        host.click("submit_tv");
        assertEquals("请输入账号", host.newToast());
        host.type("user_login_et", "zhangsan").click("submit_tv");
        assertEquals("请输入密码", host.newToast());
        host.type("userpw_et", "abc99999").click("mima_eyes");
        assertTrue(((EditText) host.find("userpw_et")).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        host.click("submit_tv");
        toast(host, "密码错误");
        assertNull(cached());
        assertTrue(host.activity() instanceof UserLoginActivity);
        host.type("user_login_et", "13800000002").waitFor(() -> host.activity().findViewById(R.id.find_pw_tv).getVisibility() == View.GONE);
        host.type("user_login_et", "13800000001").waitFor(() -> host.activity().findViewById(R.id.find_pw_tv).getVisibility() == View.VISIBLE);
    }

    /** phone, picture code and SMS code log the user in, marked as a quick login (kjLogin "1"). */
    @Test
    public void smsLoginFromAccountPage() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu").click("main_tab_user").click("to_login_tv");
        host.type("userphone_et", "13800000001");
        host.type("ed_yzm", sendSms(host, "13800000001")).click("submit_tv").waitForActivity(MainActivity.class);
        assertEquals("1001", cached().getId());
        assertEquals("1", cached().getKjLogin());
        List<String> calls = AppHost.server().calls();
        assertTrue(calls.indexOf("User/gettxcode") < calls.indexOf("User/check"));
        assertTrue(calls.indexOf("User/authCode") < calls.indexOf("User/mobileLogin"));
    }

    /** a bad phone or a missing code is refused on the screen, a wrong picture or SMS code by the server; an
     * unknown number gets a new account, as the screen says. */
    @Test
    public void smsLoginRulesAndNewNumber() {
        AppHost host = new AppHost().open(UserLoginActivity.class);
        host.type("userphone_et", "12345").click("get_yzm_tv");
        assertEquals("手机号码格式不正确", host.newToast());
        host.type("userphone_et", "13900000009").click("submit_tv");
        assertEquals("请输入验证码", host.newToast());
        host.waitMs(1500).click("get_yzm_tv").waitFor(() -> host.dialog() != null);
        host.type("ed_yzm", "0000").click("queding");
        toast(host, "图形验证码错误");
        host.waitMs(1500).click("queding");
        toast(host, "图形验证码错误");
        host.click("quxiao").waitMs(1500);
        String code = sendSms(host, "13900000009");
        host.type("ed_yzm", code.equals("100000") ? "100001" : "100000").click("submit_tv");
        toast(host, "验证码错误");
        host.type("ed_yzm", code).click("submit_tv").waitFor(() -> host.activity() == null);
        assertEquals("13900000009", cached().getMobile());
        assertEquals("3", serverUser("13900000009").getString("userType"));
    }

    /** WeChat login on a device without WeChat shows the SDK's failure and asks the server nothing. */
    @Test
    public void wechatLoginWithoutWechat() {
        AppHost host = new AppHost().open(UserLoginActivity.class).click("weixin_login");
        String toast = host.newToast();
        assertTrue(toast, toast.startsWith("失败：") && toast.contains("没有安装"));
        host.waitMs(300);
        assertFalse(AppHost.server().calls().contains("User/authorization"));
        assertTrue(host.activity() instanceof UserLoginActivity);
        assertNull(cached());
    }

    /** 注册 on the login screen: picture and SMS codes, a password; the new account is cached and login closes. */
    @Test
    public void registerFromLogin() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu").click("tologin_tv").click("zhanghao_login_tv").click("to_zhuce_tv");
        assertTrue(host.activity() instanceof RegisterActivity);
        host.type("user_login_et", "13900000009");
        host.type("ed_yanzhengma", sendSms(host, "13900000009")).type("userpw_et", "abc123").click("submit_tv");
        host.waitForActivity(MainActivity.class);
        assertEquals("13900000009", cached().getMobile());
        assertEquals("3", cached().getUserType());
        assertEquals("abc123", serverUser("13900000009").getString("password"));
    }

    /** a taken number, a one-kind or short password and a wrong code are refused; after a logout (tuichu) the new
     * type "3" user lands on the temporary home. */
    @Test
    public void registerRulesAndHomeAfterLogout() {
        AppHost host = new AppHost().open(UserLoginActivity.class, "tuichu=tuichu").click("zhanghao_login_tv").click("to_zhuce_tv");
        host.type("user_login_et", "13800000001").click("get_yzm_tv").waitFor(() -> host.dialog() != null);
        host.type("ed_yzm", AppHost.server().lastCode()).click("queding");
        toast(host, "该手机号已注册");
        host.type("user_login_et", "13900000009").waitMs(1500);
        String code = sendSms(host, "13900000009");
        host.type("ed_yanzhengma", code).type("userpw_et", "123456").click("submit_tv");
        assertEquals("密码不能使纯数字或者字母", host.newToast());
        host.type("userpw_et", "ab12").click("submit_tv");
        assertEquals("密码长度在6-20个字符之间", host.newToast());
        host.type("ed_yanzhengma", code.equals("100000") ? "100001" : "100000").type("userpw_et", "abc123").click("submit_tv");
        toast(host, "验证码错误");
        assertNull(serverUser("13900000009"));
        host.type("ed_yanzhengma", code).click("submit_tv").waitForActivity(MainTemporaryActivity.class);
        assertEquals("3", cached().getUserType());
    }

    /** both agreement links of the login screen show the server's user agreement. */
    @Test
    public void userAgreement() {
        AppHost host = new AppHost().open(UserLoginActivity.class).click("chanfan_xieyi");
        assertTrue(host.activity() instanceof UserAgreementActivity);
        host.waitFor(() -> {
            WebView web = (WebView) host.find("webview");
            return shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户服务协议");
        });
        assertTrue(host.screen().contains("用户协议"));
        host.back().click("chaofan_xiey1");
        assertTrue(host.activity() instanceof UserAgreementActivity);
    }

    /** forgotten password: picture and SMS codes, a new password; back on login, the new password works. */
    @Test
    public void findPassword() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu").click("tologin_tv").click("zhanghao_login_tv").click("find_pw_tv");
        host.type("user_login_et", "13800000001");
        host.type("ed_yanzhengma", sendSms(host, "13800000001")).click("submit_tv");
        assertTrue(host.activity() instanceof FindPassWordActivity);
        host.type("userpw_et", "new12345").click("submit_tv").waitForActivity(UserLoginActivity.class);
        assertEquals("new12345", serverUser("13800000001").getString("password"));
        host.type("user_login_et", "13800000001").type("userpw_et", "new12345").click("submit_tv").waitForActivity(MainActivity.class);
        assertEquals("1001", cached().getId());
    }

    /** a temporary (type "2") account may not recover; a short or one-kind password and a wrong SMS code are
     * refused. */
    @Test
    public void findPasswordRules() {
        AppHost host = new AppHost().open(UserFindPasswordActivity.class).type("user_login_et", "13800000002").click("get_yzm_tv");
        toast(host, "该账户为临时账户不能找回密码");
        assertFalse(AppHost.server().calls().contains("User/gettxcode"));
        host.type("user_login_et", "13700000000").waitMs(1500).click("get_yzm_tv");
        toast(host, "该账号未注册");
        host.type("user_login_et", "13800000001").waitMs(1500);
        String code = sendSms(host, "13800000001");
        host.type("ed_yanzhengma", code.equals("100000") ? "100001" : "100000").click("submit_tv");
        host.type("userpw_et", "abc1").click("submit_tv");
        assertEquals("密码长度在6-20个字符之间", host.newToast());
        host.type("userpw_et", "abcdefg").click("submit_tv");
        assertEquals("密码不能使纯数字或者字母", host.newToast());
        host.type("userpw_et", "new12345").click("submit_tv");
        toast(host, "验证码错误");
        assertTrue(host.activity() instanceof FindPassWordActivity);
        assertEquals("abc12345", serverUser("13800000001").getString("password"));
    }

    /** 我的 → settings → account and security → old and new password: the server stores it and the user is
     * logged out to the login screen. */
    @Test
    public void changePassword() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu").loginAs("13800000001", "abc12345").settle();
        host.click("main_tab_user").click("to_search").click("zhanghao_msg").click("update_password_tv");
        assertTrue(host.activity() instanceof UserUpdatePasswordOneActivity);
        host.type("userpw_et", "abc12345").click("submit_tv");
        host.type("userpw_et", "new12345").type("userpw_et_new", "new12345").click("submit_tv").waitForActivity(UserLoginActivity.class);
        assertEquals("tuichu", host.activity().getIntent().getStringExtra("tuichu"));
        assertNull(cached());
        assertEquals("new12345", serverUser("13800000001").getString("password"));
    }

    /** a missing or wrong old password, a mismatch and a one-kind password are refused; after an SMS login the
     * old password is not asked. */
    @Test
    public void changePasswordRulesAndQuickLogin() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345");
        host.open(AppSettingActivity.class).click("zhanghao_msg").click("update_password_tv").click("submit_tv");
        assertEquals("请输入旧密码", host.newToast());
        host.type("userpw_et", "abc99999").click("submit_tv");
        host.type("userpw_et", "new12345").type("userpw_et_new", "new54321").click("submit_tv");
        assertEquals("两次密码不一致请重新输入", host.newToast());
        host.type("userpw_et", "abcdefgh").type("userpw_et_new", "abcdefgh").click("submit_tv");
        assertEquals("密码不能使纯数字或者字母", host.newToast());
        host.type("userpw_et", "new12345").type("userpw_et_new", "new12345").click("submit_tv");
        toast(host, "原密码错误");
        assertEquals("abc12345", serverUser("13800000001").getString("password"));

        host.back().back().back().click("tuichu_login").type("userphone_et", "13800000001");
        host.type("ed_yzm", sendSms(host, "13800000001")).click("submit_tv").waitFor(() -> host.activity() == null);
        host.open(AppSettingActivity.class).click("zhanghao_msg").click("update_password_tv");
        assertTrue(host.activity() instanceof UserUpdatePasswordTwoActivity);
        host.type("userpw_et", "new12345").type("userpw_et_new", "new12345").click("submit_tv").waitForActivity(UserLoginActivity.class);
        assertEquals("new12345", serverUser("13800000001").getString("password"));
    }
}
