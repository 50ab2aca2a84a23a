// Stand-in for Aria (the served me.laoyuyu.aria:core 3.8.16 lacks the API the app calls): entry point of the downloader and its task listener.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.DownloadTask;

public class Aria {
    /** obj owns the listener added through the returned receiver. */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }

    /** Called on the main thread for the tasks' events. */
    public static class DownloadSchedulerListener {
        public void onTaskStart(DownloadTask task) {
        }

        public void onTaskStop(DownloadTask task) {
        }

        public void onTaskCancel(DownloadTask task) {
        }

        public void onTaskFail(DownloadTask task) {
        }

        public void onTaskComplete(DownloadTask task) {
        }

        public void onTaskRunning(DownloadTask task) {
        }
    }
}
