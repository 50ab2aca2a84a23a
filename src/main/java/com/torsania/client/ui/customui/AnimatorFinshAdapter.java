/*
 * Makes onAnimationEnd abstract, so each subclass must implement it; start, cancel and repeat stay
 * empty.
 */
package com.torsania.client.ui.customui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 只关心动画结束的监听。
 */
public abstract class AnimatorFinshAdapter extends AnimatorListenerAdapter {

    @Override
    public abstract void onAnimationEnd(Animator animation);
}
