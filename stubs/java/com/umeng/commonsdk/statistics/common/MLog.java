// Stand-in for Umeng's common SDK log (the served com.umeng.umsdk:common jar fails bytecode verification under Robolectric): writes to the Android log.
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {
    public static void e(String msg) {
        Log.e("MLog", msg);
    }
}
