/*
 * Copies plain text to the system clipboard, picking the clipboard API by Android version.
 */
package com.torsania.client.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * 复制剪贴板的工具类
 *
 */
public class ClipboardUtils {


    /**
     * 复制到剪贴板
     *
     * @param cmContext context
     * @param content   内容
     */
    public static void clipToBorad(Context cmContext, String content) {

        // Above API 11 (HONEYCOMB) the text is wrapped in a ClipData with a fixed label and set as
        // the primary clip. On API 11 and below, the older android.text.ClipboardManager.setText
        // is used. Either way, it replaces the current clipboard content.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) cmContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("sinaweibo", content);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) cmContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(content);
        }
    }
}
