/*
 * Robolectric tests for meeting detail, chat and sharing, and for the news list and in-app web
 * pages. Each test drives the app through AppHost and checks the screen, the server's call log and
 * the server's store. Helpers trim the stored meetings, log in to the temporary home, and open the
 * meeting card, waiting for its page to load. Some tests edit the store mid-test to change what
 * the app loads next.
 */
package com.torsania.client;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.bean.meeting.MeetingChat;
import com.torsania.client.application.ExceptionApplication;
import com.torsania.client.ui.activity.BusinessIntroductionAvtivity;
import com.torsania.client.ui.activity.DownLoadActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.MainTemporaryActivity;
import com.torsania.client.ui.activity.meeting.MeetingDetailActivity;
import com.torsania.client.ui.activity.meeting.ShareMeetingActivity;
import com.torsania.client.ui.activity.news.NewsDetialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L: meetings (live and recorded video, chat, share); M: news list, in-app web page, stub screens. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest extends AppTest {

    private static JSONArray data(String key) {
        // The cast assumes the key holds a JSON array. This is the live store object, so changes
        // made to it are what the server serves.
        return (JSONArray) AppHost.server().store().get(key);
    }

    /** A type-2 user on the temporary home; the meeting card shows the newest meeting. */
    private static AppHost temporaryHome(String... meetingIds) {
        AppHost host = new AppHost();
        List<String> keep = Arrays.asList(meetingIds);
        // Removes every stored meeting not listed, in place. Calling it with no ids leaves the
        // server with no meetings.
        data("meetings").removeIf(m -> !keep.contains(((JSONObject) m).getString("id")));
        host.loginAs("13800000002", "xyz98765").open(MainTemporaryActivity.class);
        return host.waitFor(() -> shown(host, "linear_meeting"));
    }

    private static AppHost openCard(AppHost host) {
        // Only calls made after the click count. A chat list request from an earlier detail visit
        // cannot end the wait, as happens on the second openCard in upcomingAndRecordedMeetings.
        int before = AppHost.server().calls().size();
        host.click("linear_meeting").waitForActivity(MeetingDetailActivity.class);
        return host.waitFor(() -> AppHost.server().calls().subList(before, AppHost.server().calls().size()).contains("Crm/meetingchatlist"))
                .waitFor(() -> shown(host, "top_tabview"));
    }

    private static String text(AppHost host, String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    private static boolean shown(AppHost host, String idName) {
        // isShown is false when the view or any ancestor is not visible, so a view inside a hidden
        // container counts as not shown.
        return host.activity().findViewById(host.activity().getResources().getIdentifier(idName, "id", host.activity().getPackageName())).isShown();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first item of the primary clip. This throws if nothing was copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** the home card opens the live meeting: detail and action record sent, room page loaded (its ordinary links stay in it), HD stream, definition switch. */
    @Test
    public void watchLiveMeetingFromHomeCard() {
        AppHost host = openCard(temporaryHome("mt1"));
        assertEquals("2024商标保护研讨会", text(host, "top_title"));
        assertTrue(AppHost.server().calls().contains("Meeting/meetingDetails"));
        // Waits until the action record reaches the server before reading the first stored action.
        host.waitFor(() -> AppHost.server().calls().contains("Crm/actionRecord")).settle();
        JSONObject action = data("actions").getJSONObject(0);
        assertEquals("2010004", action.getString("actionCode"));
        assertEquals("mt1", action.getString("meetingId"));
        assertEquals("1002", action.getString("userId"));
        // live only: no recordings tab, the video area with the HD stream
        assertFalse(shown(host, "act_meeting_detail_video"));
        assertTrue(shown(host, "act_meeting_detail_video_gesture"));
        WebView room = (WebView) host.find("act_web_view_webView");
        assertTrue(shadowOf(room).getLastLoadedUrl().endsWith("files/room-mt1.html"));
        // A false return means the web view loads the link itself instead of the app opening
        // another screen.
        assertFalse(shadowOf(room).getWebViewClient().shouldOverrideUrlLoading(room, "https://127.0.0.1:" + AppHost.server().port() + "/v2.0/files/news-nw2.html"));
        // Taps the current definition label, then the other option. Afterwards only the chosen
        // label is on screen.
        host.tap("高清").tap("流畅");
        assertTrue(host.screen().contains("流畅"));
        assertFalse(host.screen().contains("高清"));
        // the chat tab brings the send bar
        assertFalse(shown(host, "act_meeting_detail_send_layout"));
        host.click("act_meeting_detail_chat");
        // With no recordings tab, the chat page is index 1.
        assertEquals(1, ((ViewPager) host.find("act_meeting_detail_viewpager")).getCurrentItem());
        assertTrue(shown(host, "act_meeting_detail_send_layout"));
    }

    /** a meeting before its start shows no video area; a finished one lists its recordings in a third tab. */
    @Test
    public void upcomingAndRecordedMeetings() {
        AppHost host = temporaryHome("mt2", "mt3");
        assertFalse(shown(host, "yihbaoming_img"));
        openCard(host);
        assertEquals("版权登记与维权沙龙", text(host, "top_title"));
        assertFalse(shown(host, "act_meeting_detail_video_gesture"));
        assertFalse(shown(host, "act_meeting_detail_video"));
        // the newest meeting moves back; returning reloads the card
        data("meetings").getJSONObject(1).put("start_time", "1600000000");
        host.back().waitFor(() -> "专利申请实务讲座".equals(text(host, "meetingname")));
        assertTrue(shown(host, "yihbaoming_img"));
        openCard(host);
        assertTrue(shown(host, "act_meeting_detail_video_gesture"));
        assertTrue(shown(host, "act_meeting_detail_video"));
        // Screen lines have the form "id: text". The first recording is marked as playing on
        // entry.
        assertTrue(host.screen().contains("view_video_record_item_name: 第一段视频"));
        assertTrue(host.screen().contains("view_video_record_item_hint: 播放中"));
        // the second recording plays instead of the first
        host.item("fragment_meeting_video_set_recyclerview", 1);
        assertFalse(host.screen().contains("播放中"));
        host.click("act_meeting_detail_chat");
        // With the recordings tab present, chat moves to index 2 and the room page to index 1.
        assertEquals(2, ((ViewPager) host.find("act_meeting_detail_viewpager")).getCurrentItem());
        host.click("act_meeting_detail_room");
        assertEquals(1, ((ViewPager) host.find("act_meeting_detail_viewpager")).getCurrentItem());
    }

    /** chat history, an empty text is not sent, a sent text reaches the server and comes back by IM, to the chat and
     * as the meeting broadcast; leaving reports status 1. */
    @Test
    @SuppressWarnings("unchecked")
    public void meetingChat() {
        AppHost host = openCard(temporaryHome("mt1"));
        // Waits for a message from the stored chat history to appear.
        host.waitForText("谢谢讲解");
        host.waitFor(() -> AppHost.server().calls().contains("Crm/userStatus"));
        assertTrue(ExceptionApplication.inMeetingChat);
        host.click("act_meeting_detail_chat").click("act_meeting_detail_send");
        // An empty send makes no request to wait for, so the test waits a fixed time and then
        // checks that none was made.
        host.waitMs(500);
        assertFalse(AppHost.server().calls().contains("Crm/meetingsend"));
        host.type("act_meeting_detail_editetext", "何时发布课件？").click("act_meeting_detail_send");
        host.waitFor(() -> AppHost.server().calls().contains("Crm/meetingsend"))
                .waitFor(() -> text(host, "act_meeting_detail_editetext").isEmpty());
        JSONArray chats = data("chats");
        JSONObject sent = chats.getJSONObject(chats.size() - 1);
        assertEquals("何时发布课件？", sent.getString("content"));
        assertEquals("1002", sent.getString("sid"));
        assertEquals("发送", text(host, "act_meeting_detail_send"));
        host.waitForText("何时发布课件？");
        assertTrue(host.screen().contains("view_meeting_chat_right_item_content: 何时发布课件？"));
        // The broadcast action is the package name joined directly to the suffix, with no
        // separator. Its "data" extra is a List of MeetingChat whose first entry carries the sent
        // text.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "com.torsania.clientMEETING_MESSAGE".equals(i.getAction())
                && "何时发布课件？".equals(((List<MeetingChat>) i.getSerializableExtra("data")).get(0).getContent())));
        // Leaving the detail page causes the status report. The stored key joins the user id and
        // meeting id, as in "1002/mt1".
        host.back().waitFor(() -> "1".equals(data("meetingStatus").getJSONObject(0).getString("status")));
        assertEquals("1002/mt1", data("meetingStatus").getJSONObject(0).getString("key"));
        assertFalse(ExceptionApplication.inMeetingChat);
    }

    /** the share sheet copies the meeting's link; sharing to WeChat fails as it is not installed. */
    @Test
    public void shareMeeting() {
        AppHost host = openCard(temporaryHome("mt1"));
        host.click("topright").waitForActivity(ShareMeetingActivity.class);
        host.click("act_share_business_select_copy_link").waitForActivity(MeetingDetailActivity.class);
        assertEquals("链接已复制", host.newToast());
        assertTrue(clip().endsWith("files/room-mt1.html"));
        // The click on topright reopens the share sheet before the WeChat option is chosen.
        host.click("topright").click("act_share_business_select_wechat").waitForActivity(MeetingDetailActivity.class);
        assertEquals("分享失败", host.newToast());
    }

    /** the home's news lists the news of its type; a row opens the article page; without news the empty view shows. */
    @Test
    public void newsListByType() {
        AppHost host = new AppHost().open(MainActivity.class).tap("资讯").waitForText("商标续展注意事项");
        // The title and time lines must be adjacent, which proves they belong to the same row.
        assertTrue(host.screen().contains("news_title: 商标注册流程指南\nnews_time: 2024-03-01 Fri"));
        assertFalse(host.screen().contains("发明专利与实用新型的区别"));
        host.item("listview", 1).waitForActivity(NewsDetialActivity.class);
        assertEquals("商标续展注意事项", text(host, "top_title"));
        assertTrue(shadowOf((WebView) host.find("act_web_view_webView")).getLastLoadedUrl().endsWith("files/news-nw2.html"));
        data("news").clear();
        // With the news store cleared, going back twice and reopening the tab reloads an empty
        // list.
        host.back().back().tap("资讯").waitFor(() -> shown(host, "empty_view"));
    }

    /** the home's business page loads from the server; its attachment link opens the preview, another link stays in the page; share copies its url. */
    @Test
    public void webPageLoadsAndShares() {
        AppHost host = new AppHost().open(MainActivity.class).tap("业务介绍");
        // Kept without the scheme and host so it can be reused in the load check and the clipboard
        // check.
        String url = AppHost.server().port() + "/v2.0/files/intro.html";
        WebView page = (WebView) host.find("act_web_view_webView");
        assertEquals("https://127.0.0.1:" + url, shadowOf(page).getLastLoadedUrl());
        String attachment = "https://127.0.0.1:" + AppHost.server().port() + "/v2.0/files/price-list.pdf";
        // Confirms the served page really contains the attachment link the test follows next.
        assertTrue(((JSONObject) AppHost.server().store().get("pages")).getString("intro.html").contains(attachment));
        // The return value is not checked here. follow then moves to whatever activity the link
        // handling started.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, attachment);
        host.follow();
        assertTrue(host.activity() instanceof DownLoadActivity);
        assertEquals(attachment, host.activity().getIntent().getStringExtra("url"));
        host.back().waitForActivity(BusinessIntroductionAvtivity.class);
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://127.0.0.1:" + AppHost.server().port() + "/v2.0/files/news-nw2.html"));
        host.follow();
        // A null popup means the plain link left no dialog or popup open over the page.
        assertTrue(host.activity() instanceof BusinessIntroductionAvtivity && host.popup() == null);
        host.click("topright").waitForActivity(ShareMeetingActivity.class);
        host.click("act_share_business_select_copy_link").waitForActivity(BusinessIntroductionAvtivity.class);
        assertEquals("https://127.0.0.1:" + url, clip());
    }
}
