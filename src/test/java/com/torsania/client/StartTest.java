package com.torsania.client;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.ACache;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.ui.activity.GuideActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A: start, splash and guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /** a first start fetches a token and the start page, waits 3 s, then opens the guide. */
    @Test
    public void firstStartOpensGuideAfterSplash() {
        AppHost host = new AppHost().launch();
        assertTrue(host.activity() instanceof SplashActivity);
        host.waitMs(2000);
        assertTrue(host.activity() instanceof SplashActivity);
        host.waitForActivity(GuideActivity.class);
        host.waitFor(() -> UserCache.getInstance(host.activity()).getHomeSplash() != null);
        assertTrue(AppHost.server().calls().contains("Open/getAppStartpage"));
    }

    /** a start page without images is cached, and the guide follows. */
    @Test
    public void startPageWithoutImages() {
        AppHost host = new AppHost();
        ((JSONArray) AppHost.server().store().get("startpages")).getJSONObject(0).put("img", new JSONArray());
        host.launch().waitForActivity(GuideActivity.class);
        host.waitFor(() -> UserCache.getInstance(host.activity()).getHomeSplash() != null);
    }

    /** a later start inside the cached ad's window shows the ad for its seconds, then the home. */
    @Test
    public void laterStartShowsCachedAdThenHome() {
        AppHost host = new AppHost().launch().waitForActivity(GuideActivity.class);
        ACache cache = ACache.get(host.activity());
        host.waitFor(() -> cache.getAsString("homesplash") != null);
        cache.put("open", "yes");
        JSONObject splash = JSON.parseObject(cache.getAsString("homesplash"));
        splash.put("timeLength", 6);
        cache.put("homesplash", splash.toJSONString());
        host.open(SplashActivity.class).waitMs(5000);
        assertTrue(host.activity() instanceof SplashActivity);
        host.waitForActivity(MainActivity.class);
    }

    /** with a cached user the start asks the server for its type and stores the fresh token. */
    @Test
    public void cachedUserGetsFreshTypeAndToken() {
        AppHost host = new AppHost();
        User user = new User();
        user.setMobile("13800000001");
        user.setUserType("3");
        user.setToken("old");
        UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUserMsg(user);
        ACache.get(RuntimeEnvironment.getApplication()).put("open", "yes");
        host.launch().waitForActivity(MainActivity.class);
        assertEquals(MainActivity.class, host.activity().getClass());
        assertTrue(AppHost.server().calls().contains("User/getUserType"));
        User saved = UserCache.getInstance(host.activity()).getUserMsg();
        assertEquals("1", saved.getUserType());
        assertNotEquals("old", saved.getToken());
    }

    /** a permission the user denies closes the splash, and no screen follows it. */
    @Test
    public void deniedPermissionClosesSplash() {
        AppHost host = new AppHost();
        host.allowPermissions = false;
        host.launch();
        assertTrue(host.activity() == null);
        host.waitMs(3500);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null);
        }
    }

    /** the guide's four pages; start shows on the last only; skip stores "open" and opens the home. */
    @Test
    public void guidePagesAndSkip() {
        AppHost host = new AppHost().launch().waitForActivity(GuideActivity.class);
        ViewPager pager = (ViewPager) host.find("act_guide_viewpager");
        assertEquals(4, pager.getAdapter().getCount());
        host.item("act_guide_viewpager", 2);
        assertFalse(host.activity().findViewById(R.id.view_guide_image_start).getVisibility() == View.VISIBLE);
        host.item("act_guide_viewpager", 3);
        assertEquals(View.VISIBLE, host.activity().findViewById(R.id.view_guide_image_start).getVisibility());
        host.click("tiaoguo");
        assertTrue(host.activity() instanceof MainActivity);
        assertEquals("tuichu", host.activity().getIntent().getStringExtra("tuichu"));
        assertEquals("yes", ACache.get(host.activity()).getAsString("open"));
    }
}
