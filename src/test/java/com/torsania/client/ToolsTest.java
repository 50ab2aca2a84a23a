/*
 * Robolectric tests that drive the app's patent search, patent detail, applicant and inventor
 * lists, patent assessment, trademark designs and brand-protection screens through AppHost against
 * its local test server. They act on views by id name or visible text, then read the server's
 * store to see what requests wrote and its calls() list to see which endpoints were reached.
 * Helpers share setup: entry logs in a brand member and taps a home entry, searchScreen reaches
 * the search screen without a login, and search returns only once the progress view is hidden.
 */
package com.torsania.client;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.bean.wxy.FileNet;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.brandprotect.ProtectDetialActivity;
import com.torsania.client.ui.activity.brandprotect.ProtectSchemeActivity;
import com.torsania.client.ui.activity.brandprotect.SelectCityListActivity;
import com.torsania.client.ui.activity.patent.PatentDetialActivity;
import com.torsania.client.ui.activity.tool.brand.BrandListActivity;
import com.torsania.client.ui.activity.tool.brand.CreateBrandResultActivity;
import com.torsania.client.ui.activity.tool.brand.ShareBrandActivity;
import com.torsania.client.ui.activity.wanxiangyun.ApplicantsListActivity;
import com.torsania.client.ui.activity.wanxiangyun.InventorsListActivity;
import com.torsania.client.ui.activity.wanxiangyun.WXYSearchActivity;
import com.torsania.client.ui.activity.wanxiangyun.WxyDetailActivity;

