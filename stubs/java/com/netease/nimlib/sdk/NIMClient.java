// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): an in-memory IM inside this process, no server.
package com.netease.nimlib.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static Context context;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Starts the IM for this process: services begin empty (no login, no history, no observers).
     */
    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
        services.clear();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * One instance of each service per process.
     */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no IM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
