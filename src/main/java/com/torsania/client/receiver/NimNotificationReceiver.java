/*
 * Handles the NIM SDK's custom-notification broadcast: it checks the intent action, reads the
 * CustomNotification extra, parses its content as JSON and passes the title and extras strings to
 * the shared PushAnalysis instance. Every failure on that path, including errors thrown inside
 * analysisMsg, is caught and logged so the receiver does not crash.
 */
package com.torsania.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.umeng.commonsdk.statistics.common.MLog;

import org.json.JSONObject;

public class NimNotificationReceiver extends BroadcastReceiver {
    private final String TITLE = "title";//定义的类型
    private final String CONTENT_TYPE = "content_type";//定义的类型
    private final String RXTRAS = "extras";//定义的类型

    @Override
    public void onReceive(Context context, Intent intent) {
        // The expected action is prefixed with this app's package name, so other intents reaching
        // this receiver are ignored.
        String action =context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION";
        if(action.equals(intent.getAction())){
            //用户角度接收通知栏推送信息
            CustomNotification notification = (CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");
            try {
                String content = notification.getContent();
                JSONObject jsonObject = new JSONObject(content);
                String title = jsonObject.optString(TITLE);
                String contentType = jsonObject.optString(CONTENT_TYPE);
                // optString yields an empty string for a missing key; an empty extras then fails
                // JSON parsing in analysisMsg and lands in the catch below.
                String extras = jsonObject.optString(RXTRAS);
                PushAnalysis.getInstance().analysisMsg(title,extras,context);
                Log.v("NimNotificationReceiver", "receive custom notification: " + notification.getContent()
                        + " from :" + notification.getSessionId() + "/" + notification.getSessionType());

            } catch (Exception e) {
                e.printStackTrace();
                MLog.e("云信通知消息解析失败-" + e.getMessage());
            }
        }

    }
}
