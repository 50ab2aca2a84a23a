// Stand-in for the Aliyun player SDK (com.alivc.player): the player's log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
