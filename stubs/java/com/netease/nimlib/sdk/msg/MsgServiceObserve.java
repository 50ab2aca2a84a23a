// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg): observers of incoming custom notifications.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {

    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();

    /**
     * @param register true to add the observer, false to remove it
     */
    public synchronized void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) {
            notificationObservers.add(observer);
        } else {
            notificationObservers.remove(observer);
        }
    }

    /**
     * Hands the notification to every observer on the main thread.
     */
    synchronized void deliver(final CustomNotification notification) {
        Handler main = new Handler(Looper.getMainLooper());
        for (final Observer<CustomNotification> observer : new ArrayList<>(notificationObservers)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(notification);
                }
            });
        }
    }
}
