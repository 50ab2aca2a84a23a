/*
 * Keeps one Retrofit-built AppApi per server URL. getInstance reads the current URL from HttpProxy
 * on every call and rebuilds the singleton when it differs from the URL used last, so callers
 * should fetch the API through getInstance each time rather than keep one. Responses are parsed
 * with Gson, and callbacks are posted to the main thread's Handler.
 */
package com.torsania.client.base.wxy.http.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torsania.client.base.wxy.http.AppApi;
import com.torsania.client.base.wxy.http.HttpProxy;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口的入口。服务器地址取自 HttpProxy 的设置，设置改变后重新创建；回调在主线程执行。
 */
public class IRequest {

    private static IRequest instance;

    private final String baseUrl;
    private final AppApi appApi;

    private IRequest(String baseUrl) {
        this.baseUrl = baseUrl;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        appApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Retrofit delivers Callback results through this executor, so posting to
                        // the main Looper lets callers touch views directly in their callbacks.
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(AppApi.class);
    }

    public static synchronized IRequest getInstance(Context context) {
        String url = new HttpProxy(context).getAPPUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new IRequest(url);
        }
        return instance;
    }

    public AppApi getAppApi() {
        return appApi;
    }
}
