/*
 * Runs a callback repeatedly through one main-thread Handler. It keeps the current Runnable so
 * stopCycle can remove it.
 */
package com.torsania.client.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程上每隔 period 毫秒回调一次 onCycle，第一次在一个周期之后。再次 start 会先停掉上一个循环。
 */
public class CycleUtile {

    public interface onCycleListener {
        void onCycle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;

    public void startCycle(final long period, final onCycleListener listener) {
        stopCycle();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The next run is posted before onCycle is called. This means a stopCycle called
                // inside onCycle removes that run and ends the loop.
                handler.postDelayed(this, period);
                listener.onCycle();
            }
        };
        handler.postDelayed(runnable, period);
    }

    public void stopCycle() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
