// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg): sending and history of the in-memory IM. What is
// sent in this process is what arrives: messages go to the history; custom notifications (the stand-in server
// pushes meeting chat so) go to their observers and the app's custom-notification broadcast when their account is
// the one logged in.
package com.netease.nimlib.sdk.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MsgService {

    /** Code for a call that needs a logged-in account. */
    public static final int CODE_NOT_LOGGED_IN = 1000;

    private final List<IMMessage> history = new ArrayList<>();
    private MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        parser = customParser;
    }

    /**
     * A custom attachment arrives as its JSON and is rebuilt by the registered parser, as on the receiving side.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (!loggedIn()) {
            return new InvocationFuture<>(null, CODE_NOT_LOGGED_IN);
        }
        MsgAttachment attachment = message.getAttachment();
        if (parser != null && attachment != null && !(attachment instanceof FileAttachment)) {
            MsgAttachment received = parser.parse(attachment.toJson(true));
            if (received != null) {
                message.setAttachment(received);
            }
        }
        synchronized (history) {
            if (!history.contains(message)) {
                history.add(message);
            }
        }
        return new InvocationFuture<>(null, InvocationFuture.OK);
    }

    /**
     * Sends the notification to the account of its session; it arrives, on the main thread, when that account is
     * the one logged in here.
     */
    public InvocationFuture<Void> sendCustomNotification(final CustomNotification notification) {
        final Context context = NIMClient.getContext();
        if (loggedIn() && TextUtils.equals(notification.getSessionId(), NIMClient.getService(AuthService.class).getAccount())) {
            NIMClient.getService(MsgServiceObserve.class).deliver(notification);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", notification);
                    context.sendBroadcast(intent);
                }
            });
        }
        return new InvocationFuture<>(null, InvocationFuture.OK);
    }

    /**
     * Messages of the anchor's session from the anchor's time towards toTime: QUERY_OLD gives them newest first
     * down to toTime, QUERY_NEW oldest first up to toTime (0: no bound). At most limit messages.
     */
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                  QueryDirectionEnum direction, boolean persist) {
        if (!loggedIn()) {
            return new InvocationFuture<>(null, CODE_NOT_LOGGED_IN);
        }
        final boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> found = new ArrayList<>();
        synchronized (history) {
            for (IMMessage m : history) {
                if (m == anchor || !sameSession(m, anchor.getSessionId(), anchor.getSessionType())) {
                    continue;
                }
                boolean inRange = old ? m.getTime() <= anchor.getTime() && m.getTime() >= toTime
                        : m.getTime() >= anchor.getTime() && (toTime == 0 || m.getTime() <= toTime);
                if (inRange) {
                    found.add(m);
                }
            }
        }
        Collections.sort(found, new Comparator<IMMessage>() {
            @Override
            public int compare(IMMessage a, IMMessage b) {
                return old ? Long.compare(b.getTime(), a.getTime()) : Long.compare(a.getTime(), b.getTime());
            }
        });
        return new InvocationFuture<>(found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found,
                InvocationFuture.OK);
    }

    private static boolean sameSession(IMMessage m, String sessionId, SessionTypeEnum sessionType) {
        return TextUtils.equals(m.getSessionId(), sessionId) && m.getSessionType() == sessionType;
    }

    private static boolean loggedIn() {
        return NIMClient.getService(AuthService.class).getAccount() != null;
    }
}