import custom.widgets.imagePreview.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N: patent search, detail, parties and assessment; O: trademark designs; P: brand-protection plans and countries. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(AppHost host, String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    private static boolean shown(AppHost host, String idName) {
        // The id name is resolved at run time with getIdentifier; isShown is true only when the
        // view and all its ancestors are visible, so a hidden parent counts as not shown.
        return host.activity().findViewById(host.activity().getResources().getIdentifier(idName, "id", host.activity().getPackageName())).isShown();
    }

    /** A brand member on the home, opening the entry with this label. */
    private static AppHost entry(String label) {
        // Logs in before opening the home, so entries reached by tap run as user 13800000001.
        return new AppHost().loginAs("13800000001", "abc12345").open(MainActivity.class).tap(label);
    }

    private static JSONArray data(String key) {
        // The array is the server's live store, so tests both change it to set up cases and read
        // it to check what requests stored.
        return (JSONArray) AppHost.server().store().get(key);
    }

    /** The 专利检索 tab of the home; its search box opens the search screen. */
    private static AppHost searchScreen() {
        // No login here, so the search tests run without a user.
        AppHost host = new AppHost().open(MainActivity.class).click("main_tab_search");
        return host.click("act_wxy_search_home_search").waitForActivity(WXYSearchActivity.class);
    }

    private static AppHost search(AppHost host, String text) {
        host.type("act_wxy_search_editetext", text).click("act_wxy_search_ec");
        // Waiting for the progress view to hide lets the assertions that follow see the finished
        // result or message.
        return host.waitFor(() -> !shown(host, "act_wxy_search_progress"));
    }

    /** searches are kept as history on the search tab; a history entry searches again; 清空 removes them. */
    @Test
    public void searchHistory() {
        AppHost host = searchScreen();
        // Each search goes back to the home tab, where its history row appears.
        search(host, "LED").back();
        search(host.click("act_wxy_search_home_search"), "无线").back();
        assertTrue(host.activity() instanceof MainActivity);
        // History lists the newest search first: 无线, searched second, is above LED.
        assertTrue(host.screen().contains("view_search_hsitory_item_text: 无线\nview_search_hsitory_item_text: LED"));
        // Tapping a history row reopens the search screen with that text and searches again.
        host.tap("LED").waitForActivity(WXYSearchActivity.class).waitForText("共找到2件专利");
        assertEquals("LED", text(host, "act_wxy_search_editetext"));
        host.back().click("act_wxy_search_home_cleardb");
        assertFalse(shown(host, "act_wxy_search_home_search_history"));
        assertFalse(host.screen().contains("LED"));
    }

    /** a search shows the server's count and rows, a row opens the detail; blank text closes, no match and a refused client fail. */
    @Test
    public void searchPatents() {
        AppHost host = searchScreen();
        search(host, "LED");
        // Two seeded patents match LED, so the hint reads 2.
        assertEquals("共找到2件专利", text(host, "act_wxy_search_hint"));
        assertTrue(host.screen().contains("view_exy_search_item_title: 一种节能灯具"));
        assertTrue(host.screen().contains("view_exy_search_item_title: 一种LED散热结构"));
        assertTrue(AppHost.server().calls().contains("wxy/search/"));
        // Row index 1 is the second result, whose id p2 the detail receives in its intent.
        host.item("act_wxy_search_recyclerview", 1).waitForActivity(WxyDetailActivity.class).waitForText("申请号：CN202320000002.1");
        assertEquals("p2", host.activity().getIntent().getStringExtra("id"));
        host.back();
        search(host, "不存在的专利");
        assertEquals("共找到0件专利", text(host, "act_wxy_search_hint"));
        assertFalse(host.screen().contains("一种节能灯具"));
        // without a wxy access token the search ends with a message and the history
        ((JSONObject) AppHost.server().store().get("app")).getJSONArray("wxyClients").clear();
        search(host, "LED");
        assertEquals("未搜索到该关键字", host.newToast());
        assertFalse(shown(host, "act_wxy_search_recyclerview"));
        // Text of only a space closes the search screen instead of searching.
        host.type("act_wxy_search_editetext", " ").click("act_wxy_search_ec");
        assertTrue(host.activity() instanceof MainActivity);
    }

    /** the detail shows numbers, status, parties and the abstract; its figures open the preview; an unknown id gets the server's message. */
    @Test
    public void patentDetailAndFigures() {
        AppHost host = new AppHost().open(WxyDetailActivity.class, "id=p1").waitForText("申请号：CN202410000001.X");
        assertEquals("法律状态：未授权", text(host, "wxy_detail_status"));
        assertEquals("申请人：北京星河科技有限公司", text(host, "wxy_detail_applicants"));
        assertEquals("Energy-saving lamp", text(host, "fragment_wxy_abstract_title_en"));
        assertEquals("本发明公开了一种节能灯具，包括灯座、散热器和LED光源。", text(host, "fragment_wxy_abstract_content"));
        // The abstract's figure opens the preview with only the first figure, its URL carrying the
        // access token.
        host.click("fragment_wxy_abstract_figure").waitForActivity(ImagePreviewActivity.class);
        List<FileNet> figures = figures(host);
        assertEquals(1, figures.size());
        assertTrue(figures.get(0).getFilepath().contains("wxy/figure/p1-1?access_token=w"));
        // Tab 1 is the figure list; selecting it requests the second figure from the server.
        host.back().item("tab_layout", 1).waitFor(() -> AppHost.server().calls().contains("wxy/figure/p1-2"));
        host.item("fragment_wxy_figure_recyclerview", 1).waitForActivity(ImagePreviewActivity.class);
        // Tapping the second figure passes position 1 and the full figure list.
        assertEquals(1, host.activity().getIntent().getIntExtra("intent_position", -1));
        assertTrue(figures(host).get(1).getFilepath().contains("wxy/figure/p1-2?"));
        // The server answers unknown id p9 with 专利不存在, which is shown as a toast while the title
        // stays empty.
        host.back().open(WxyDetailActivity.class, "id=p9").waitFor(() -> "专利不存在".equals(host.newToast()));
        assertEquals("", text(host, "wxy_detail_title"));
        // After the failed load, tapping the figure opens no preview and the detail stays in
        // front.
        host.waitMs(1500).click("fragment_wxy_abstract_figure").settle().waitMs(100);
        assertTrue(host.activity() instanceof WxyDetailActivity);
    }

    @SuppressWarnings("unchecked")
    private static List<FileNet> figures(AppHost host) {
        // The preview receives its figures as a serialized ArrayList of FileNet, cast back
        // unchecked.
        return (ArrayList<FileNet>) host.activity().getIntent().getSerializableExtra("intent_urls");
    }

    /** the parties of a patent list their people; 查看相关专利 searches the patents of that applicant or inventor. */
    @Test
    public void partiesSearchTheirPatents() {
        // Several inventors are joined with ';' on the detail line.
        AppHost host = new AppHost().open(WxyDetailActivity.class, "id=p2").waitForText("发明人：陈工;张三");
        host.click("wxy_detail_inventors").waitForActivity(InventorsListActivity.class);
        assertTrue(host.screen().contains("view_info_layout_content: 陈工"));
        // The inventor's search runs on the inventor's id, in2, which fills the search box, not on
        // the name.
        host.click("view_inventors_person_item_applicant_search").waitForActivity(WXYSearchActivity.class).waitForText("共找到1件专利");
        assertEquals("in2", text(host, "act_wxy_search_editetext"));
        assertTrue(host.screen().contains("一种LED散热结构"));
        // Two backs return from the search and the inventor list to the detail.
        host.back().back().click("wxy_detail_applicants").waitForActivity(ApplicantsListActivity.class);
        assertEquals("申请人详情", text(host, "top_title"));
        host.click("view_applicants_person_item_applicant_search").waitForActivity(WXYSearchActivity.class).waitForText("共找到1件专利");
        assertEquals("ap2", text(host, "act_wxy_search_editetext"));
    }

    /** the assessment needs a case name, solution, type and purpose; the report is polled until ready and opened. */
    @Test
    public void patentAssessment() {
        AppHost host = entry("专利查新初检");
        // The form is filled only after the token call and a settle, so the typing is not lost to
        // the screen's own loading.
        host.waitFor(() -> AppHost.server().calls().contains("Crm/gettoken")).settle();
        host.type("anjian_name", "节能灯").type("fangan_edit", "灯座与散热器一体成型").click("shiyong_tv");
        // A first submit without a purpose sends no request, which the assertion after it checks.
        host.click("create_tuy");
        assertFalse(AppHost.server().calls().contains("Crm/wxyreportgetResult"));
        assertFalse(shown(host, "qita_lin"));
        // Choosing the custom purpose shows its text field, which was hidden before.
        host.tap("保护产品").tap("其他(自定义目的）");
        assertTrue(shown(host, "qita_lin"));
        host.type("qita_edit", "融资").click("create_tuy").waitForActivity(PatentDetialActivity.class);
        JSONObject report = data("reports").getJSONObject(0);
        // The server stores the chosen purposes as one comma-joined string, with the custom text
        // in its own field.
        assertEquals("2,10", report.getString("purposes"));
        assertEquals("2", report.getString("type"));
        assertEquals("融资", report.getString("other"));
        // The server counted two result requests for this report before the screen opened it.
        assertEquals(2, report.getIntValue("polls"));
        assertTrue(host.activity().getIntent().getStringExtra("url").endsWith("files/report-" + report.getString("id") + ".html"));
    }

    /** fonts load unchosen; without a chosen font nothing is built; the chosen fonts and text build a design. */
    @Test
    public void createDesign() {
        AppHost host = entry("商标图样").waitForText("隶书");
        host.type("sb_edit", "星光灿烂知识产权保护中心");
        // The box takes 20 characters: the 12 typed leave 8, shown as the remaining count.
        assertEquals("8", text(host, "shengyu_size"));
        // With no font chosen, create waits 300 ms and still sends no build request.
        host.click("create_tuy").waitMs(300);
        assertFalse(AppHost.server().calls().contains("Open/sbbuild"));
        host.tap("黑体").tap("隶书").click("create_tuy").waitForActivity(CreateBrandResultActivity.class);
        // Index 1 is the new design, after the one seeded at index 0.
        JSONObject brand = data("brands").getJSONObject(1);
        assertEquals("星光灿烂知识产权保护中心", brand.getString("content"));
        // one pattern per chosen font: 黑体 (1) and 隶书 (3)
        assertEquals(2, brand.getJSONArray("patternList").size());
        assertTrue(brand.getJSONArray("patternList").getJSONObject(1).getString("img").endsWith("-3.png"));
        assertEquals("图样效果", text(host, "top_title"));
    }

    /** 制作记录 lists the user's designs; a row opens the design; delete asks first and removes it on the server. */
    @Test
    public void myDesignsDelete() {
        AppHost host = entry("商标图样");
        // topright on the design screen opens the list of the user's designs.
        host.click("topright").waitForActivity(BrandListActivity.class).waitForText("星河");
        // The server's time is shown to the minute.
        assertEquals("2024-03-01 00:00", text(host, "item_brand_record_time"));
        host.item("listview", 0).waitForActivity(CreateBrandResultActivity.class).back();
        // Cancel in the confirm dialog leaves the server untouched.
        host.click("item_brand_record_delete").tap("取消");
        assertFalse(AppHost.server().calls().contains("Open/sbdelete"));
        host.click("item_brand_record_delete").tap("确定").waitFor(() -> shown(host, "empty_view"));
        assertEquals("删除成功", host.newToast());
        // Deleting sets a deleted flag on the stored design instead of removing it from the store.
        assertEquals(1, data("brands").getJSONObject(0).getIntValue("deleted"));
    }

    /** a design is saved to the gallery, again on a second tap; the share sheet closes after handing it to the platform. */
    @Test
    public void saveAndShareDesign() {
        AppHost host = entry("商标图样");
        host.click("topright").waitForActivity(BrandListActivity.class).waitForText("星河");
        host.item("listview", 0).waitForActivity(CreateBrandResultActivity.class);
        // Saving waits for the design image, since it needs the drawn bitmap.
        host.waitFor(() -> ((ImageView) host.find("image_brand")).getDrawable() != null);
        host.click("baocun_img");
        assertEquals("已保存到相册！", host.newToast());
        // Saved images go to a folder under external storage; after one save it holds one file.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "超凡").listFiles();
        assertEquals(1, saved.length);
        List<Intent> scans = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The save ends with a media-scanner broadcast so the gallery picks up the file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scans.get(scans.size() - 1).getAction());
        host.click("baocun_img");
        assertEquals("已保存到相册！", host.newToast());
        host.click("topright").waitForActivity(ShareBrandActivity.class);
        assertEquals("星河", host.activity().getIntent().getStringExtra("shareTitle"));
        assertTrue(host.activity().getIntent().getStringExtra("imageurl").endsWith("files/brand-701-1.png"));
        // WeChat is not installed, so sharing to it fails with a toast and the sheet closes back
        // to the design.
        host.click("act_share_business_select_wechat").waitForActivity(CreateBrandResultActivity.class);
        assertEquals("未安装平台：微信", host.newToast());
        // Copy link puts the design's image URL on the clipboard.
        host.click("topright").click("act_share_business_select_copy_link").waitForActivity(CreateBrandResultActivity.class);
        assertEquals("链接已复制", host.newToast());
        ClipboardManager clipboard = (ClipboardManager) host.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("files/brand-701-1.png"));
    }

    /** chosen countries become tags, a tag can be removed, the count is 1-45; 生成 stores the plan and opens it. */
    @Test
    public void protectionPlan() {
        AppHost host = entry("国际商标保护方案");
        // Generating with no countries chosen sends no request.
        host.click("shengcheng_btn").waitMs(300);
        assertFalse(AppHost.server().calls().contains("Crm/getResult"));
        host.tap("+ 选择国家/地区").waitForActivity(SelectCityListActivity.class).waitForText("德国");
        host.tap("美国").tap("德国").tap("日本").click("baocun_btn").waitForActivity(ProtectSchemeActivity.class);
        // The tags appear as 德国, 美国, 日本 whatever the tick order, and the first delete button
        // removes 德国.
        assertTrue(host.screen().contains("name: 德国\nname: 美国\nname: 日本"));
        host.click("delete");
        assertTrue(host.screen().contains("name: 美国\nname: 日本"));
        assertFalse(host.screen().contains("德国"));
        // The plan count starts at 1.
        assertEquals("1", text(host, "nowcount"));
        host.type("nowcount", "").click("shengcheng_btn");
        assertEquals("方案数最少为1", host.newToast());
        // Typing 50 is refused with a toast and the field is set to the maximum of 45.
        host.type("nowcount", "50");
        assertEquals("最多只能填写45个", host.newToast());
        assertEquals("45", text(host, "nowcount"));
        host.type("nowcount", "2").click("shengcheng_btn").waitForActivity(ProtectDetialActivity.class);
        JSONObject plan = data("protectPlans").getJSONObject(0);
        // The plan stores the ids of the two remaining countries, comma-joined, and the count
        // typed.
        assertEquals("1,2", plan.getString("cityIds"));
        assertEquals(2, plan.getIntValue("count"));
        assertEquals(base() + "files/protect-" + plan.getString("id") + ".html", host.activity().getIntent().getStringExtra("url"));
        assertEquals("国际商标保护方案", text(host, "top_title"));
        // the countries of the user's plans become the common ones
        host.back().tap("+ 选择国家/地区").waitForActivity(SelectCityListActivity.class).waitForText("德国");
        // Countries from the user's saved plans are now listed as common ones, ahead of the D
        // header.
        assertTrue(host.screen().contains("tv_name: 美国\ntv_name: 日本\ntv_sticky_header_view: D"));
    }

    /** common and all countries (by first letter, shared ticks), search and its no-result view, clearing the choice. */
    @Test
    public void selectCountries() {
        AppHost host = entry("国际商标保护方案");
        host.tap("+ 选择国家/地区").waitForActivity(SelectCityListActivity.class).waitForText("德国");
        String screen = host.screen();
        // Common countries come first, then all countries under first-letter headers.
        assertTrue(screen.contains("tv_name: 美国\ntv_name: 日本\ntv_name: 英国\ntv_sticky_header_view: D\ntv_name: 德国\ntv_sticky_header_view: H\ntv_name: 韩国"));
        host.tap("美国");
        assertEquals("1", text(host, "now_select_count"));
        assertTrue(shown(host, "qingchu_btn"));
        // topright opens search inside the selector; a tick made there adds to the same selection
        // count.
        host.click("topright").type("act_wxy_search_editetext", "韩").click("act_wxy_search_ec");
        assertTrue(host.screen().contains("tv_name: 韩国"));
        host.tap("韩国");
        assertEquals("2", text(host, "now_select_count"));
        host.type("act_wxy_search_editetext", "法").click("act_wxy_search_ec");
        // A search with no match shows the no-data view.
        assertTrue(shown(host, "nodata_view"));
        // topbackview leaves the search, then clearing the selection asks for confirmation first.
        host.click("topbackview").click("qingchu_btn").tap("确定");
        assertEquals("0", text(host, "now_select_count"));
        assertFalse(shown(host, "qingchu_btn"));
        host.click("baocun_btn").waitForActivity(ProtectSchemeActivity.class);
        // Saving an empty selection returns to the plan with no country tags.
        assertFalse(host.screen().contains("name: "));
    }

    /** the notes screen loads the registration notes page from the app's server. */
    @Test
    public void protectionNotes() throws Exception {
        AppHost host = new AppHost().open(MainActivity.class).tap("国际商标注册的注意事项");
        assertEquals("国际商标注册的注意事项", text(host, "top_title"));
        // The web view's last loaded URL is read from its shadow.
        String url = shadowOf((WebView) host.find("act_web_view_webView")).getLastLoadedUrl();
        assertEquals(base() + "InterPrice/readme/", url);
        // The page is fetched from the test server directly and read whole, via the \A delimiter,
        // to check its heading.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h3>国际商标注册的注意事项</h3>"));
        }
    }

    /** The app's server address. */
    private static String base() {
        // Every server path in these tests is built on this https address with the test server's
        // port and the v2.0 prefix.
        return "https://127.0.0.1:" + AppHost.server().port() + "/v2.0/";
    }
}
