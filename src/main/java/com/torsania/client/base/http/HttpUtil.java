/*
 * Sends POST requests through one shared asynchronous client that is created on the first call.
 */
package com.torsania.client.base.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 异步 HTTP 请求（loopj），回调在发起请求的线程的 Looper 上执行
 */
public class HttpUtil {

    private static AsyncHttpClient client;

    public static synchronized void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // The client is created lazily inside the synchronized method, so concurrent first calls
        // still get a single instance. The timeout of 15000 ms is 15 seconds.
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(15000);
        }
        client.post(url, params, responseHandler);
    }
}
