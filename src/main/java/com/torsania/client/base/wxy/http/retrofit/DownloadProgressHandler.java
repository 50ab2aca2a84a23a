/*
 * Passes download progress to onProgress on the main thread. sendMessage wraps a ProgressBean in a
 * message for mHandler, which is built on the main looper, and handleMessage unpacks it.
 */
package com.torsania.client.base.wxy.http.retrofit;

import android.os.Looper;
import android.os.Message;

/**
 * 下载进度回调
 */

public abstract class DownloadProgressHandler extends ProgressHandler {

    /**
     * Message code 1 marks download progress, and handleMessage drops any other code.
     */
    private static final int DOWNLOAD_PROGRESS = 1;

    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        switch (message.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                // Bytes read, total length and the done flag are passed in that order.
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
            default:
                break;
        }
    }
}
