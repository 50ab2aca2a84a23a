/*
 * Reads the default display's size in pixels, and sets or clears the window's full-screen flag,
 * which hides or shows the status bar.
 */
package com.torsania.client.base.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Each call fills new metrics, so a rotation between calls is picked up.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /** 隐藏状态栏 */
    public static void setFullScreenOn(Activity activity) {
        // The flag stays on the window until it is cleared again.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** 恢复状态栏 */
    public static void setFullScreenOff(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
