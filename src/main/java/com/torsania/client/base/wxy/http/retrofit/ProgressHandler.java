/*
 * Abstract progress reporter: subclasses define how a ProgressBean is posted, how the resulting
 * Message is unpacked, and what onProgress does with the numbers.
 */
package com.torsania.client.base.wxy.http.retrofit;

import android.os.Message;

/**
 * 进度处理：sendMessage 从工作线程发出进度，handleMessage 在 ResponseHandler 的线程上收到它并调用 onProgress
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);

    protected abstract void onProgress(long progress, long total, boolean done);
}
