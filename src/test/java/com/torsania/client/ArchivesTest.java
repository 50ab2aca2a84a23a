/*
 * Robolectric tests drive the archive (case) screens through AppHost: each opens the home as a
 * logged-in member, moves by view id, visible text or list item, and polls with waitFor until the
 * screen matches the data in AppHost.server(). The tests also read that server's store and call
 * log. The helpers read the screen by walking view trees: rows takes one pager page's fragment
 * view, and names collects the shown "name" texts from it. AppTest's @After hook settles pending
 * calls between tests.
 */
package com.torsania.client;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsania.client.ui.activity.DownLoadActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.user.SearchCaseActivity;
import com.torsania.client.ui.activity.user.UserCaseDeitalActivity;
import com.torsania.client.ui.activity.user.UserCaseListActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleDetailActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;
import com.torsania.client.ui.activity.user.UserProposerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G: archives (cases). */
@RunWith(RobolectricTestRunner.class)
public class ArchivesTest extends AppTest {

    /** Names of the rows on page n of the screen's pager. */
    static List<String> rows(AppHost host, int n) {
        // The adapter is cast to FragmentPagerAdapter, so getItem(n) gives page n's fragment. If
        // that fragment has no view yet, names returns an empty list and a waitFor caller keeps
        // polling.
        ViewPager pager = host.activity().findViewById(R.id.viewpager);
        return names(((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView());
    }

    /** Texts of the shown "name" views under v, every row of its lists laid out. */
    static List<String> names(View v) {
        List<String> names = new ArrayList<>();
        collect(v, names);
        return names;
    }

    /**
     * The walk is depth-first, so names come back in child order: the list's order on screen.
     */
    private static void collect(View v, List<String> names) {
        // A hidden or gone subtree adds nothing, so rows that a filter hides or an empty state
        // replaces do not count.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView) {
            // A 1080-pixel exact width and a height of at most 100000 let the RecyclerView lay out
            // all its rows, not just those that fit the test screen. Layout then takes the
            // measured height so the children exist before they are walked.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + v.getMeasuredHeight());
        }
        if (v.getId() == R.id.name && v instanceof TextView) {
            names.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), names);
            }
        }
    }

    /**
     * Returns the first TextView, depth-first, whose whole text equals text, or null if there is
     * none. archiveFilter uses it on the popup to check that a status option has gone.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The home with the brand member logged in. */
    static AppHost home() {
        // The member logs in after the home is open, so the home shows that member's data.
        return new AppHost().open(MainActivity.class).loginAs("13800000001", "abc12345");
    }

    /** Back, once the screen's loading dialog is gone. */
    static AppHost back(AppHost host) {
        // Without the wait, back could close the loading dialog instead of the screen.
        return host.waitFor(() -> host.dialog() == null).back();
    }

    /** the home's 全部 opens my archives; each tab lists its cases; a row opens the archive detail. */
    @Test
    public void archivesFromHomeByTab() {
        AppHost host = home().waitForText("我的档案").click("all_tv");
        assertTrue(host.activity() instanceof UserCaseListActivity);
        // Tab 0 holds all three cases, tab 1 two of them and tab 2 one. Each tab is checked after
        // it is selected, because its page view only fills once shown.
        host.waitFor(() -> rows(host, 0).equals(Arrays.asList("星河", "云帆", "一种节能灯具")));
        host.item("tab_layout", 1).waitFor(() -> rows(host, 1).equals(Arrays.asList("星河", "一种节能灯具")));
        host.item("tab_layout", 2).waitFor(() -> rows(host, 2).equals(Arrays.asList("云帆")));
        host.tap("云帆").waitForActivity(UserCaseDeitalActivity.class).waitForText("续展期限");
        // The row 云帆 must carry docid 4002 into the detail screen.
        assertEquals("4002", host.activity().getIntent().getStringExtra("docid"));
        assertEquals("已完成", ((TextView) host.find("order_state")).getText().toString());
        assertTrue(AppHost.server().calls().contains("DocCase/getDocCaseDetail"));
    }

    /** the filter (from the 我的 tab): a business type narrows the statuses; the choice filters its tab until another tab is shown. */
    @Test
    public void archiveFilter() {
        AppHost host = home().click("main_tab_user").waitForText("全部订单").item("listview", 1);
        assertTrue(host.activity() instanceof UserCaseListActivity);
        // settle lets the list finish loading before the filter opens.
        host.waitFor(() -> rows(host, 0).size() == 3).settle().click("to_shaixuan").waitForText("计算机著作权登记");
        host.tap("商标注册");
        // Picking 商标注册 as the business type drops 已完成 from the status options. The wait lasts
        // until that option is no longer in the popup.
        host.waitFor(() -> find(host.popup().getContentView(), "已完成") == null);
        host.tap("审查中");
        host.click("queding").waitFor(() -> rows(host, 0).equals(Arrays.asList("星河")));
        host.click("to_shaixuan");
        host.tap("被驳回");
        // No case has the status 被驳回, so the list empties and 暂无数据 shows.
        host.click("queding").waitFor(() -> rows(host, 0).isEmpty()).waitForText("暂无数据");
        host.click("to_shaixuan");
        host.tap("处理中");
        host.tap("发明专利").settle();
        // A 发明专利 filter is applied on tab 1, the pager moves there, and its list holds one case.
        host.click("queding").waitFor(() -> rows(host, 1).equals(Arrays.asList("一种节能灯具")));
        assertEquals(1, ((ViewPager) host.find("viewpager")).getCurrentItem());
        // Going back to tab 0 drops the filter, so all three cases return.
        host.item("tab_layout", 0).waitFor(() -> rows(host, 0).size() == 3);
    }

    /** search by trademark name, number or applicant (as the hint says); no match shows the empty view; the keyword joins the history. */
    @Test
    public void searchArchives() {
        AppHost host = home().waitForText("我的档案").click("all_tv").click("tosearch");
        assertTrue(host.activity() instanceof SearchCaseActivity);
        // The number 60000001 matches one case and the applicant 星河科技 matches three. A name with
        // no match shows the empty view.
        host.type("sousuo_et", "60000001").click("quxiao_tv").waitFor(() -> names(host.find("listview")).equals(Arrays.asList("云帆")));
        host.type("sousuo_et", "星河科技").click("quxiao_tv").waitFor(() -> names(host.find("listview")).size() == 3);
        host.type("sousuo_et", "无此商标").click("quxiao_tv").waitFor(() -> host.activity().findViewById(R.id.empty_view).isShown());
        // The case with id 4003 gets the tmName classic lamp in the server's records, so the next
        // search must find it by that new name.
        DocumentsTest.record("cases", "id", "4003").put("tmName", "classic lamp");
        host.type("sousuo_et", "classic").click("quxiao_tv").waitFor(() -> names(host.find("listview")).equals(Arrays.asList("classic lamp")));
        // After leaving and reopening search, tapping the earlier keyword 60000001 in the history
        // runs that search again.
        host.back().click("tosearch").tap("60000001").waitFor(() -> names(host.find("listview")).equals(Arrays.asList("云帆")));
        host.tap("云帆").waitForActivity(UserCaseDeitalActivity.class);
        assertEquals("4002", host.activity().getIntent().getStringExtra("docid"));
    }

    /** the detail's rows open the order, the applicant, each document and the attachments (download screen); an unknown archive shows the server's message. */
    @Test
    public void archiveDetailRows() {
        // The detail opens straight from an intent extra, docid=4001, with no list in between.
        AppHost host = home().open(UserCaseDeitalActivity.class, "docid=4001").waitForText("申请号");
        host.tap("相关订单").waitForActivity(UserOrderDeitalActivity.class);
        assertEquals("2004", host.activity().getIntent().getStringExtra("orderid"));
        assertEquals("3", host.activity().getIntent().getStringExtra("ordertype"));
        back(host).tap("申请人").waitForActivity(UserProposerDetailActivity.class);
        assertEquals("2004", host.activity().getIntent().getStringExtra("orderid"));
        back(host).tap("驳回通知书").waitForActivity(UserOfficialArticleDetailActivity.class);
        assertEquals("6005", host.activity().getIntent().getStringExtra("docid"));
        back(host).tap("商标注册申请书").waitForActivity(DownLoadActivity.class);
        assertTrue(host.activity().getIntent().getStringExtra("url").endsWith("files/case-4001.pdf"));
        // docid 4999 does not exist, so the server's message 记录不存在 must show as a toast.
        back(host).open(UserCaseDeitalActivity.class, "docid=4999").waitFor(() -> "记录不存在".equals(host.newToast()));
    }
}
