/*
 * Robolectric tests for notices, IM custom messages, the camera input action, push registration,
 * sharing and usage statistics. Tests drive AppHost, add records to the server's store, and check
 * the store, started activities, toasts and NIM message history. Custom messages are checked by
 * sending them through NIM's MsgService, looking up the row class in NimUIKit's private holder map
 * by reflection, and binding that row. This reproduces how a delivered message would be displayed.
 */
package com.torsania.client;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.ShootImageAction;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.sharesdk.ShareControl;
import com.torsania.client.ui.activity.InfoListActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.user.UserCommitmentDetailActivity;
import com.torsania.client.ui.activity.user.UserMailRecordDeitalActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleDetailActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J: notices and IM conversations; R: IM custom messages and input actions; S: pushes; T: share and statistics. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {

    private static JSONArray stored(String key) {
        return (JSONArray) AppHost.server().store().get(key);
    }

    /**
     * A linear search over stored messages. It returns null for an unknown id, so a following
     * getString would throw.
     */
    private static JSONObject message(String id) {
        for (Object m : stored("messages")) {
            if (id.equals(((JSONObject) m).getString("id"))) {
                return (JSONObject) m;
            }
        }
        return null;
    }

    /** The list of tab page n of the notices screen. */
    private static RecyclerView noticeList(AppHost host, int n) {
        ViewPager pager = (ViewPager) host.find("viewpager");
        // Assumes getItem(n) returns the fragment already attached to the pager; otherwise
        // getView() would be null.
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView().findViewById(R.id.listview);
    }

    /** notices of one kind, all and unread; a tap marks one read and opens its order, business item or document. */
    @Test
    public void readNotices() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(MainActivity.class).click("main_tab_user").tap("订单消息");
        assertEquals("订单消息", ((TextView) host.find("top_title")).getText().toString());
        // Page 0 lists all three notices of this kind and page 1 lists the two unread ones.
        host.waitFor(() -> noticeList(host, 0).getAdapter().getItemCount() == 3 && noticeList(host, 1).getAdapter().getItemCount() == 2);
        Class<?>[] screens = {UserOrderDeitalActivity.class, UserCommitmentDetailActivity.class, UserOfficialArticleDetailActivity.class};
        // Each pair is an extra's key and expected value, matched to the screen at the same index.
        String[][] extras = {{"orderid", "2001"}, {"tmid", "3005"}, {"docid", "6001"}};
        for (int i = 0; i < screens.length; i++) {
            host.item("listview", i);
            assertEquals(screens[i], host.activity().getClass());
            assertEquals(extras[i][1], host.activity().getIntent().getStringExtra(extras[i][0]));
            // Waits for any dialog to close before going back, then back on the notice list.
            host.waitFor(() -> host.dialog() == null).back().waitForActivity(InfoListActivity.class);
        }
        // Opening the rows empties the unread page. m4 stays unread because it is of another kind.
        host.waitFor(() -> noticeList(host, 1).getAdapter().getItemCount() == 0);
        assertEquals("1", message("m1").getString("isRead"));
        assertEquals("0", message("m4").getString("isRead"));
        host.back().tap("物流消息").waitFor(() -> noticeList(host, 1).getAdapter().getItemCount() == 1);
        // Switches to the unread tab, then clicks that page's first row directly. follow then
        // moves to the activity it started.
        host.item("tab_layout", 1);
        noticeList(host, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.follow();
        assertTrue(host.activity() instanceof UserMailRecordDeitalActivity);
        assertEquals("SF1000000001", host.activity().getIntent().getStringExtra("docid"));
    }

    /** logged out the server refuses the list; notices of kind "0" open nothing and stay unread. */
    @Test
    public void noticesRefusedAndPlainKind() {
        // Opened without logging in, so the server refuses the list and a toast follows.
        AppHost host = new AppHost().open(InfoListActivity.class, "title=消息", "apptype=1");
        host.waitFor(() -> "登录已失效，请重新登录".equals(host.newToast()));
        // A kind-0 notice for user 1001. Its empty business id and type "0" give the tap nothing
        // to open.
        stored("messages").add(JSON.parseObject("{\"id\":\"m9\",\"userId\":\"1001\",\"title\":\"系统公告\",\"message\":\"系统将于今晚维护\","
                + "\"created\":\"1709600000\",\"isRead\":\"0\",\"appType\":0,\"appBizId\":\"\",\"appBizIdType\":\"0\",\"orderType\":\"\"}"));
        host.settle().back().loginAs("13800000001", "abc12345").open(InfoListActivity.class, "title=系统消息", "apptype=0");
        host.waitForText("系统将于今晚维护").settle().item("listview", 0);
        assertTrue(host.activity() instanceof InfoListActivity);
        // No read request is made, so the stored notice stays unread.
        assertFalse(AppHost.server().calls().contains("Msg/msgRead"));
        assertEquals("0", message("m9").getString("isRead"));
    }

    /** "all read" marks the notices of this kind read on the server and empties the unread tab. */
    @Test
    public void markAllRead() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(MainActivity.class).click("main_tab_user").tap("订单消息");
        host.waitFor(() -> noticeList(host, 1).getAdapter().getItemCount() == 2).settle();
        // Clicks tosearch first, then the all_read view.
        host.click("tosearch").click("all_read");
        host.waitFor(() -> noticeList(host, 1).getAdapter().getItemCount() == 0);
        // The empty view is found two parents above the list.
        assertEquals(View.VISIBLE, ((View) noticeList(host, 1).getParent().getParent()).findViewById(R.id.empty_view).getVisibility());
        assertEquals("1", message("m2").getString("isRead"));
        assertEquals("0", message("m4").getString("isRead"));
        assertTrue(host.popup() == null);
    }

    /** The view holder class the Application registered for the attachment's class or its nearest superclass. */
    @SuppressWarnings("unchecked")
    private static Class<? extends MsgViewHolderBase> holderFor(MsgAttachment attachment) throws Exception {
        // viewHolders is a static field, hence get(null). setAccessible is needed because the
        // field is private.
        java.lang.reflect.Field f = NimUIKit.class.getDeclaredField("viewHolders");
        f.setAccessible(true);
        Map<Class<?>, Class<? extends MsgViewHolderBase>> holders = (Map<Class<?>, Class<? extends MsgViewHolderBase>>) f.get(null);
        // Walks up the superclasses, so a subclass uses its parent's registration. Returns null
        // when no class in the chain is registered.
        for (Class<?> c = attachment.getClass(); c != null; c = c.getSuperclass()) {
            if (holders.containsKey(c)) {
                return holders.get(c);
            }
        }
        return null;
    }

    /** A custom message as the IM delivers it: the payload parsed by the Application's parser, then shown by its row. */
    private static View receive(Activity activity, final String payload, String pushContent) throws Exception {
        IMMessage im = MessageBuilder.createCustomMessage("s01", SessionTypeEnum.P2P, new MsgAttachment() {
            @Override
            public String toJson(boolean send) {
                return payload;
            }
        });
        im.setPushContent(pushContent);
        NIMClient.getService(MsgService.class).sendMessage(im, false);
        // The lookup uses the attachment the message carries after sending, not the anonymous one
        // created above.
        Class<? extends MsgViewHolderBase> holder = holderFor(im.getAttachment());
        if (holder == null) {
            // A null return means no row is registered, which the operateType 2 case in
            // customMessages expects.
            return null;
        }
        MsgViewHolderBase row = holder.getConstructor(com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter.class)
                .newInstance((Object) null);
        return row.bind((ViewGroup) activity.findViewById(android.R.id.content), im);
    }

    /**
     * Depth-first, each TextView's text followed by '|'. A title and content row gives
     * "title|content|".
     */
    private static String texts(View row) {
        StringBuilder sb = new StringBuilder();
        if (row instanceof TextView) {
            sb.append(((TextView) row).getText()).append('|');
        } else if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) row).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** each custom message type is parsed and shown by the row registered for it; other operations show nothing. */
    @Test
    public void customMessages() throws Exception {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(MainActivity.class);
        Activity a = host.activity();
        assertTrue(texts(receive(a, "{\"msg\":{\"messageType\":1,\"operateType\":1,\"orderId\":\"2001\"}}", null)).contains("本次咨询已结束，感谢您的耐心回复"));
        assertEquals("订单即将到期|请尽快处理|", texts(receive(a, "{\"msg\":{\"messageType\":2,\"operateType\":3,\"title\":\"订单即将到期\",\"content\":\"请尽快处理\"}}", null)));
        assertTrue(texts(receive(a, "{\"msg\":{\"messageType\":3,\"operateType\":1,\"title\":\"x\",\"content\":\"y\"}}", null)).startsWith("提示|非常抱歉"));
        // The extras object is turned into a string and then JSON-encoded again when the payload
        // is built. The payload therefore carries extras as a string holding JSON.
        String wls = JSON.toJSONString(JSON.parseObject("{\"subject\":\"网络侵权\",\"msg\":\"疑似侵权商品\",\"up_datelineDate\":\"2024-03-03\"}"));
        assertEquals("网络侵权|疑似侵权商品|2024-03-03|", texts(receive(a, "{\"msg\":{\"messageType\":4,\"operateType\":1,\"extras\":" + JSON.toJSONString(wls) + "}}", null)));
        // Without extras, the type-4 row shows its not-found text.
        assertTrue(texts(receive(a, "{\"msg\":{\"messageType\":4,\"operateType\":1}}", null)).contains("本条网络信息不存在"));
        // For type 5 the row shows the push content rather than anything in the payload.
        assertEquals("会议即将开始|", texts(receive(a, "{\"msg\":{\"messageType\":5,\"operateType\":1}}", "会议即将开始")));
        assertNull(receive(a, "{\"msg\":{\"messageType\":4,\"operateType\":2,\"extras\":\"{}\"}}", null));
    }

    /** The messages of the session with account, newest first. */
    private static List<IMMessage> history(String account) {
        final List<IMMessage> out = new ArrayList<>();
        // Anchors the query one second in the future, so messages sent up to now are included,
        // newest first, up to 100.
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P,
                System.currentTimeMillis() + 1000), 0, 100, QueryDirectionEnum.QUERY_OLD, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                out.addAll(param);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // Idling the main looper lets the callback run before returning. On failure the list stays
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /** the camera action sends the photo taken as an image message to the open chat; without a camera nothing is sent. */
    @Test
    public void shootImageAction() throws Exception {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").open(MainActivity.class).waitForText("赵顾问");
        host.click("liaotian_img");
        Activity chat = host.activity();
        ShootImageAction action = new ShootImageAction(chat);
        // No activity resolves the capture intent yet, so the chat stays in front and nothing is
        // sent.
        action.onClick();
        host.follow();
        assertTrue(host.activity() == chat);
        assertTrue(history("s01").isEmpty());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers a resolver for the capture intent so the next click can start an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        action.onClick();
        // Peeking does not consume the started intent. The code is kept to feed back to
        // onActivityResult later.
        int requestCode = shadowOf(chat).peekNextStartedActivityForResult().requestCode;
        host.follow();
        Activity picker = host.activity();
        String path = picker.getIntent().getStringExtra("file_path");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes three bytes to the given path, so the image message reports size 3.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(picker).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        host.follow();
        assertTrue(host.activity() == chat);
        // The result is delivered to the action directly, using the recorded request code.
        action.onActivityResult(requestCode, Activity.RESULT_OK, null);
        List<IMMessage> sent = history("s01");
        assertEquals(1, sent.size());
        JSONObject image = JSON.parseObject(((FileAttachment) sent.get(0).getAttachment()).toJson(false));
        assertEquals(path, image.getString("path"));
        assertEquals(3, image.getIntValue("size"));
    }

    /** push starts at the first login; its registration id goes with the next login and with click reports. */
    @Test
    public void pushRegistrationId() {
        AppHost host = new AppHost().loginAs("13800000001", "abc12345").settle();
        // The first login starts push. The registration id then also appears in BaseUtility.reId.
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertEquals(id, BaseUtility.reId);
        host.loginAs("13800000001", "abc12345").settle();
        // The second login sends the id to the server, which stores it as regId.
        assertEquals(id, ((JSONObject) stored("users").get(0)).getString("regId"));
        // The newest statistics entry is the click report, which carries the registration id in
        // its imsi field.
        JSONObject click = (JSONObject) stored("statistics").get(stored("statistics").size() - 1);
        assertEquals("1001001", click.getString("pageId"));
        assertEquals(id, click.getString("imsi"));
    }

    /** a WeChat share reports its failure (no WeChat here). */
    @Test
    public void shareAndWeChatCallback() {
        AppHost host = new AppHost().open(MainActivity.class);
        // The WeChat share fails and reports the failure as a toast.
        ShareControl.getInstance(host.activity()).share(host.activity(), SHARE_MEDIA.WEIXIN, "商标注册指南", "", "https://127.0.0.1/x.png");
        assertEquals("WEIXIN 分享失败啦", host.newToast());
    }

    /** page entry and exit and clicks are reported with the login state; pages without a code are not. */
    @Test
    public void usageStatistics() {
        AppHost host = new AppHost().open(MainActivity.class, "tuichu=tuichu");
        // Opening with the tuichu extra yields exactly one entry before login.
        host.waitFor(() -> stored("statistics") != null && stored("statistics").size() == 1);
        host.loginAs("13800000001", "abc12345").waitForActivity(MainActivity.class);
        // Three more entries arrive after login.
        host.waitFor(() -> stored("statistics").size() == 4);
        List<String> pages = new ArrayList<>();
        JSONObject last = null;
        for (Object o : stored("statistics")) {
            pages.add(((JSONObject) o).getString("pageId") + "/" + ((JSONObject) o).getString("isLogin"));
            // Keeps the latest entry reported while logged in.
            last = "1".equals(((JSONObject) o).getString("isLogin")) ? (JSONObject) o : last;
        }
        // Sorting makes the comparison independent of the order in which reports arrive.
        java.util.Collections.sort(pages);
        assertEquals("[1001001/0, 2001001/0, 2001001/1, 2001001E/0]", pages.toString());
        assertEquals("zhangsan", last.getString("username"));
        assertEquals("1001", last.getString("userId"));
        assertEquals("VC", last.getString("pageType"));
    }
}
