// Stand-in for Aria (the served me.laoyuyu.aria:core 3.8.16 lacks the API the app calls): starts or pauses the download of one URL.
package com.arialyy.aria.core.download;

public class DownloadTarget {
    private final String url;
    private String path;

    DownloadTarget(String url) {
        this.url = url;
    }

    public DownloadTarget setDownloadPath(String path) {
        this.path = path;
        return this;
    }

    public void start() {
        DownloadTask task = DownloadReceiver.TASKS.get(url);
        if (task == null) {
            task = new DownloadTask(new DownloadEntity(url));
            DownloadReceiver.TASKS.put(url, task);
        }
        if (path != null) {
            task.entity.path = path;
        }
        task.start();
    }

    public void pause() {
        DownloadTask task = DownloadReceiver.TASKS.get(url);
        if (task != null) {
            task.stop();
        }
    }
}
