/*
 * Keeps the time of the last accepted click for each listener instance.
 */
package com.torsania.client.base.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 两次点击间隔不足 MIN_CLICK_DELAY_TIME 时忽略后一次，其余点击交给 onMultiClick。
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at minus the delay lets the very first click through, since now - lastClickTime is
     * then at least 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        // elapsedRealtime counts from boot, so changing the wall clock does not affect the gap.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
