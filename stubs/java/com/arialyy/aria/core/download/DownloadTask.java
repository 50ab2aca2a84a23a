// Stand-in for Aria (the served me.laoyuyu.aria:core 3.8.16 lacks the API the app calls): downloads one URL to its path on a background thread, resuming a stopped download.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    static final int START = 0, RUNNING = 1, STOP = 2, COMPLETE = 3, FAIL = 4;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    final DownloadEntity entity;
    private volatile boolean stopped;

    DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    public String getConvertFileSize() {
        return CommonUtil.formatFileSize(entity.fileSize);
    }

    public int getPercent() {
        return entity.fileSize > 0 ? (int) (entity.currentProgress * 100 / entity.fileSize) : 0;
    }

    void start() {
        if (entity.state == 4) {
            return;
        }
        if (entity.state != 2) {
            // only a stopped download resumes; a failed or complete one starts over
            entity.currentProgress = 0;
        }
        stopped = false;
        entity.state = 4;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    void stop() {
        stopped = true;
    }

    /**
     * Each start downloads over one connection on one new thread, unlike Aria, which can split a
     * file across several threads.
     */
    private void download() {
        HttpURLConnection conn = null;
        try {
            File file = new File(entity.path);
            file.getParentFile().mkdirs();
            long done = entity.currentProgress > 0 && file.length() == entity.currentProgress ? entity.currentProgress : 0;
            conn = (HttpURLConnection) new URL(entity.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            }
            int length = conn.getContentLength();
            entity.fileSize = length < 0 ? 0 : done + length;
            entity.currentProgress = done;
            post(START);
            long lastReport = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                byte[] buf = new byte[8192];
                int n;
                while (!stopped && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    entity.currentProgress += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 500) {
                        lastReport = now;
                        post(RUNNING);
                    }
                }
            }
            if (stopped) {
                entity.state = 2;
                post(STOP);
            } else {
                entity.fileSize = entity.currentProgress;
                entity.state = 1;
                post(RUNNING);
                post(COMPLETE);
            }
        } catch (IOException e) {
            Log.w("Aria", "download failed: " + entity.url, e);
            entity.state = 0;
            post(FAIL);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void post(final int event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DownloadReceiver.dispatch(event, DownloadTask.this);
            }
        });
    }
}
