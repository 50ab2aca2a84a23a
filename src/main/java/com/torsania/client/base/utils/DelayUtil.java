/*
 * Calls one listener twice: onDealing at once on the caller's thread, then onDelayFinish on the
 * main thread.
 */
package com.torsania.client.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 立即回调 onDealing，等 delay 毫秒后在主线程回调 onDelayFinish。
 */
public class DelayUtil {

    public interface OnDelayListener {
        void onDealing();

        void onDelayFinish();
    }

    public void delay(long millis, final OnDelayListener listener) {
        listener.onDealing();
        // The posted runnable is not kept, so nothing here can cancel a pending finish.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onDelayFinish();
            }
        }, millis);
    }
}
