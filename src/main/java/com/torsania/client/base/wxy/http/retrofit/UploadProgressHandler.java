/*
 * Passes upload progress to onProgress on the main thread. sendMessage wraps a ProgressBean in a
 * message for mHandler, which is built on the main looper, and handleMessage unpacks it.
 */
package com.torsania.client.base.wxy.http.retrofit;

import android.os.Looper;
import android.os.Message;

/**
 * 上传进度回调
 */

public abstract class UploadProgressHandler extends ProgressHandler {

    /**
     * Message code 0 marks upload progress, and handleMessage drops any other code.
     */
    private static final int UPLOAD_PROGRESS = 0;

    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {
        switch (message.what) {
            case UPLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                // Bytes read, total length and the done flag are passed in that order.
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
            default:
                break;
        }
    }
}
