/*
 * Wraps android.util.Log. String.valueOf makes a null message log as the text "null".
 */
package com.torsania.client.base.utils;

import android.util.Log;

/**
 * 调试日志，只在 Global 为调试模式时输出。
 */
public class Logger {

    public static void v(String tag, String msg) {
        if (Global.getInstance().isDebugMode()) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (Global.getInstance().isDebugMode()) Log.d(tag, String.valueOf(msg));
    }
}
