/*
 * Robolectric tests for the two home screens: MainActivity for brand members and
 * MainTemporaryActivity for the other user types. They cover badges, counselor contact, notices,
 * search and meetings. Helpers log in through a home opened with tuichu=tuichu, read a
 * CornerMarkTextView's unread count, read the server's call log, and take the next activity
 * started outside the host. Some tests change store rows, such as a user's type or the counselor's
 * landline, before logging in.
 */
package com.torsania.client;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.torsania.client.base.db.ACache;
import com.torsania.client.db.SQLManager;
import com.torsania.client.ui.activity.CallUsActivity;
import com.torsania.client.ui.activity.HomeCallPhoneActivity;
import com.torsania.client.ui.activity.HomeSearchActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.MainTemporaryActivity;
import com.torsania.client.ui.activity.SearchAllActivity;
import com.torsania.client.ui.activity.SplashActivity;
import com.torsania.client.ui.activity.expert.BrandMessageActivity;
import com.torsania.client.ui.activity.meeting.MeetingDetailActivity;
import com.torsania.client.ui.activity.meeting.MeetingListActivity;
import com.torsania.client.ui.activity.user.UserCaseDeitalActivity;
import com.torsania.client.ui.activity.user.UserCaseListActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserMailRecordListActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleListActivity;
import com.torsania.client.ui.activity.user.UserOrderCommentListActivity;
import com.torsania.client.ui.activity.user.UserOrderListActivity;
import com.torsania.client.ui.activity.user.WlsCommentActivity;
import com.torsania.client.ui.activity.wanxiangyun.WXYSearchHomeActivity;
import com.torsania.client.ui.customui.CornerMarkTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C: home of brand members; D: temporary home of the other user types. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /** MainActivity as the guide opens it, then a login through its login link. */
    private static AppHost home(String account, String password) {
        // The tuichu extra opens the home logged out; loginAs then logs in, and the host waits to
        // be back on MainActivity.
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu");
        return host.loginAs(account, password).waitForActivity(MainActivity.class);
    }

    private static String badge(AppHost host, String id) {
        // The count is the text of the view's unread child.
        return ((CornerMarkTextView) host.find(id)).unread.getText().toString();
    }

    private static List<String> calls() {
        return AppHost.server().calls();
    }

    /** The intent the app last started that the host does not follow (a dial), or null. */
    private static Intent started() {
        // Robolectric records started activities; each call takes the next one, so two dials need
        // two calls.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** the home shows counselor, badges, notices and archives; a case row opens its detail. */
    @Test
    public void homeDashboard() {
        // The counselor name and a finished notice show that both loads are done.
        AppHost host = home("13800000001", "abc12345").waitForText("赵顾问").waitForText("处理完成");
        // The 待领取 badge counts two, matching the two rows on tab 1 of the documents list.
        host.waitFor(() -> "2".equals(badge(host, "lingqu_tv")));
        assertEquals("1", badge(host, "queren_tv"));
        assertEquals("1", badge(host, "fukuan_tv"));
        assertEquals("1", badge(host, "qianshou_tv"));
        assertEquals("1", badge(host, "pingjia_tv"));
        // Three notices are in the notice list's adapter.
        assertEquals(3, ((ListView) host.find("wlslistview")).getAdapter().getCount());
        assertTrue(calls().contains("User/myConsultant") && calls().contains("Open/getNetinfoList"));
        // Once the archive call has been made, row 1 of the archive list opens archive 4001.
        host.waitFor(() -> calls().contains("DocCase/getDocCaseList")).settle().item("listview", 1);
        assertTrue(host.activity() instanceof UserCaseDeitalActivity);
        assertEquals("4001", host.activity().getIntent().getStringExtra("docid"));
    }

    /** logged out the home asks for a login and sends no user call; a user without counselor or archives sees the hint. */
    @Test
    public void homeLoggedOutAndEmpty() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu").waitForText("去登录");
        assertEquals("登陆后与专属顾问沟通", ((TextView) host.find("username_tv")).getText().toString());
        // A badge tap while logged out opens the login instead of a list, and neither the
        // counselor call nor the archive call is sent.
        host.click("queren_tv");
        assertTrue(host.activity() instanceof UserLoginActivity);
        assertFalse(calls().contains("User/myConsultant") || calls().contains("DocCase/getDocCaseList"));
        // a brand member without archives or notices
        ((JSONArray) AppHost.server().store().get("users")).getJSONObject(2).put("userType", "1");
        host.back().loginAs("13800000003", "wang2024").waitForActivity(MainActivity.class).waitForText("暂无档案信息");
        // Logged in, the no-login panel is gone and no notice rows are laid out, so neither notice
        // button shows.
        assertEquals(View.GONE, host.activity().findViewById(R.id.nologin_re).getVisibility());
        assertEquals(0, ((ListView) host.find("wlslistview")).getChildCount());
        assertFalse(host.activity().findViewById(R.id.wl_pingjia_btn).isShown() || host.activity().findViewById(R.id.wl_zixun_btn).isShown());
        // a user without a counselor taps 我的专属顾问
        host.click("main_tab_user").item("listview", 4);
        assertTrue(host.activity() instanceof MainActivity);
    }

    /** each home badge opens its list with the tab its caller picks. */
    @Test
    public void badgesOpenLists() {
        AppHost host = home("13800000001", "abc12345").waitForText("赵顾问");
        // Each pair is a badge id and the show extra its list must receive, e.g. fukuan_tv gets
        // "2"; null means no extra is set.
        String[][] routes = {{"queren_tv", "1"}, {"fukuan_tv", "2"}, {"lingqu_tv", "1"}, {"qianshou_tv", "1"}, {"pingjia_tv", null}, {"all_tv", null}};
        Class<?>[] screens = {UserOrderListActivity.class, UserOrderListActivity.class, UserOfficialArticleListActivity.class,
                UserMailRecordListActivity.class, UserOrderCommentListActivity.class, UserCaseListActivity.class};
        // Routes and screens are matched by index, so both arrays must keep the same order.
        for (int i = 0; i < routes.length; i++) {
            host.click(routes[i][0]);
            assertEquals(screens[i], host.activity().getClass());
            assertEquals(routes[i][1], host.activity().getIntent().getStringExtra("show"));
            // Waits for any dialog to close before going back to the home.
            host.waitFor(() -> host.dialog() == null).back().waitForActivity(MainActivity.class);
        }
        host.settle();
        // Each list screen made its own list call.
        assertTrue(calls().contains("Order/appGetList") && calls().contains("Mail/getMailList") && calls().contains("Doc/getDocList"));
    }

    /** the chat button opens an IM session with the counselor's account. */
    @Test
    public void chatWithCounselor() {
        AppHost host = home("13800000001", "abc12345").waitForText("赵顾问");
        host.click("liaotian_img");
        assertEquals("s01", NimUIKit.getSessionAccount());
    }

    /** the phone button shows the counselor's numbers and dials one; the hotline row of 我的 dials the hotline. */
    @Test
    public void callCounselorAndHotline() {
        AppHost host = home("13800000001", "abc12345").waitForText("赵顾问");
        host.click("call_phont_img");
        assertTrue(host.activity() instanceof HomeCallPhoneActivity);
        host.waitForText("联系  赵顾问").waitForText("拨打手机   13900000001").waitForText("拨打座机   400-000-0000");
        // The dial is not followed by the host, so it is read through started(): ACTION_DIAL with
        // the mobile number as a tel URI.
        host.find("shouji_tv").performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        host.click("quxiao_tv").waitForActivity(MainActivity.class);
        // Row 5 of 我的 opens the hotline screen, whose button dials the hotline.
        host.click("main_tab_user").item("listview", 5);
        assertTrue(host.activity() instanceof CallUsActivity);
        host.find("call_phone").performClick();
        assertEquals("tel:400-000-0000", started().getDataString());
        host.follow();
    }

    /** a counselor without landline gets no landline row. */
    @Test
    public void callCounselorWithoutLandline() {
        AppHost host = new AppHost();
        JSONObject counselor = (JSONObject) ((JSONArray) AppHost.server().store().get("counselors")).get(0);
        // An empty landline string is enough to hide the landline row.
        counselor.put("companytel", "");
        host.open(MainActivity.class, "tuichu=tuichu").loginAs("13800000001", "abc12345").waitForActivity(MainActivity.class).waitForText("赵顾问");
        host.click("call_phont_img").waitForText("拨打手机   13900000001");
        assertEquals(View.GONE, host.activity().findViewById(R.id.zuoji_lin).getVisibility());
    }

    /** a notice can be consulted about, and a finished one rated; the rating reaches the server. */
    @Test
    public void consultAndRateNotice() {
        AppHost host = home("13800000001", "abc12345").waitForText("处理完成");
        ListView wls = (ListView) host.find("wlslistview");
        // The rows are read from the laid-out children: row 1 has a consult button but no rate
        // button, and row 2 has the rate button.
        wls.getChildAt(1).findViewById(R.id.wl_zixun_btn).performClick();
        assertEquals("s01", NimUIKit.getSessionAccount());
        assertNull(wls.getChildAt(1).findViewById(R.id.wl_pingjia_btn));
        wls.getChildAt(2).findViewById(R.id.wl_pingjia_btn).performClick();
        host.follow();
        assertTrue(host.activity() instanceof WlsCommentActivity);
        assertEquals("n3", host.activity().getIntent().getStringExtra("nid"));
        host.click("tijiao_tv");
        assertEquals("星级不能为0", host.newToast());
        ((ViewGroup) host.find("star_wenti")).getChildAt(3).performClick();
        // Text over fifty characters is refused with a toast.
        host.type("edit_msg", "很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意很满意");
        host.click("tijiao_tv");
        assertEquals("字数字50字以内", host.newToast());
        // A short text is accepted and the host returns to MainActivity. The stored evaluation
        // holds the notice id, four stars from the fourth star view, and the text.
        host.type("edit_msg", "处理及时").click("tijiao_tv").waitForActivity(MainActivity.class);
        assertEquals("评价成功", host.newToast());
        JSONObject evaluation = (JSONObject) ((JSONArray) AppHost.server().store().get("evaluations")).get(0);
        assertEquals("n3", evaluation.getString("nid"));
        assertEquals(4, evaluation.getIntValue("star"));
        assertEquals("处理及时", evaluation.getString("content"));
    }

    /** rating a notice already rated shows the server's refusal. */
    @Test
    public void rateNoticeTwiceRefused() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(WlsCommentActivity.class, "nid=n2");
        ((ViewGroup) host.find("star_wenti")).getChildAt(4).performClick();
        // Notice n2 is refused by the server, and the comment screen closes, leaving no activity.
        host.click("tijiao_tv").waitFor(() -> host.activity() == null);
        assertEquals("该信息已评价或不能评价", host.newToast());
    }

    /** the home search looks up the typed word in the shown tab, keeps it as history, and a chip searches again. */
    @Test
    public void searchAcrossAreas() {
        AppHost host = home("13800000001", "abc12345").waitForText("赵顾问");
        host.click("search_re").settle();
        assertTrue(host.activity() instanceof SearchAllActivity);
        // quxiao_tv reads 取消 while the field is empty, and runs the search once text is typed.
        assertEquals("取消", ((TextView) host.find("quxiao_tv")).getText().toString());
        host.type("sousuo_et", "云帆").click("quxiao_tv").waitForText("订单编号：TM20240302002");
        // The history panel is hidden while results are shown.
        assertEquals(View.GONE, host.activity().findViewById(R.id.lishi_lin).getVisibility());
        // Tab 1 searches the archives for the same word.
        host.item("tab_layout", 1).waitForText("已完成");
        assertTrue(calls().contains("DocCase/getDocCaseList"));
        // The word comes back as a chip on the next visit, and tapping it searches again.
        host.back().waitForActivity(MainActivity.class).click("search_re").settle().tap("云帆").waitForText("订单编号：TM20240302002");
        host.back().waitForActivity(MainActivity.class).click("search_re").waitForText("云帆");
        // After two searches for one word, there is one history row.
        assertEquals(1, SQLManager.getInstance().getNewSession().getSearchHisDao().loadAll().size());
        // deletc_img clears every history row and brings back the empty-history hint.
        host.click("deletc_img");
        assertEquals(0, SQLManager.getInstance().getNewSession().getSearchHisDao().loadAll().size());
        host.waitForText("搜索指定内容").click("quxiao_tv").waitForActivity(MainActivity.class);
    }

    /** the local search page saves each entered word, lists saved words as chips and clears them. */
    @Test
    public void localSearchHistory() {
        AppHost host = new AppHost().open(HomeSearchActivity.class);
        // An empty entry is refused with a toast.
        host.enter("sousuo_et");
        assertEquals("请输入关键字", host.newToast());
        host.type("sousuo_et", "商标").enter("sousuo_et");
        // The saved word returns as a chip, and tapping it shows the word as a toast.
        host.back().open(HomeSearchActivity.class).tap("商标");
        assertEquals("商标", host.newToast());
        host.click("deletc_img");
        assertEquals(0, SQLManager.getInstance().getNewSession().getSearchHisDao().loadAll().size());
        // This page makes no server call at all.
        assertTrue(calls().isEmpty());
    }

    /** the temporary home shows the user's notices as pages and the newest meeting, which opens its detail; back on the home closes the app. */
    @Test
    public void temporaryHome() {
        AppHost host = new AppHost().loginAs("13800000002", "xyz98765").open(MainTemporaryActivity.class);
        // A type 2 user's temporary home shows the newest meeting and the user's notices.
        host.waitForText("版权登记与维权沙龙").waitForText("商标异议材料已提交，请评价本次服务");
        assertEquals("报名中", ((TextView) host.find("meetingstate")).getText().toString());
        assertEquals(View.GONE, host.activity().findViewById(R.id.yihbaoming_img).getVisibility());
        assertTrue(calls().contains("Meeting/meetingList") && calls().contains("Open/getNetinfoList"));
        host.click("wl_pingjia_btn");
        assertTrue(host.activity() instanceof WlsCommentActivity);
        assertEquals("n4", host.activity().getIntent().getStringExtra("nid"));
        // This user's counselor account is s02, not the brand member's s01.
        host.back().click("wl_zixun_btn");
        assertEquals("s02", NimUIKit.getSessionAccount());
        host.click("linear_meeting");
        assertTrue(host.activity() instanceof MeetingDetailActivity);
        assertEquals("mt3", host.activity().getIntent().getStringExtra("meetingid"));
        // Back on the temporary home leaves no activity, so the app has closed.
        ArchivesTest.back(host).waitForActivity(MainTemporaryActivity.class).settle().back();
        assertTrue(host.activity() == null);
    }

    /** logged out the temporary home shows the login prompt only; a brand member is sent to MainActivity. */
    @Test
    public void temporaryHomeLoggedOutAndBrandMember() {
        AppHost host = new AppHost().open(MainTemporaryActivity.class);
        // Logged out, only the login panel shows, the meeting block is hidden, and no meeting call
        // is made.
        assertEquals(View.VISIBLE, host.find("nologin_re").getVisibility());
        assertEquals(View.GONE, host.activity().findViewById(R.id.linear_meeting).getVisibility());
        assertFalse(calls().contains("Meeting/meetingList"));
        // A brand member who logs in here is sent on to MainActivity.
        host.loginAs("13800000001", "abc12345").waitForActivity(MainActivity.class);
    }

    /** a type 2 user who logs in on the home lands on the temporary home and opens its meeting; so does a later start with the cached login. */
    @Test
    public void otherUserTypesLandOnTemporaryHome() {
        // A type 2 login from the brand home is redirected to the temporary home.
        AppHost host = home("13800000002", "xyz98765").waitForActivity(MainTemporaryActivity.class);
        android.app.Activity first = host.waitForText("版权登记与维权沙龙").activity();
        host.click("linear_meeting");
        assertTrue(host.activity() instanceof MeetingDetailActivity);
        // With the cache key open set to yes, a start from SplashActivity asks the server for the
        // user type and opens a new temporary home.
        ACache.get(host.activity()).put("open", "yes");
        host.open(SplashActivity.class).waitForActivity(MainTemporaryActivity.class);
        assertNotSame(first, host.activity());
        assertTrue(calls().contains("User/getUserType"));
    }

    /** all meetings are listed, and a row opens its meeting. */
    @Test
    public void allMeetings() {
        AppHost host = new AppHost().loginAs("13800000002", "xyz98765").open(MainTemporaryActivity.class).waitForText("版权登记与维权沙龙");
        host.click("show_all_meeting");
        assertTrue(host.activity() instanceof MeetingListActivity);
        // The meeting list is a RecyclerView whose adapter holds three meetings.
        host.waitFor(() -> ((RecyclerView) host.find("listview")).getAdapter().getItemCount() == 3);
        host.item("listview", 1);
        assertTrue(host.activity() instanceof MeetingDetailActivity);
        assertEquals("mt1", host.activity().getIntent().getStringExtra("meetingid"));
    }

    /** the trademark tools open their web pages with title and address; patent search opens its home. */
    @Test
    public void trademarkWebTools() {
        AppHost host = new AppHost().loginAs("13800000002", "xyz98765").open(MainTemporaryActivity.class);
        // Each entry is a button id, the page title, and the ending of the URL it opens.
        String[][] tools = {{"sbchaxun", "商标查询", "trademark/"}, {"spfuwu", "商品服务分类", "help/index/"}, {"sbgonggao", "商标公告", "notice/index/"}};
        for (String[] tool : tools) {
            host.click(tool[0]);
            assertTrue(host.activity() instanceof BrandMessageActivity);
            assertEquals(tool[1], ((TextView) host.find("top_title")).getText().toString());
            assertTrue(host.activity().getIntent().getStringExtra("url").endsWith(tool[2]));
            // topback returns to the temporary home before the next tool.
            host.click("topback").waitForActivity(MainTemporaryActivity.class);
        }
        host.click("zlchaxun");
        // Patent search opens its own screen rather than the web page screen.
        assertTrue(host.activity() instanceof WXYSearchHomeActivity);
    }

    /** the temporary profile shows the user without counselor row; the rows dial the hotline, the badges open orders. */
    @Test
    public void temporaryProfile() {
        AppHost host = new AppHost().loginAs("13800000002", "xyz98765").open(MainTemporaryActivity.class);
        host.click("main_tab_user").waitForText("李四").waitForText("13800000002");
        // The temporary profile loads order counts and calls for the counselor, but shows no
        // counselor row.
        host.waitFor(() -> calls().contains("Order/getOrderTypeCount") && calls().contains("User/myConsultant"));
        host.waitForText("全国服务热线").waitForText("400-000-0000");
        assertFalse(host.screen().contains("我的专属顾问"));
        // Here row 1 is the hotline, while on the brand home's 我的 it is row 5.
        host.item("listview", 1);
        assertTrue(host.activity() instanceof CallUsActivity);
        host.click("quxiao_tv").waitForActivity(MainTemporaryActivity.class);
        // user_message_lin keeps the screen on MainTemporaryActivity.
        host.click("user_message_lin");
        assertTrue(host.activity() instanceof MainTemporaryActivity);
        // to_search on this tab opens the settings screen, checked by its simple class name.
        host.click("to_search");
        assertEquals("AppSettingActivity", host.activity().getClass().getSimpleName());
    }
}
