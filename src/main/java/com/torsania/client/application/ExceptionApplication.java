package com.torsania.client.application;

import android.app.Application;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.CustomAttachParser;
import com.netease.nim.uikit.business.session.extension.MeetingAttachment;
import com.netease.nim.uikit.business.session.extension.NetinfoAttachment;
import com.netease.nim.uikit.business.session.extension.OrderTerminatedTipsAttachment;
import com.netease.nim.uikit.business.session.extension.StatusHintAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderMeeting;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderNetinfo;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderOrderStatus;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderOrderTerminatedTips;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.sharesdk.ShareControl;

import cn.jpush.android.api.JPushInterface;

/**
 * Application: sets up IM (custom messages and their rows), share and, for a cached user, IM login and push.
 */
public class ExceptionApplication extends Application {

    private static ExceptionApplication application;
    /**
     * True while the user is in a meeting chat (set by ChatFragment).
     */
    public static boolean inMeetingChat = false;

    public static ExceptionApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        NIMClient.init(this);
        NimUIKit.init(this);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // OrderDueSoon and OrderOverTimeTerminated are StatusHintAttachments and share its row.
        NimUIKit.registerMsgItemViewHolder(StatusHintAttachment.class, MsgViewHolderOrderStatus.class);
        NimUIKit.registerMsgItemViewHolder(OrderTerminatedTipsAttachment.class, MsgViewHolderOrderTerminatedTips.class);
        NimUIKit.registerMsgItemViewHolder(NetinfoAttachment.class, MsgViewHolderNetinfo.class);
        NimUIKit.registerMsgItemViewHolder(MeetingAttachment.class, MsgViewHolderMeeting.class);
        ShareControl.getInstance(this).initShare();
        User user = UserCache.getInstance(this).getUserMsg();
        if (!BaseUtility.isNull(user)) {
            initIMLogin(user.getImAccid(), user.getImToken());
            initJpush();
        }
    }

    /**
     * IM messages and notifications reach the user only while logged in to IM, so the "TX" setting
     * (open, or not set yet) logs in and "close" logs out. AppSettingActivity calls this again after
     * the switch changes.
     */
    public void initIMLogin(String imAccid, String imToken) {
        String tx = UserCache.getInstance(this).getTXDate();
        if (BaseUtility.isNull(tx) || tx.equals("open")) {
            NIMClient.getService(AuthService.class).login(new LoginInfo(imAccid, imToken))
                    .setCallback(new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            Logger.v("userlogin", "IM login " + param.getAccount());
                        }

                        @Override
                        public void onFailed(int code) {
                            Logger.v("userlogin", "IM login failed " + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Logger.v("userlogin", "IM login error " + exception);
                        }
                    });
        } else {
            NIMClient.getService(AuthService.class).logout();
        }
    }

    /**
     * Starts push and keeps its registration id in BaseUtility.reId, which the login and statistics
     * requests send.
     */
    public void initJpush() {
        JPushInterface.init(this);
        BaseUtility.reId = JPushInterface.getRegistrationID(this);
    }
}
