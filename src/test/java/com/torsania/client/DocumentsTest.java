/*
 * Robolectric tests that drive the official-document and mail-record screens through AppHost. They
 * enter from the home badges, the 我的 tab or direct opens, and check what each screen shows, the
 * extras it passes on, and what the server store holds afterwards. Helper record reads a row
 * straight from a store list such as "docs", "users" or "mails". Several tests change such a row
 * before a tap so the server answers differently. Helper area walks the address picker one level
 * at a time, using areaRow to find a laid-out row by its text.
 */
package com.torsania.client;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.ui.activity.DownLoadActivity;
import com.torsania.client.ui.activity.user.AddressSelectActivity;
import com.torsania.client.ui.activity.user.ConfirmAddressActivity;
import com.torsania.client.ui.activity.user.MailProgressActivity;
import com.torsania.client.ui.activity.user.SearchMailRecordActivity;
import com.torsania.client.ui.activity.user.SearchOfficalActivity;
import com.torsania.client.ui.activity.user.UpdateAddressActivity;
import com.torsania.client.ui.activity.user.UserCaseDeitalActivity;
import com.torsania.client.ui.activity.user.UserCommitmentDetailActivity;
import com.torsania.client.ui.activity.user.UserMailRecordDeitalActivity;
import com.torsania.client.ui.activity.user.UserMailRecordListActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleDetailActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleListActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;
import com.torsania.client.ui.activity.user.UserProposerDetailActivity;
import com.torsania.client.ui.customui.EditItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.torsania.client.ArchivesTest.back;
import static com.torsania.client.ArchivesTest.home;
import static com.torsania.client.ArchivesTest.names;
import static com.torsania.client.ArchivesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H: official documents; I: mail records. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest extends AppTest {

    /** The server's record of list whose key is value. */
    @SuppressWarnings("unchecked")
    static JSONObject record(String list, String key, String value) {
        // Scans the store list in order and returns the first entry whose key field equals value.
        // value must not be null, since equals is called on it. An entry that lacks the key gives
        // null from getString and is skipped. The tests use the returned object both to read
        // results and to change server data in place, and they rely on it being the entry the
        // server reads.
        for (Object o : (List<Object>) AppHost.server().store().get(list)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        // No entry matched, or the list is empty.
        return null;
    }

    /** Taps the row of the area picker showing name, once it is listed. */
    static void area(AppHost host, String name) {
        // Waits until the wanted name is among the laid-out rows before tapping it.
        host.waitFor(() -> areaRow(host, name) != null);
        ListView list = (ListView) host.find("listview");
        // The adapter before the tap; a different adapter afterwards marks the next level as
        // loaded.
        Object shown = list.getAdapter();
        areaRow(host, name).performClick();
        // Returns only once the picker has closed after the last level or has swapped its adapter.
        // Without this, two area(host, "上海市") calls in a row would find the province row again and
        // tap it, instead of the city row of the same name.
        host.waitFor(() -> !(host.activity() instanceof AddressSelectActivity) || list.getAdapter() != shown);
    }

    /**
     * Looks only at the list's current child views, so a row outside the laid-out range is not
     * found. Rows without an R.id.name text view are skipped, and null is returned when nothing
     * matches.
     */
    private static View areaRow(AppHost host, String name) {
        ListView list = (ListView) host.find("listview");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** the home's 待领取 opens my documents on 待确认; each tab lists its status; a row opens the detail. */
    @Test
    public void documentsFromHomeByTab() {
        // Entering from the 待领取 badge must land on pager tab 1 rather than tab 0.
        AppHost host = home().waitForText("待领取").tap("待领取");
        assertTrue(host.activity() instanceof UserOfficialArticleListActivity);
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        String xinghe = "星河(第35类商标号：70000001)", yunfan = "云帆(第35类商标号：60000001)";
        // Tab 1 holds two documents of the same trademark, so the expected list repeats one text.
        host.waitFor(() -> rows(host, 1).equals(Arrays.asList(xinghe, xinghe)));
        // Tab 0 lists every document, six in the test data, so only its size is checked.
        host.waitFor(() -> rows(host, 0).size() == 6 && rows(host, 2).equals(Arrays.asList(yunfan)));
        host.waitFor(() -> rows(host, 3).equals(Arrays.asList(xinghe, yunfan)) && rows(host, 4).equals(Arrays.asList("一种节能灯具")));
        // The row is tapped inside tab 2; the docid extra and the detail's title show which
        // document was opened.
        host.item("tab_layout", 2).tap(yunfan).waitForActivity(UserOfficialArticleDetailActivity.class).waitForText("商标续展");
        assertEquals("6002", host.activity().getIntent().getStringExtra("docid"));
        assertEquals("注册证", ((TextView) host.find("top_title")).getText().toString());
    }

    /** the filter (from the 我的 tab) by type and status shows the status's tab with that type only; another tab drops it. */
    @Test
    public void documentFilter() {
        // Row 2 of the 我的 list opens the documents screen, as the next assertion checks.
        AppHost host = home().click("main_tab_user").waitForText("全部订单").item("listview", 2);
        assertTrue(host.activity() instanceof UserOfficialArticleListActivity);
        host.waitFor(() -> rows(host, 0).size() == 6).settle().click("to_shaixuan").waitForText("领取状态");
        host.tap("受理通知书");
        host.tap("已邮寄");
        // Picking type 受理通知书 and status 已邮寄 must move the pager to tab 3 and leave only the one
        // matching document there.
        host.click("queding").waitFor(() -> rows(host, 3).equals(Arrays.asList("云帆(第35类商标号：60000001)")));
        assertEquals(3, ((ViewPager) host.find("viewpager")).getCurrentItem());
        // Switching to tab 0 brings back all six rows, so the type filter holds only on the status
        // tab it selected.
        host.item("tab_layout", 0).waitFor(() -> rows(host, 0).size() == 6);
    }

    /** search by document type, number or applicant; no match shows the empty view; a row opens the detail. */
    @Test
    public void searchDocuments() {
        AppHost host = home().waitForText("待领取").tap("待领取").click("tosearch");
        assertTrue(host.activity() instanceof SearchOfficalActivity);
        // Once text is typed, quxiao_tv runs the search. A type search lists rows as business name
        // and type joined by a colon, e.g. 商标续展:注册证.
        host.type("sousuo_et", "注册证").click("quxiao_tv").waitForText("商标续展:注册证");
        // The same field also matches a trademark number (three rows) and an applicant name (six
        // rows), counted through names on the result list.
        host.type("sousuo_et", "70000001").click("quxiao_tv").waitFor(() -> names(host.find("listview")).size() == 3);
        host.type("sousuo_et", "星河科技").click("quxiao_tv").waitFor(() -> names(host.find("listview")).size() == 6);
        // A term with no match leaves the list empty and shows R.id.empty_view.
        host.type("sousuo_et", "无此官文").click("quxiao_tv").waitFor(() -> host.activity().findViewById(R.id.empty_view).isShown());
        host.type("sousuo_et", "驳回").click("quxiao_tv").waitForText("商标注册:驳回通知书").tap("商标注册:驳回通知书");
        host.waitForActivity(UserOfficialArticleDetailActivity.class);
        assertEquals("6005", host.activity().getIntent().getStringExtra("docid"));
    }

    /** the detail's rows open the order, business item, archive, applicant and attachment; the buttons follow the status. */
    @Test
    public void documentDetailRows() {
        // Document 6001 shows both bottom buttons, 6002 below shows only btn_two, and 6003 shows
        // no bottom bar at all.
        AppHost host = home().open(UserOfficialArticleDetailActivity.class, "docid=6001", "title=受理通知书").waitForText("相关档案");
        assertTrue(host.find("btn_one").isShown() && host.find("btn_two").isShown());
        // Each related row opens its own screen with the linked id in the extras; back returns to
        // the detail before the next tap.
        host.tap("相关订单").waitForActivity(UserOrderDeitalActivity.class);
        assertEquals("2004", host.activity().getIntent().getStringExtra("orderid"));
        back(host).tap("相关业务").waitForActivity(UserCommitmentDetailActivity.class);
        assertEquals("3005", host.activity().getIntent().getStringExtra("tmid"));
        back(host).tap("相关档案").waitForActivity(UserCaseDeitalActivity.class);
        assertEquals("4001", host.activity().getIntent().getStringExtra("docid"));
        back(host).tap("申请人").waitForActivity(UserProposerDetailActivity.class);
        // The attachment row opens the downloader with a URL that ends in this document's file
        // path.
        back(host).tap("受理通知书.pdf").waitForActivity(DownLoadActivity.class);
        assertTrue(host.activity().getIntent().getStringExtra("url").endsWith("files/doc-6001.pdf"));
        back(host).open(UserOfficialArticleDetailActivity.class, "docid=6002", "title=注册证").waitForText("已存超凡");
        assertFalse(host.activity().findViewById(R.id.btn_one).isShown());
        assertTrue(host.find("btn_two").isShown());
        host.open(UserOfficialArticleDetailActivity.class, "docid=6003", "title=补正通知书").waitForText("邮寄状态");
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
    }

    /** 代为保管 asks first: 否 sends nothing, 是 keeps the document and hides the button; a document no longer 待确认 gets the server's refusal. */
    @Test
    public void keepAtAgency() {
        AppHost host = home().open(UserOfficialArticleDetailActivity.class, "docid=6001", "title=受理通知书").waitForText("相关档案");
        // Answering fou in the confirmation must leave the server's call list without the keep
        // request.
        host.click("btn_one").click("fou");
        assertFalse(AppHost.server().calls().contains("Doc/keepAtTorsania"));
        // Answering shi sends the request; the stored document then has status 3, and the detail
        // shows 已存超凡 without btn_one.
        host.click("btn_one").click("shi").waitForText("已存超凡");
        assertEquals("3", record("docs", "id", "6001").getString("status"));
        assertFalse(host.activity().findViewById(R.id.btn_one).isShown());
        host.open(UserOfficialArticleDetailActivity.class, "docid=6005", "title=驳回通知书").waitForText("相关档案");
        // The stored status is changed after the detail has loaded, so btn_one is still shown
        // while the server refuses. The toast carries the server's refusal text.
        record("docs", "id", "6005").put("status", "1");
        host.click("btn_one").click("shi").waitFor(() -> "官文驳回通知书不是待确认状态".equals(host.newToast()));
    }

    /** 邮寄 with an edited address: the edit screen checks its fields, the picker walks province, city and district, and the submit mails the document. */
    @Test
    @SuppressWarnings("unchecked")
    public void mailDocument() {
        AppHost host = home().open(UserOfficialArticleDetailActivity.class, "docid=6005", "title=驳回通知书").waitForText("相关档案");
        // btn_two opens the address confirmation, filled with the user's stored address.
        host.click("btn_two").waitForActivity(ConfirmAddressActivity.class).waitForText("北京市北京市海淀区中关村大街1号");
        host.click("top_right").waitForActivity(UpdateAddressActivity.class);
        ((EditItemView) host.find("shoujianren")).item_value.setText(" ");
        // A receiver of a single space counts as empty and is refused with a toast.
        host.click("top_right");
        assertEquals("请输入收件人", host.newToast());
        ((EditItemView) host.find("shoujianren")).item_value.setText("李四");
        ((EditItemView) host.find("dianhua")).item_value.setText("1390000");
        // A seven-digit number fails the phone format check, even before an area is chosen.
        host.click("top_right");
        assertEquals("电话格式不正确，请重新输入", host.newToast());
        ((EditItemView) host.find("dianhua")).item_value.setText("13900000002");
        // The picker has three levels: province, city, then district. area waits for each level to
        // load before the next tap.
        host.click("diqu").waitForActivity(AddressSelectActivity.class);
        area(host, "上海市");
        area(host, "上海市");
        area(host, "浦东新区");
        host.waitForActivity(UpdateAddressActivity.class);
        // The names chosen at the three levels are joined without separators into the area field.
        assertEquals("上海市上海市浦东新区", ((EditItemView) host.find("diqu")).item_value.getText().toString());
        ((EditItemView) host.find("dizhi")).item_value.setText("世纪大道100号");
        // Saving returns to the confirmation, which shows the area and the street joined.
        host.click("top_right").waitForText("上海市上海市浦东新区世纪大道100号");
        assertTrue(host.activity() instanceof ConfirmAddressActivity);
        // Confirming mails the document and returns to its detail, now 已邮寄 and without a bottom
        // bar.
        host.click("queding").waitForActivity(UserOfficialArticleDetailActivity.class).waitForText("已邮寄");
        assertEquals("提交成功", host.newToast());
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
        // The edited address is stored on user 1001 with province, city and area ids rather than
        // the names shown.
        JSONObject address = record("users", "id", "1001").getJSONObject("address");
        assertEquals("李四|13900000002|31|3101|310115|世纪大道100号", address.getString("receiver") + "|" + address.getString("phone") + "|"
                + address.getString("provinceId") + "|" + address.getString("cityId") + "|" + address.getString("areaId") + "|" + address.getString("mailAddress"));
        // The new mail record is the last entry of the mails list and carries the document id.
        List<Object> mails = (List<Object>) AppHost.server().store().get("mails");
        assertEquals("6005", ((JSONObject) mails.get(mails.size() - 1)).getString("docIds"));
    }

    /** with no address on file, 确定 opens the address editor instead of sending. */
    @Test
    public void mailWithoutAddressAsksForOne() {
        AppHost host = home();
        // The address is removed before the screens open, so the confirmation has nothing to send.
        record("users", "id", "1001").remove("address");
        host.open(UserOfficialArticleDetailActivity.class, "docid=6005", "title=驳回通知书").waitForText("相关档案");
        // queding then opens the address editor straight away, and Doc/sendToMe never reaches the
        // server.
        host.click("btn_two").waitForActivity(ConfirmAddressActivity.class).click("queding");
        assertTrue(host.activity() instanceof UpdateAddressActivity);
        assertFalse(AppHost.server().calls().contains("Doc/sendToMe"));
    }

    /** the home's 待签收 opens the mail records on 待签收; each tab lists its status; a row opens the record. */
    @Test
    public void mailRecordsFromHomeByTab() {
        // The 待签收 badge must open the records on tab 1.
        AppHost host = home().waitForText("待签收").tap("待签收");
        assertTrue(host.activity() instanceof UserMailRecordListActivity);
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        host.waitFor(() -> rows(host, 1).equals(Arrays.asList("星河补正通知书")));
        // Tab 0 lists both records; tab 2 lists only the one whose detail shows 已收到.
        host.waitFor(() -> rows(host, 0).equals(Arrays.asList("星河补正通知书", "云帆受理通知书")));
        host.item("tab_layout", 2).waitFor(() -> rows(host, 2).equals(Arrays.asList("云帆受理通知书")));
        host.tap("云帆受理通知书").waitForActivity(UserMailRecordDeitalActivity.class).waitForText("已收到");
        // Mail records are identified by express number, which is passed in the docid extra.
        assertEquals("SF1000000002", host.activity().getIntent().getStringExtra("docid"));
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
    }

    /** search mail records by express number or trademark number; a row opens the record. */
    @Test
    public void searchMailRecords() {
        // Row 3 of the 我的 list opens the mail records; this test uses their search page.
        AppHost host = home().click("main_tab_user").waitForText("全部订单").item("listview", 3).click("tosearch");
        assertTrue(host.activity() instanceof SearchMailRecordActivity);
        host.type("sousuo_et", "SF1000000002").click("quxiao_tv").waitFor(() -> names(host.find("listview")).equals(Arrays.asList("云帆受理通知书")));
        // A trademark number finds the record that mailed that trademark's document.
        host.type("sousuo_et", "70000001").click("quxiao_tv").waitFor(() -> names(host.find("listview")).equals(Arrays.asList("星河补正通知书")));
        host.tap("星河补正通知书").waitForActivity(UserMailRecordDeitalActivity.class);
        assertEquals("SF1000000001", host.activity().getIntent().getStringExtra("docid"));
    }

    /** 确认收到 marks the record received and hides the button; a mailed document opens its detail; a second confirmation is refused. */
    @Test
    public void confirmReceipt() {
        AppHost host = home().open(UserMailRecordDeitalActivity.class, "docid=SF1000000001").waitForText("确认收到");
        // The express number is shown after a fixed carrier prefix.
        assertEquals("顺丰速运快递单号：SF1000000001", ((TextView) host.find("ex_number")).getText().toString());
        // btn_one asks for confirmation; queding sends it, and the stored record moves to status
        // 2.
        host.click("btn_one").click("queding").waitForText("已收到");
        assertEquals("2", record("mails", "expressNum", "SF1000000001").getString("status"));
        assertFalse(host.activity().findViewById(R.id.order_bottom).isShown());
        // The record's document row opens the official document, which is now 已签收.
        host.tap("商标注册:补正通知书").waitForActivity(UserOfficialArticleDetailActivity.class).waitForText("已签收");
        assertEquals("6003", host.activity().getIntent().getStringExtra("docid"));
        // The status is reset to 0 so the reopened record shows the button again. It is then set
        // back to 2 before the tap, so the server sees an already confirmed record and answers
        // with its refusal text.
        record("mails", "expressNum", "SF1000000001").put("status", "0");
        back(host).open(UserMailRecordDeitalActivity.class, "docid=SF1000000001").waitForText("确认收到");
        record("mails", "expressNum", "SF1000000001").put("status", "2");
        host.click("btn_one").click("queding").waitFor(() -> "已确认收货".equals(host.newToast()));
    }

    /** the record's latest news opens the delivery progress, newest first. */
    @Test
    public void deliveryProgress() {
        AppHost host = home().open(UserMailRecordDeitalActivity.class, "docid=SF1000000001").waitForText("快件已到达北京海淀营业点");
        // The latest progress line on the record opens the full progress for the express number,
        // with the newest line first.
        host.tap("快件已到达北京海淀营业点").waitForActivity(MailProgressActivity.class).waitForText("快递员已揽件");
        assertEquals("SF1000000001", host.activity().getIntent().getStringExtra("expressNum"));
        assertEquals(Arrays.asList("快件已到达北京海淀营业点", "快递员已揽件"), names(host.find("listview")));
    }
}
