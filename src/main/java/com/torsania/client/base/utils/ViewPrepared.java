/*
 * Waits for a view's next pre-draw pass, when measure and layout are done, and hands its current
 * width and height to the listener exactly once.
 */
package com.torsania.client.base.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 等 view 完成测量布局、即将绘制时回调一次它的宽高。
 */
public class ViewPrepared {

    public interface OnPreDrawFinishListener {
        void onPreDrawFinish(int width, int height);
    }

    public void asyncPrepare(final View view, final OnPreDrawFinishListener listener) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener before calling out makes it fire only once; returning true
                // lets that frame go on and draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                listener.onPreDrawFinish(view.getWidth(), view.getHeight());
                return true;
            }
        });
    }
}
