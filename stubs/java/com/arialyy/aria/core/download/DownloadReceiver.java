// Stand-in for Aria (the served me.laoyuyu.aria:core 3.8.16 lacks the API the app calls): keeps the known tasks and the listeners, one per owner object.
package com.arialyy.aria.core.download;

import android.app.Activity;

import com.arialyy.aria.core.Aria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadReceiver {
    static final Map<String, DownloadTask> TASKS = new HashMap<>();
    private static final Map<Object, Aria.DownloadSchedulerListener> LISTENERS = new LinkedHashMap<>();
    private final Object owner;

    public DownloadReceiver(Object owner) {
        this.owner = owner;
    }

    /**
     * Only tasks started since the process began are known, unlike Aria, which keeps download
     * records in its database across restarts.
     */
    public DownloadEntity getDownloadEntity(String url) {
        DownloadTask task = TASKS.get(url);
        return task == null ? null : task.entity;
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(url);
    }

    public void addSchedulerListener(Aria.DownloadSchedulerListener listener) {
        LISTENERS.put(owner, listener);
    }

    /** Runs on the main thread; listeners of destroyed activities are dropped. */
    static void dispatch(int event, DownloadTask task) {
        for (Iterator<Object> it = LISTENERS.keySet().iterator(); it.hasNext(); ) {
            Object owner = it.next();
            if (owner instanceof Activity && ((Activity) owner).isDestroyed()) {
                it.remove();
            }
        }
        for (Aria.DownloadSchedulerListener l : new ArrayList<>(LISTENERS.values())) {
            switch (event) {
                case DownloadTask.START:
                    l.onTaskStart(task);
                    break;
                case DownloadTask.RUNNING:
                    l.onTaskRunning(task);
                    break;
                case DownloadTask.STOP:
                    l.onTaskStop(task);
                    break;
                case DownloadTask.COMPLETE:
                    l.onTaskComplete(task);
                    break;
                default:
                    l.onTaskFail(task);
            }
        }
    }
}
