/*
 * Sends verbose messages to Logger under one fixed tag.
 */
package com.torsania.client.base.utils;

/**
 * 用固定 tag 的调试日志。
 */
public class LogUtils {

    private static final String TAG = "torsania";

    public static void v(String msg) {
        Logger.v(TAG, msg);
    }
}
