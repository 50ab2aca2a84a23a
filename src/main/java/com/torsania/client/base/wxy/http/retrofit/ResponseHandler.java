/*
 * Android Handler bound to a chosen Looper that forwards each Message to a ProgressHandler it
 * holds only weakly.
 */
package com.torsania.client.base.wxy.http.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 把消息转给 ProgressHandler；弱引用，不让 Handler 留住它
 */
public class ResponseHandler extends Handler {

    private final WeakReference<ProgressHandler> progressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        this.progressHandler = new WeakReference<>(progressHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        ProgressHandler handler = progressHandler.get();
        // Once the ProgressHandler has been garbage collected, messages still in the queue are
        // dropped silently.
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }
}
