/*
 * A listener that is notified when a view is removed.
 */
package com.torsania.client.ui.customui;

/***
 * 当view被移除时通知view的监听
 */
public interface OnDetachedListener {
    void onDetach();
}
