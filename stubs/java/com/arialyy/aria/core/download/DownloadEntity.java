// Stand-in for Aria (the served me.laoyuyu.aria:core 3.8.16 lacks the API the app calls): the state of one download.
package com.arialyy.aria.core.download;

public class DownloadEntity {
    public static final int STATE_COMPLETE = 1;
    final String url;
    String path;
    volatile long fileSize;
    volatile long currentProgress;
    /** 0 failed, 1 complete, 2 stopped, 4 running. */
    volatile int state = 2;

    DownloadEntity(String url) {
        this.url = url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getState() {
        return state;
    }
}
