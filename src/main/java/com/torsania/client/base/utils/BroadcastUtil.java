/*
 * Keeps one shared instance, created on first use. It registers receivers on an activity for a
 * single action, and sends broadcasts limited to this app's own package.
 */
package com.torsania.client.base.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 应用内按 action 收发广播。
 */
public class BroadcastUtil {

    private static BroadcastUtil instance;

    /**
     * The method is synchronized so two threads cannot each create an instance.
     */
    public static synchronized BroadcastUtil getInstance() {
        if (instance == null) {
            instance = new BroadcastUtil();
        }
        return instance;
    }

    public void registerReceiver(Activity activity, String action, BroadcastReceiver receiver) {
        activity.registerReceiver(receiver, new IntentFilter(action));
    }

    public void sendBoradcast(Context context, Intent intent, String action) {
        // Any action already on the intent is overwritten. setPackage keeps delivery inside this
        // app.
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
