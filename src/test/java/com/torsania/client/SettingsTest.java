package com.torsania.client;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.suke.widget.SwitchButton;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.bean.VersonBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.ui.activity.AboutUsActivity;
import com.torsania.client.ui.activity.AccountSafelyActivity;
import com.torsania.client.ui.activity.AppSettingActivity;
import com.torsania.client.ui.activity.FeedbackActivity;
import com.torsania.client.ui.activity.HisVersionDetailActivity;
import com.torsania.client.ui.activity.HisVersionListActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.expert.ExpertIntroductionActivity;
import com.torsania.client.ui.activity.user.UserCaseListActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserLoginEmailActivity;
import com.torsania.client.ui.activity.user.UserMessaeActivity;
import com.torsania.client.ui.activity.user.UserOrderListActivity;
import com.torsania.client.ui.customui.CornerMarkTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** E: user centre and profile; Q: settings, about, feedback and versions. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    private static User cached() {
        return UserCache.getInstance(RuntimeEnvironment.getApplication()).getUserMsg();
    }

    private static JSONObject serverUser(String id) {
        for (Object o : (List<?>) AppHost.server().store().get("users")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static void toast(AppHost host, String text) {
        host.waitFor(() -> text.equals(host.newToast()));
    }

    /** The home of a user logged in through the login screen, on the 我的 tab. */
    private static AppHost accountPage(String account, String password) {
        return new AppHost().open(MainActivity.class, "tuichu=tuichu").loginAs(account, password).click("main_tab_user");
    }

    /** The rows of the 我的 list, as its adapter holds them (most lie below the screen). */
    private static String rows(AppHost host) {
        return ((BaseRecyclerAdapter<?>) ((RecyclerView) host.find("listview")).getAdapter()).getList().toString();
    }

    private static String text(AppHost host, String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** a brand member's 我的 shows the profile, the server's order counts and the counselor; a badge opens its
     * orders tab, the first row the archives. */
    @Test
    public void accountPage() {
        AppHost host = accountPage("13800000001", "abc12345");
        host.waitFor(() -> rows(host).contains("赵顾问"));
        assertEquals("张三", text(host, "username_tv"));
        assertEquals("13800000001", text(host, "userphone_tv"));
        assertTrue(rows(host).contains("我的档案"));
        long done = ((List<?>) AppHost.server().store().get("orders")).stream().map(o -> (JSONObject) o)
                .filter(o -> "1001".equals(o.getString("userId")) && "7".equals(o.getString("orderStatus"))).count();
        host.waitFor(() -> ((CornerMarkTextView) host.find("yiwancheng_tv")).unread.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(done), ((CornerMarkTextView) host.find("yiwancheng_tv")).unread.getText().toString());
        assertTrue(AppHost.server().calls().contains("Order/getOrderTypeCount"));
        host.click("daiqueren_tv");
        assertTrue(host.activity() instanceof UserOrderListActivity);
        assertEquals("1", host.activity().getIntent().getStringExtra("show"));
        host.back().item("listview", 1);
        assertTrue(host.activity() instanceof UserCaseListActivity);
    }

    /** logged out, the page offers login and its gear asks for it (a type "2" user's account page is the temporary
     * one). */
    @Test
    public void accountPageLoggedOutAndTemporaryUser() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu").click("main_tab_user");
        assertEquals(View.VISIBLE, host.find("user_no_login").getVisibility());
        host.click("to_search");
        assertTrue(host.activity() instanceof UserLoginActivity);
    }

    /** profile → nickname: the edit starts with the current name; the server stores the new one and the profile
     * shows it. */
    @Test
    public void editNickname() {
        AppHost host = accountPage("13800000001", "abc12345").click("user_message_lin");
        assertTrue(host.activity() instanceof UserMessaeActivity);
        host.click("user_message_nickname");
        assertEquals("张三", text(host, "nicheng_edit"));
        host.type("nicheng_edit", "张三丰").click("shezhi_tv").waitForActivity(UserMessaeActivity.class).waitForText("张三丰");
        assertEquals("张三丰", serverUser("1001").getString("nickname"));
        assertEquals("张三丰", cached().getNickname());
    }

    /** a blank value is refused on the screen; QQ and landline reach their own server fields; the email row opens
     * the email page with the login email. */
    @Test
    public void editQqLandlineAndEmail() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(UserMessaeActivity.class).click("user_message_qq");
        host.type("nicheng_edit", "  ").click("shezhi_tv");
        assertEquals("请输入QQ号码", host.newToast());
        host.type("nicheng_edit", "20002").click("shezhi_tv").waitForActivity(UserMessaeActivity.class).waitForText("20002");
        host.click("user_message_telephone");
        assertEquals("座机", text(host, "title"));
        host.type("nicheng_edit", "010-12345678").click("shezhi_tv").waitForActivity(UserMessaeActivity.class);
        assertEquals("20002", serverUser("1001").getString("qq"));
        assertEquals("010-12345678", serverUser("1001").getString("telephone"));
        host.click("user_message_email");
        assertTrue(host.activity() instanceof UserLoginEmailActivity);
        assertEquals("zhangsan@example.com", text(host, "user_email_tv"));
    }

    /** followed experts lists the user's collection from the server; a row opens the expert; none shows the
     * empty view. */
    @Test
    public void followedExperts() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(MainActivity.class).click("main_tab_user").tap("我关注的专家").waitForText("吴博士");
        host.item("listview", 0);
        assertTrue(host.activity() instanceof ExpertIntroductionActivity);
        assertEquals("e02", host.activity().getIntent().getStringExtra("exid"));
        host = new AppHost().loginAs("13800000003", "wang2024").open(MainActivity.class).click("main_tab_user").tap("我关注的专家").waitForText("暂无关注的专家");
        assertTrue(AppHost.server().calls().contains("Expert/getCollectionList"));
    }

    /** the gear opens settings: the cache size shows and clearing it (after asking) empties the cache but keeps
     * the login; the message switch stores its state; feedback and about open. */
    @Test
    public void settings() throws Exception {
        AppHost host = accountPage("13800000001", "abc12345");
        try (FileOutputStream out = new FileOutputStream(new File(host.activity().getCacheDir(), "img.tmp"))) {
            out.write(new byte[2048]);
        }
        host.click("to_search");
        assertTrue(host.activity() instanceof AppSettingActivity);
        assertEquals("2KB", ((TextView) host.find("qingchu_nmsg").findViewById(R.id.item_value)).getHint().toString());
        host.click("qingchu_nmsg").tap("确定");
        assertEquals("清除缓存成功", host.newToast());
        assertFalse(new File(host.activity().getCacheDir(), "img.tmp").exists());
        assertEquals("1001", cached().getId());
        SwitchButton messages = (SwitchButton) host.find("switch_button");
        assertTrue(messages.isChecked());
        assertEquals("open", UserCache.getInstance(host.activity()).getTXDate());
        messages.toggle();
        host.waitMs(500);
        assertEquals("close", UserCache.getInstance(host.activity()).getTXDate());
        host.click("jianyi_msg");
        assertTrue(host.activity() instanceof FeedbackActivity);
        host.back().click("guanyu_msg");
        assertTrue(host.activity() instanceof AboutUsActivity);
    }

    /** a type "2" user's settings have no account and security row. */
    @Test
    public void settingsOfTemporaryUser() {
        AppHost host = accountPage("13800000002", "xyz98765").click("to_search");
        assertEquals(View.GONE, host.activity().findViewById(R.id.zhanghao_msg).getVisibility());
    }

    /** logging out ends the session on the server, drops the cached user and counselor, and opens login. */
    @Test
    public void logout() {
        AppHost host = accountPage("13800000001", "abc12345");
        host.waitFor(() -> rows(host).contains("赵顾问")).settle();
        String token = cached().getToken();
        host.click("to_search").click("tuichu_login");
        assertEquals("退出成功", host.newToast());
        assertTrue(host.activity() instanceof UserLoginActivity);
        assertEquals("tuichu", host.activity().getIntent().getStringExtra("tuichu"));
        assertNull(cached());
        assertNull(UserCache.getInstance(host.activity()).getCounselorMsg());
        host.waitFor(() -> AppHost.server().calls().contains("User/loginOut"));
        host.click("zhanghao_login_tv").type("user_login_et", "13800000001").type("userpw_et", "abc12345").click("submit_tv");
        host.waitForActivity(MainActivity.class);
        assertNotEquals(token, cached().getToken());
    }

    /** a WeChat-bound user sees 取消绑定; confirming unbinds on the server; binding again needs WeChat, which is
     * not installed. */
    @Test
    public void unbindWechat() {
        AppHost host = accountPage("13800000003", "wang2024").click("to_search").click("zhanghao_msg");
        assertTrue(host.activity() instanceof AccountSafelyActivity);
        host.waitForText("取消绑定");
        assertEquals("13800000003", text(host, "user_phone_tv"));
        host.click("check_weixin").tap("确定");
        toast(host, "解除绑定成功");
        assertEquals("未绑定", text(host, "check_weixin"));
        assertEquals("", serverUser("1003").getString("wxUnionid"));
        host.click("check_weixin");
        assertTrue(host.newToast().startsWith("失败："));
        assertFalse(AppHost.server().calls().contains("User/authorization"));
    }

    /** an unbound user sees 未绑定; the server's refusal to unbind is shown and the label stays. */
    @Test
    public void wechatBindingStates() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(AccountSafelyActivity.class).waitForText("未绑定");
        host = new AppHost().loginAs("13800000003", "wang2024").open(AccountSafelyActivity.class).waitForText("取消绑定");
        serverUser("1003").put("wxUnionid", "");
        host.click("check_weixin").tap("确定");
        toast(host, "未绑定微信");
        assertEquals("取消绑定", text(host, "check_weixin"));
    }

    /** empty feedback is refused; sent feedback is stored with the user and the screen closes after 1.5 s. */
    @Test
    public void feedback() {
        AppHost host = accountPage("13800000001", "abc12345").click("to_search").click("jianyi_msg");
        host.type("content", "   ").click("submit_tv");
        assertEquals("请输入建议反馈内容", host.newToast());
        host.type("content", " 希望增加夜间模式 ").click("submit_tv");
        toast(host, "反馈成功");
        assertTrue(host.activity() instanceof FeedbackActivity);
        host.waitForActivity(AppSettingActivity.class);
        JSONObject sent = (JSONObject) ((List<?>) AppHost.server().store().get("feedback")).get(0);
        assertEquals("1001", sent.getString("userId"));
        assertEquals("希望增加夜间模式", sent.getString("content"));
    }

    /** about shows the app's and the newest version; checking offers the update, whose download lands in the
     * app's files. */
    @Test
    public void aboutAndUpdate() {
        AppHost host = accountPage("13800000001", "abc12345").click("to_search").click("guanyu_msg").waitForText("最新版本：V1.2.0");
        assertEquals("超凡 1.0.0", text(host, "version_text"));
        host.click("check_version");
        assertEquals("V1.0.0-> V1.2.0 (20.1MB)", text(host, "new_version"));
        assertTrue(host.dialog().isShowing());
        host.click("versionchecklib_version_dialog_commit");
        File apk = new File(host.activity().getExternalFilesDir(null), "app-1.2.0.apk");
        host.waitFor(() -> apk.length() > 0);
    }

    /** an update below the minimum version cannot be put off; with nothing newer, checking says so. */
    @Test
    public void forcedUpdateAndNewest() {
        AppHost host = new AppHost();
        List<?> versions = (List<?>) AppHost.server().store().get("versions");
        ((JSONObject) versions.get(versions.size() - 1)).put("minimumVersion", "1.1.0");
        host.open(AboutUsActivity.class).waitForText("最新版本：V1.2.0").click("check_version");
        assertEquals(View.GONE, host.dialog().findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        host.back();
        assertTrue(host.dialog().isShowing());
        versions.removeIf(v -> !"1.0.0".equals(((JSONObject) v).getString("version")));
        host.open(AboutUsActivity.class).waitFor(() -> AppHost.server().calls().stream().filter("System/getHistoryVersion"::equals).count() == 2);
        host.settle().click("check_version");
        assertEquals("已经是最新版本啦", host.newToast());
    }

    /** 版本说明 lists the server's versions newest first; a row opens its notes page. */
    @Test
    public void versionHistory() {
        AppHost host = new AppHost().open(AboutUsActivity.class).click("banben_shuoming").waitForText("示例1.2.0版本更新说明");
        assertTrue(host.activity() instanceof HisVersionListActivity);
        Adapter rows = ((ListView) host.find("listvieww")).getAdapter();
        assertEquals("1.0.0", ((VersonBean) rows.getItem(rows.getCount() - 1)).getVersion());
        host.tap("示例1.2.0版本更新说明");
        assertTrue(host.activity() instanceof HisVersionDetailActivity);
        assertEquals("示例1.2.0版本更新说明", text(host, "top_title"));
        host.waitFor(() -> {
            WebView web = (WebView) host.find("act_web_view_webView");
            return web.getUrl() != null && web.getUrl().endsWith("files/version-1.2.0.html");
        });
    }
}
