/*
 * Mutable progress snapshot: bytes transferred so far, total length and a completion flag, as
 * handed to ProgressHandler.sendMessage.
 */
package com.torsania.client.base.wxy.http.retrofit;

/**
 * 上传或下载的进度
 */
public class ProgressBean {

    private long bytesRead;
    /**
     * Nothing here keeps the total positive, so code that turns it into a percentage should check
     * it for zero first.
     */
    private long contentLength;
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
