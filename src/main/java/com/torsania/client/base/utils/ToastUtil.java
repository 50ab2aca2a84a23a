/*
 * Shows short toasts, either always or only when Global reports debug mode.
 */
package com.torsania.client.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** 只在 Global 为调试模式时显示 */
    public static void debugShow(Context context, String msg) {
        if (Global.getInstance().isDebugMode()) releaseShow(context, msg);
    }

    public static void releaseShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
