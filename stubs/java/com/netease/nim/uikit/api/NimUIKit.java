// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.api): its chat screens are not rebuilt, so opening a
// P2P session only makes it the current session (actions send into it) and logs it.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.torsania.client.base.bean.WlsMessage;

import java.util.HashMap;
import java.util.Map;

public class NimUIKit {

    private static final String TAG = "NimUIKit";
    private static Context context;
    private static String sessionAccount;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        sessionAccount = null;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Rows of messages whose attachment is of this class (or a subclass) are drawn by this view holder.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static void startP2PSession(Activity activity, String account) {
        startP2PSession(null, activity, account);
    }

    /**
     * @param extras what the chat screen shows about the peer (name, order, ...)
     */
    public static void startP2PSession(Map<String, String> extras, Activity activity, String account) {
        sessionAccount = account;
        Log.i(TAG, "P2P session with " + account + (extras == null ? "" : " " + extras));
    }

    /**
     * A P2P session opened from a network-information message.
     */
    public static void startWlsP2PSession(Activity activity, String account, WlsMessage wlsMessage) {
        startP2PSession(null, activity, account);
    }

    /**
     * The account of the session opened last, or null.
     */
    public static String getSessionAccount() {
        return sessionAccount;
    }
}
