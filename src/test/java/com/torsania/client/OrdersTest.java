/*
 * Robolectric tests drive the user's order screens through an AppHost helper: each test logs in,
 * opens activities, taps views by id or shown text, waits for loads that finish later, and then
 * checks the current activity, intent extras, shown text and the server's stored orders and
 * recorded calls. The static helpers read that server state by order id or call path, read view
 * text, register payment client packages with Robolectric's shadow package manager, and collect
 * the visible texts of the order list's current ViewPager page. Every test starts from login(),
 * and most wait with waitFor or waitForText before asserting. One test overrides the class's tall
 * screen size with a phone size to check that detail lists are fully laid out.
 */
package com.torsania.client;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.ui.activity.DocPreviewActivity;
import com.torsania.client.ui.activity.DownLoadActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.expert.PayDefeatedActivity;
import com.torsania.client.ui.activity.user.OrderCommentActivity;
import com.torsania.client.ui.activity.user.SearchOrderActivity;
import com.torsania.client.ui.activity.user.UserBusScheduleActivity;
import com.torsania.client.ui.activity.user.UserCaseDeitalActivity;
import com.torsania.client.ui.activity.user.UserCommitmentDetailActivity;
import com.torsania.client.ui.activity.user.UserExpertDetailActivity;
import com.torsania.client.ui.activity.user.UserExpertPayActivity;
import com.torsania.client.ui.activity.user.UserOrderCancelActivity;
import com.torsania.client.ui.activity.user.UserOrderCommentListActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;
import com.torsania.client.ui.activity.user.UserOrderListActivity;
import com.torsania.client.ui.activity.user.UserPatentCommitmentDetailActivity;
import com.torsania.client.ui.activity.user.UserPatentOrderDeitalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F: orders. A tall screen lays out whole detail lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrdersTest extends AppTest {

    /**
     * Every test builds its host here, so every screen is opened as this same account and sees the
     * orders the server store holds for it.
     */
    static AppHost login() {
        return new AppHost().loginAs("13800000001", "abc12345");
    }

    /** The order of the server's data. */
    static JSONObject order(String id) {
        // Linear scan of the store's "orders" array, matching the id as a string, so "2001"
        // matches while a numeric id would not. It returns null when no order matches, so a
        // chained getString in a test then fails with a NullPointerException.
        for (Object o : (JSONArray) AppHost.server().store().get("orders")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * True if the path appears anywhere in the server's recorded calls; tests use it negatively to
     * prove that a refused or cancelled action sent no request.
     */
    static boolean called(String path) {
        return AppHost.server().calls().contains(path);
    }

    static String text(AppHost host, String idName) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** The device has the app of this package (payment clients). */
    static void install(String pkg) {
        // Only the package name is set, and that is enough for the package manager in this test
        // process to report the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The shown texts of the current page of an order list. */
    static String page(AppHost host) {
        // The pager's current index selects the fragment, so the result follows whatever tab a
        // click or filter switched to.
        ViewPager pager = (ViewPager) host.find("viewpager");
        StringBuilder sb = new StringBuilder();
        // If the fragment returned for that index has no view yet, texts receives null and the
        // result is empty, so waitFor callers keep polling until the page is built.
        texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first walk that appends each shown TextView's text plus a newline. isShown is false
     * when the view or any ancestor is hidden, so a whole hidden subtree, such as a gone empty
     * view or an off-screen row group, contributes nothing.
     */
    private static void texts(View v, StringBuilder sb) {
        if (v != null && v.isShown()) {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('\n');
            }
            // The instanceof check sits in the loop condition, so a plain view or a TextView runs
            // zero iterations and only ViewGroups recurse into their children.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** 我的 → 待确认 opens the list on that tab; each tab shows its status; a row opens by order type. */
    @Test
    public void ordersByStatusFromUserCentre() {
        AppHost host = login().open(MainActivity.class).click("main_tab_user").click("daiqueren_tv");
        assertTrue(host.activity() instanceof UserOrderListActivity);
        // Index 1 is the tab the 待确认 entry is expected to select.
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        host.waitFor(() -> page(host).contains("TM20240301001"));
        assertFalse(page(host).contains("TM20240302002"));
        // Selecting the sixth tab must show order 005 and drop 001, which proves the list reloads
        // per status.
        host.item("tab_layout", 5).waitFor(() -> page(host).contains("TM20240105005"));
        assertFalse(page(host).contains("TM20240301001"));
        host.item("tab_layout", 0).waitFor(() -> page(host).contains("EX20240306006"));
        // The row's order type picks the screen: the EX order opens the expert detail, the PT
        // order opens the patent detail and the TM order opens the general detail.
        host.tap("订单编号：EX20240306006").waitForText("开始咨询");
        assertTrue(host.activity() instanceof UserExpertDetailActivity);
        host.back().waitForText("订单编号：PT20240303003").tap("订单编号：PT20240303003").waitForText("张三等2人");
        assertTrue(host.activity() instanceof UserPatentOrderDeitalActivity);
        host.back().waitForText("订单编号：TM20240302002").tap("订单编号：TM20240302002");
        assertTrue(host.activity() instanceof UserOrderDeitalActivity);
        // The list passes the server's order id, not the shown order number, as the "orderid"
        // extra.
        assertEquals("2002", host.activity().getIntent().getStringExtra("orderid"));
    }

    /** the filter offers the business types of the user's orders; a type filters the tab, a status switches to its tab; leaving a tab drops its filter. */
    @Test
    public void filterByBusinessAndStatus() {
        AppHost host = login().open(MainActivity.class).click("main_tab_user").click("look_all_order_tv");
        // settle lets the first page finish before the filter opens. The filter must list a
        // business type that only the user's orders supply.
        host.waitFor(() -> page(host).contains("EX20240306006")).settle().click("to_shaixuan").waitForText("计算机著作权登记");
        host.tap("商标注册");
        host.click("queding").waitFor(() -> page(host).contains("TM20240105005"));
        String shown = page(host);
        assertTrue(shown.contains("TM20240301001") && shown.contains("TM20240201004"));
        // With 商标注册 chosen, rows of other types or with other TM numbers on this tab must be gone.
        assertFalse(shown.contains("TM20240302002") || shown.contains("PT20240303003") || shown.contains("EX20240306006"));
        host.click("to_shaixuan");
        host.tap("发明专利");
        host.tap("待付款");
        host.click("queding");
        // Choosing a status moves the pager to that status's tab, here index 2, and the combined
        // filter leaves that tab empty.
        assertEquals(2, ((ViewPager) host.find("viewpager")).getCurrentItem());
        host.waitFor(() -> page(host).contains("暂无数据"));
        assertFalse(page(host).contains("TM20240302002"));
        // Returning to tab 0 shows the expert order again, so the filter did not carry over to the
        // new tab.
        host.item("tab_layout", 0).waitFor(() -> page(host).contains("EX20240306006"));
    }

    /** an empty search is refused; search by trademark name or applicant; a miss shows the empty view; keywords stay as history chips. */
    @Test
    public void searchOrders() {
        AppHost host = login().open(MainActivity.class).click("main_tab_user").click("look_all_order_tv").click("tosearch");
        assertTrue(host.activity() instanceof SearchOrderActivity);
        // Submitting with an empty field must only toast and stay on the search screen.
        host.enter("sousuo_et");
        assertEquals("请输入关键字", host.newToast());
        host.type("sousuo_et", "云帆").enter("sousuo_et");
        host.waitForText("订单编号：TM20240302002");
        assertFalse(host.screen().contains("TM20240301001"));
        // quxiao_tv also submits when the field holds text, and the applicant name finds the
        // patent order but not the expert order.
        host.type("sousuo_et", "星河科技").click("quxiao_tv").waitForText("订单编号：PT20240303003");
        assertFalse(host.screen().contains("EX20240306006"));
        host.type("sousuo_et", "无此订单").click("quxiao_tv")
                .waitFor(() -> host.activity().findViewById(R.id.empty_view).isShown());
        // Reopening search must list the earlier miss as a history chip, and tapping a chip runs
        // that search again.
        host.back().click("tosearch");
        assertTrue(host.screen().contains("无此订单"));
        host.tap("云帆").waitForText("订单编号：TM20240302002");
        // With the field empty, the same button leaves search and returns to the order list.
        host.type("sousuo_et", "").click("quxiao_tv");
        assertTrue(host.activity() instanceof UserOrderListActivity);
    }

    /** the home 待评价 badge lists the finished order; rating needs a star; the rated order moves to 已评价. */
    @Test
    public void rateFinishedOrder() {
        AppHost host = login().open(MainActivity.class).click("pingjia_tv");
        assertTrue(host.activity() instanceof UserOrderCommentListActivity);
        host.waitFor(() -> page(host).contains("TM20240201004")).tap("订单编号：TM20240201004").waitForText("评  价").click("btn_one");
        assertTrue(host.activity() instanceof OrderCommentActivity);
        // Submitting with no stars must toast and keep the comment screen open.
        host.click("tijiao_tv");
        assertEquals("星级不能为0", host.newToast());
        assertTrue(host.activity() instanceof OrderCommentActivity);
        ((ViewGroup) host.find("star_xiangying")).getChildAt(3).performClick();
        host.type("edit_msg", "办理很快").click("tijiao_tv").waitForText("我的评价");
        assertTrue(host.screen().contains("办理很快"));
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
        assertEquals("1", order("2004").getString("commentStatus"));
        assertEquals(4, order("2004").getJSONObject("comment").getIntValue("starNum"));
        // Back on the pending list the rated order is gone, leaving the empty text, and it now
        // appears on tab 1.
        host.back().waitFor(() -> page(host).contains("暂无数据"));
        host.item("tab_layout", 1).waitFor(() -> page(host).contains("TM20240201004"));
    }

    /** a 待确认 order shows items, money and parties; 确认订单 asks first, then the order waits for payment. */
    @Test
    public void confirmOrder() {
        AppHost host = login().open(MainActivity.class).click("queren_tv");
        host.waitFor(() -> page(host).contains("TM20240301001")).tap("订单编号：TM20240301001").waitForText("确认订单");
        String shown = host.screen();
        assertTrue(shown.contains("商标注册 类别：42") && shown.contains("￥2700.00") && shown.contains("北京星河科技有限公司"));
        host.tap("联系人").waitForText("010-88886666");
        assertEquals("联系人详情", text(host, "top_title"));
        // Each party row opens a dialog, so the test waits for it to close before tapping the next
        // row; tapping the licence image opens a popup instead.
        host.back().waitFor(() -> host.dialog() == null).tap("申请人").waitForText("Beijing Xinghe Technology Co., Ltd.").tap("营业执照.png");
        assertNotNull(host.popup());
        // The first back closes the image popup and the second closes the applicant view.
        host.back();
        host.back().waitFor(() -> host.dialog() == null).click("btn_two");
        assertNotNull(host.dialog());
        host.click("quxiao");
        assertNull(host.dialog());
        // Cancelling the confirmation dialog must not send Order/sureOrder.
        assertFalse(called("Order/sureOrder"));
        host.click("btn_two").click("queding").waitForText("付   款");
        assertEquals("确定成功", host.newToast());
        // After confirming, the store holds status "20" while the screen labels the order 待付款.
        assertEquals("20", order("2001").getString("orderStatus"));
        assertEquals("待付款", text(host, "order_state"));
    }

    /** 取消订单 needs a reason (blank refused); the server keeps it and the order shows as cancelled. */
    @Test
    public void cancelOrderNeedsReason() {
        // The detail screen is opened directly with the extras the list would pass.
        AppHost host = login().open(UserOrderDeitalActivity.class, "orderid=2001", "ordertype=3").waitForText("取消订单");
        host.click("btn_one");
        assertTrue(host.activity() instanceof UserOrderCancelActivity);
        // A reason of spaces only is refused, so blanks count as empty.
        host.type("yuanyin_edit", "   ").click("tijiao");
        assertEquals("请填写原因", host.newToast());
        assertFalse(called("Order/cancelOrder"));
        // Submitting returns to the order detail, which then shows the reason.
        host.type("yuanyin_edit", "重复下单").click("tijiao").waitForActivity(UserOrderDeitalActivity.class).waitForText("重复下单");
        assertEquals("已取消", text(host, "order_state"));
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
        assertEquals("8", order("2001").getString("orderStatus"));
        assertEquals("重复下单", order("2001").getString("cancelReason"));
        // Order/orderTypeChange is sent after the cancel, so the test polls for it rather than
        // asserting at once.
        host.waitFor(() -> called("Order/orderTypeChange"));
    }

    /** 付款 asks for payable − payed; without a payment app the download prompt; the Alipay stand-in answers unpaid. */
    @Test
    public void payBalanceEndsUnpaid() {
        AppHost host = login().open(UserOrderDeitalActivity.class, "orderid=2007", "ordertype=3").waitForText("付   款").click("btn_one");
        assertTrue(host.activity() instanceof UserExpertPayActivity);
        // The amount shows as a double string ("800.0") while the stored payment amount reads
        // "800.00".
        assertEquals("800.0", text(host, "all_price_tv"));
        host.click("to_pay_tv");
        assertTrue(host.screen().contains("您还没有安装支付宝客户端，是否前往下载？"));
        host.back().click("pay_weixin").click("to_pay_tv");
        assertTrue(host.screen().contains("您还没有安装微信客户端，是否前往下载？"));
        // With no client installed, only a download prompt appears and no payment order is created
        // on the server.
        assertFalse(called("Pay/createAlipay") || called("Pay/createWechatPay"));
        install("com.eg.android.AlipayGphone");
        // back dismisses the prompt; selecting the Alipay option with its client now installed
        // creates the payment, and the unpaid result ends on PayDefeatedActivity.
        host.back().click("pay_zhiwubao").click("to_pay_tv").waitForActivity(PayDefeatedActivity.class);
        JSONObject payment = ((JSONArray) AppHost.server().store().get("payments")).getJSONObject(0);
        assertEquals("2007/alipay/800.00/unpaid", payment.getString("orderId") + "/" + payment.getString("channel") + "/"
                + payment.getString("amount") + "/" + payment.getString("status"));
        // chakan returns to the detail of the same order, still waiting for payment.
        host.click("chakan").waitForActivity(UserOrderDeitalActivity.class).waitForText("付   款");
        assertEquals("2007", host.activity().getIntent().getStringExtra("orderid"));
    }

    /** a reported trademark item shows its business info, 查看档案 its archive, the case row its progress; a cancelled item stays shut. */
    @Test
    public void trademarkItemArchiveAndProgress() {
        AppHost host = login().open(UserOrderDeitalActivity.class, "orderid=2004", "ordertype=3").waitForText("上报完成");
        host.tap("星河").waitForText("广告；替他人推销");
        assertTrue(host.activity() instanceof UserCommitmentDetailActivity);
        // topright opens the case detail for this business item.
        host.click("topright").waitForText("70000001");
        assertTrue(host.activity() instanceof UserCaseDeitalActivity);
        host.back().tap("商标注册申请").waitForText("形式审查");
        assertTrue(host.activity() instanceof UserBusScheduleActivity);
        String shown = host.screen();
        assertTrue(shown.contains("赵顾问:已完成") && shown.contains("商标局:审查中"));
        // No progress date may read 1970, the year a zero timestamp formats to.
        assertFalse(shown.contains("1970"));
        // Order 2005's item is in a cancelled order, so tapping it leaves the detail screen in
        // front.
        host.open(UserOrderDeitalActivity.class, "orderid=2005", "ordertype=3").waitForText("星辰").tap("星辰");
        assertTrue(host.activity() instanceof UserOrderDeitalActivity);
    }

    /** a patent order's parties each open their own screen; its item opens the patent business detail and its progress. */
    @Test
    public void patentOrderParties() {
        AppHost host = login().open(UserPatentOrderDeitalActivity.class, "orderid=2003", "ordertype=1").waitForText("张三等2人");
        // Each row holds the party label to tap, the title its screen must show and one value that
        // proves its data loaded.
        String[][] rows = {{"技术联系人", "技术联系人信息", "13800000001"}, {"申请人", "申请人信息", "91110108MA00000001"},
                {"委托人", "委托人信息", "010-88886666"}, {"经办人", "经办人信息", "13900000009"}, {"发明人", "发明人信息", "110108199202020022"}};
        for (String[] row : rows) {
            host.tap(row[0]).waitForText(row[2]);
            assertEquals(row[1], text(host, "top_title"));
            // Waiting for the detail text after back makes sure the next tap lands on the order
            // screen, not the closing party screen.
            host.back().waitForText("张三等2人");
        }
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
        host.tap("一种节能灯具").waitFor(() -> host.screen().contains("实质审查费:1100"));
        assertTrue(host.activity() instanceof UserPatentCommitmentDetailActivity);
        host.tap("发明专利申请").waitForText("撰写申请文件");
        assertTrue(host.activity() instanceof UserBusScheduleActivity);
        // The progress screen receives the item's case id as the "caseId" extra.
        assertEquals("4003", host.activity().getIntent().getStringExtra("caseId"));
        // An id of 0 finds no business and only toasts; topright then stays on the same screen.
        host.open(UserPatentCommitmentDetailActivity.class, "tmid=0").waitFor(() -> "业务不存在".equals(host.newToast()));
        host.click("topright");
        assertTrue(host.activity() instanceof UserPatentCommitmentDetailActivity);
    }

    /** a contract kept by the server opens as a PDF saved under doc/; one with an address downloads, then opens in a PDF app. */
    @Test
    public void contractPdfAndAttachmentDownload() throws Exception {
        AppHost host = login().open(UserOrderDeitalActivity.class, "orderid=2001", "ordertype=3").waitForText("商标注册委托合同.pdf");
        host.tap("商标注册委托合同.pdf");
        assertTrue(host.activity() instanceof DocPreviewActivity);
        File saved = new File(Environment.getExternalStorageDirectory(), "com.torsania.client/doc/商标注册委托合同.pdf");
        host.waitFor(saved::exists);
        // ISO-8859-1 maps every byte to one character, so the ASCII marker can be found inside the
        // binary PDF.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").contains("Contract TM20240301001"));
        host.open(UserPatentOrderDeitalActivity.class, "orderid=2003", "ordertype=1").waitForText("专利代理委托合同.pdf").tap("专利代理委托合同.pdf");
        assertTrue(host.activity() instanceof DownLoadActivity);
        assertEquals("开始下载", text(host, "submit_tv"));
        assertFalse(host.activity().findViewById(R.id.xiazai_text).isShown());
        host.click("submit_tv").waitForText("使用第三方应用打开");
        // The downloaded copy is expected under doc/ with ".pdf" appended to the shown file name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "com.torsania.client/doc/专利代理委托合同.pdf.pdf").length() > 0);
        host.click("submit_tv");
        // The second tap is expected to leave the download screen in front.
        assertTrue(host.activity() instanceof DownLoadActivity);
        host.back().tap("专利代理委托合同.pdf");
        // Reopening the same attachment shows the open option at once, so the finished download is
        // remembered.
        assertEquals("使用第三方应用打开", text(host, "submit_tv"));
    }

    /** on a phone's screen each detail page lays out all its rows in its scroll view. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void detailPagesScrollToTheirLastRow() {
        AppHost host = login().open(UserOrderDeitalActivity.class, "orderid=2004", "ordertype=3").waitForText("上报完成");
        allRowsLaidOut(host);
        allRowsLaidOut(host.tap("星河").waitForText("广告；替他人推销"));
        allRowsLaidOut(host.open(UserPatentOrderDeitalActivity.class, "orderid=2003", "ordertype=1").waitForText("张三等2人"));
        allRowsLaidOut(host.tap("一种节能灯具").waitFor(() -> host.screen().contains("实质审查费:1100")));
        allRowsLaidOut(host.open(UserExpertDetailActivity.class, "orderid=2006").waitForText("开始咨询"));
    }

    /**
     * RecyclerView only holds child views for rows it has laid out, so a child count equal to the
     * adapter count means every row fit into the layout; the activity name labels any failure.
     */
    private static void allRowsLaidOut(AppHost host) {
        RecyclerView list = (RecyclerView) host.find("listview");
        assertEquals(host.activity().getClass().getSimpleName(), list.getAdapter().getItemCount(), list.getChildCount());
    }
}
