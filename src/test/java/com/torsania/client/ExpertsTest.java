/*
 * Robolectric tests for the expert screens: the 专家 tab's filter, sort and search, the profile,
 * following, and booking and paying a consultation through to chat and rating. The tall screen
 * lets text checks on host.screen() see every row. Helpers read the server store: follows looks
 * for a user and expert pair in collections, and payments returns the payment list. Tests also
 * edit order rows in the store to reach later states. Login, install and call checks come from
 * OrdersTest.
 */
package com.torsania.client;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.torsania.client.db.ChatExpertHis;
import com.torsania.client.db.DBUtils;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.expert.ExpertDetailCaseActivity;
import com.torsania.client.ui.activity.expert.ExpertIntroductionActivity;
import com.torsania.client.ui.activity.expert.PayDefeatedActivity;
import com.torsania.client.ui.activity.expert.PayOrderAffirmActivity;
import com.torsania.client.ui.activity.user.ExpertOrderCommentActivity;
import com.torsania.client.ui.activity.user.UserExpertDetailActivity;
import com.torsania.client.ui.activity.user.UserExpertPayActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserOrderCancelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.torsania.client.OrdersTest.called;
import static com.torsania.client.OrdersTest.install;
import static com.torsania.client.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K: experts and payment. A tall screen lays out whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ExpertsTest extends AppTest {

    /**
     * Opens the main screen on the 专家 tab and waits for the first expert's name, so the list has
     * loaded.
     */
    private static AppHost expertsTab(AppHost host) {
        return host.open(MainActivity.class).click("main_tab_expert").waitForText("郑老师");
    }

    private static boolean follows(String userId, String expertId) {
        // True if any collections entry joins this user and this expert; both ids must be non-null
        // because equals is called on them.
        for (Object c : (JSONArray) AppHost.server().store().get("collections")) {
            if (userId.equals(((JSONObject) c).getString("userId")) && expertId.equals(((JSONObject) c).getString("expertId"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray payments() {
        // Read from the store on each call, so it sees payments added after an earlier call.
        return (JSONArray) AppHost.server().store().get("payments");
    }

    /** the 专家 tab lists the experts; the type and sort choices come from the server and reload the list; a row opens the profile. */
    @Test
    public void expertsTabFilterAndSort() {
        AppHost host = expertsTab(new AppHost()).click("all_fenlei_re");
        // Choosing 专利 keeps only experts of that field on screen and shows the choice in
        // tv_fenlei.
        host.tap("专利");
        host.waitFor(() -> host.screen().contains("吴博士") && !host.screen().contains("周律师"));
        assertEquals("专利", text(host, "tv_fenlei"));
        host.click("all_fenlei_re");
        // 全部 restores the whole list before sorting.
        host.tap("全部").settle();
        host.click("zhienng_re");
        host.tap("价格从低到高");
        // The price sort is checked by the order of three names in the screen text. Only the first
        // index is tested against -1; the later ones must be larger than it, so they are found
        // too.
        host.waitFor(() -> {
            String s = host.screen();
            return s.indexOf("郑老师") >= 0 && s.indexOf("郑老师") < s.indexOf("周律师") && s.indexOf("周律师") < s.indexOf("吴博士");
        });
        // The first row after the sort is expert e03.
        host.item("listview", 0);
        assertTrue(host.activity() instanceof ExpertIntroductionActivity);
        assertEquals("e03", host.activity().getIntent().getStringExtra("exid"));
    }

    /** an empty search is refused; search matches an expert's field or introduction; a miss shows the empty view; keywords stay as history. */
    @Test
    public void searchExperts() {
        AppHost host = expertsTab(new AppHost()).click("to_search");
        // Pressing enter on an empty field gives the 请输入关键字 toast and no search.
        host.enter("sousuo_et");
        assertEquals("请输入关键字", host.newToast());
        host.type("sousuo_et", "专利").click("quxiao_tv").waitForText("吴博士");
        assertFalse(host.screen().contains("周律师"));
        host.type("sousuo_et", "无此专家").click("quxiao_tv").waitFor(() -> host.activity().findViewById(R.id.empty_view).isShown());
        // The missed keyword is still listed when the search page reopens, so the history keeps
        // misses too.
        host.back().click("to_search");
        assertTrue(host.screen().contains("无此专家"));
        // A history chip runs its search again.
        host.tap("专利").waitForText("吴博士").item("listview", 0);
        assertEquals("e02", host.activity().getIntent().getStringExtra("exid"));
    }

    /** the profile shows fields, resume, achievements, education and cases; a case opens its picture; no cases, no case section. */
    @Test
    public void expertProfileAndCases() {
        AppHost host = expertsTab(new AppHost()).item("listview", 0).waitForText("某服装商标无效宣告");
        String shown = host.screen();
        assertTrue(shown.contains("异议申请与答辩") && shown.contains("代理商标案件两千余件") && shown.contains("知识产权法,硕士"));
        // A case opens its picture, whose URL ends with the case's file name.
        host.tap("某饮料商标异议成功");
        assertTrue(host.activity() instanceof ExpertDetailCaseActivity);
        assertTrue(host.activity().getIntent().getStringExtra("url").endsWith("files/case-c01.png"));
        // Two backs return to the list; row 2's expert has no cases, so the case heading is
        // absent.
        host.back().back().item("listview", 2).waitForText("北京大学");
        assertFalse(host.screen().contains("典型客户案例"));
    }

    /** following needs a login; then the button follows and unfollows on the server. */
    @Test
    public void followNeedsLoginThenToggles() {
        // Logged out, the follow button opens the login screen instead.
        AppHost host = expertsTab(new AppHost()).item("listview", 0).waitForText("典型客户案例").click("user_coll");
        assertTrue(host.activity() instanceof UserLoginActivity);
        // After login the profile comes back, and the same button now follows, as the toast
        // confirms.
        host.click("zhanghao_login_tv").type("user_login_et", "13800000001").type("userpw_et", "abc12345").click("submit_tv")
                .waitForActivity(ExpertIntroductionActivity.class).click("user_coll").waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Follows are checked in the server store for user 1001 and expert e01.
        assertTrue(follows("1001", "e01"));
        host.click("user_coll").waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(follows("1001", "e01"));
        // On row 1's profile, one tap must end with no collection row for expert e02.
        host.back().item("listview", 1).waitForText("典型客户案例").click("user_coll").waitFor(() -> !follows("1001", "e02"));
    }

    /** booking makes an unpaid consultation order; the Alipay stand-in answers unpaid; retry reuses the order; the order can be paid or cancelled. */
    @Test
    public void bookConsultationEndsUnpaid() {
        AppHost host = expertsTab(OrdersTest.login()).item("listview", 0).waitForText("典型客户案例");
        // The payment app's package is installed, so paying gets past the download prompt seen in
        // bookingRefusals.
        install("com.eg.android.AlipayGphone");
        host.click("kaishi_zx");
        assertTrue(host.activity() instanceof PayOrderAffirmActivity);
        // The confirmation shows the expert's price of 300.
        assertEquals("300", text(host, "all_price_tv"));
        host.click("to_pay_tv").waitForActivity(PayDefeatedActivity.class);
        JSONArray orders = (JSONArray) AppHost.server().store().get("orders");
        JSONObject o = orders.getJSONObject(orders.size() - 1);
        // The new order is the last in the orders list. Its fields are joined with slashes so one
        // assertion checks type 5, expert e01, status 20 and user 1001.
        assertEquals("5/e01/20/1001", o.getString("orderType") + "/" + o.getString("expertId") + "/" + o.getString("orderStatus") + "/" + o.getString("userId"));
        // The first payment refers to that order, with amount 300.00 and status unpaid.
        assertEquals(o.getString("id") + "/300.00/unpaid", payments().getJSONObject(0).getString("orderId") + "/"
                + payments().getJSONObject(0).getString("amount") + "/" + payments().getJSONObject(0).getString("status"));
        // chongxin returns to the confirmation. Paying again makes no second Expert/expertcreate
        // call, but it does add a second payment.
        host.click("chongxin");
        assertTrue(host.activity() instanceof PayOrderAffirmActivity);
        host.click("to_pay_tv").waitForActivity(PayDefeatedActivity.class);
        assertEquals(1, Collections.frequency(AppHost.server().calls(), "Expert/expertcreate"));
        assertEquals(2, payments().size());
        // chakan opens the order detail, still 未付款, under the same order id.
        host.click("chakan").waitForActivity(UserExpertDetailActivity.class).waitForText("未付款");
        assertEquals(o.getString("id"), host.activity().getIntent().getStringExtra("orderid"));
        host.click("btn_one");
        assertTrue(host.activity() instanceof UserExpertPayActivity);
        assertEquals("300", text(host, "all_price_tv"));
        // btn_two leads to cancelling with a reason, which then shows on the detail as 已取消. The
        // order object read earlier now reads status 8, so the server changed that same record.
        host.back().click("btn_two");
        assertTrue(host.activity() instanceof UserOrderCancelActivity);
        host.type("yuanyin_edit", "暂不需要").click("tijiao").waitForActivity(UserExpertDetailActivity.class).waitForText("暂不需要");
        assertEquals("已取消", text(host, "order_state"));
        assertEquals("8", o.getString("orderStatus"));
    }

    /** the agreement must be ticked; without the payment app only the download prompt; an expert not taking consultations makes no order. */
    @Test
    public void bookingRefusals() {
        AppHost host = expertsTab(OrdersTest.login()).item("listview", 2).waitForText("北京大学").click("kaishi_zx");
        // select_xieyi toggles: the first tap unticks the agreement and paying is refused, and the
        // second tap ticks it again.
        host.click("select_xieyi").click("to_pay_tv");
        assertEquals("请同意在线咨询协议", host.newToast());
        host.click("select_xieyi").click("to_pay_tv");
        assertTrue(host.screen().contains("您还没有安装支付宝客户端，是否前往下载？"));
        // The other payment choice gives its own download prompt, and neither attempt creates an
        // order.
        host.back().click("pay_weixin").click("to_pay_tv");
        assertTrue(host.screen().contains("您还没有安装微信客户端，是否前往下载？"));
        assertFalse(called("Expert/expertcreate"));
        install("com.eg.android.AlipayGphone");
        // With the app installed, the server refuses this expert. The screen stays on the
        // confirmation, and no payment is created.
        host.back().click("pay_zhiwubao").click("to_pay_tv").waitFor(() -> "该专家暂不接受咨询".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.activity() instanceof PayOrderAffirmActivity);
        assertFalse(called("Pay/createAlipay"));
    }

    /** a consultation in progress opens the chat and keeps a history row; once finished it is rated, with a star required. */
    @Test
    public void consultationChatAndRating() {
        // Order 2006 is in progress, so btn_one opens the IM session with the expert's account and
        // saves a chat history row.
        AppHost host = OrdersTest.login().open(UserExpertDetailActivity.class, "orderid=2006").waitForText("开始咨询").click("btn_one");
        assertEquals("e01", NimUIKit.getSessionAccount());
        List<ChatExpertHis> his = DBUtils.getChatExpertHisDao().loadAll();
        assertEquals("e01/2006", his.get(0).getExpertid() + "/" + his.get(0).getOrderid());
        // the expert ends the consultation on the server
        JSONObject o = OrdersTest.order("2006");
        // Status 22, with an end time, makes the reopened detail offer 评   价.
        o.put("orderStatus", "22");
        o.put("statusName", "完成咨询");
        o.put("consultEndTime", "1709769600");
        host.back().open(UserExpertDetailActivity.class, "orderid=2006").waitForText("评   价").click("btn_one");
        assertTrue(host.activity() instanceof ExpertOrderCommentActivity);
        // Submitting with no star selected is refused.
        host.click("tijiao_tv");
        assertEquals("星级不能为0", host.newToast());
        ((ViewGroup) host.find("star_wenti")).getChildAt(4).performClick();
        // The fifth star view gives five stars, which are stored in the order's comment.
        host.type("edit_msg", "解答专业").click("tijiao_tv").waitForText("我的评价");
        assertTrue(host.screen().contains("解答专业"));
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
        assertEquals(5, o.getJSONObject("comment").getIntValue("starNum"));
    }
}
