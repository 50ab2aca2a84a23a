/*
 * Wraps the open-interface calls. The caller first runs gettoken, takes the token from its answer,
 * and passes that token to each later call. HttpProxy.postWithToken then signs the request and
 * posts it with the named parameters. A single shared instance holds the application context,
 * which every request uses to look up the server address. Each answer reaches the caller's
 * observer on the main thread as a RequestData.
 */
package com.torsania.client.base.net;

import android.content.Context;

import io.reactivex.Observer;

/**
 * 开放接口：先用 gettoken 取 token，再带着它调用其他接口。这些接口以 code 0 为成功。
 */
public class HttpGetTokenUtils {

    /**
     * Shared instance that getInstance creates once and reuses after that.
     */
    private static HttpGetTokenUtils instance;
    /**
     * Always an application context, so the singleton never holds on to a screen that has been
     * closed.
     */
    private Context context;

    private HttpGetTokenUtils(Context context) {
        this.context = context;
    }

    /**
     * The first call must pass a non-null context, because getApplicationContext would throw on
     * null while no instance exists yet. Later calls with null leave the stored context as it is.
     */
    public static synchronized HttpGetTokenUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HttpGetTokenUtils(context.getApplicationContext());
        } else if (context != null) {
            // a late answer of a closed screen passes a null context; the instance keeps its own
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void gettoken(Observer<RequestData> observer) {
        // The only call that needs no token: the request carries the appid and a signature in
        // place of a user token.
        HttpProxy.gettoken(context, "Open/gettoken", observer);
    }

    public void getAppStartpage(String type, String token, Observer<RequestData> observer) {
        // In every call below, the token goes into its own form field, and the named values become
        // the JSON text of the param field.
        HttpProxy.postWithToken(context, "Open/getAppStartpage", token, HttpProxy.params("type", type), observer);
    }

    public void getNetinfoList(String mobile, String token, Observer<RequestData> observer) {
        HttpProxy.postWithToken(context, "Open/getNetinfoList", token, HttpProxy.params("mobile", mobile), observer);
    }

    public void addEvaluate(String nid, String star, String content, String label, String token, Observer<RequestData> observer) {
        HttpProxy.postWithToken(context, "Open/addEvaluate", token,
                HttpProxy.params("nid", nid, "star", star, "content", content, "label", label), observer);
    }

    public void getTypeList(String type, String page, String token, Observer<RequestData> observer) {
        HttpProxy.postWithToken(context, "Open/getTypeList", token, HttpProxy.params("type", type, "page", page), observer);
    }

    public void meetingDetails(String meetingId, String token, Observer<RequestData> observer) {
        HttpProxy.postWithToken(context, "Open/meetingDetails", token, HttpProxy.params("meetingId", meetingId), observer);
    }

    public void getwxytoken(String clientId, String clientSecret, String grantType, String token, Observer<RequestData> observer) {
        // The client id, secret and grant type travel inside the param JSON, not as separate form
        // fields.
        HttpProxy.postWithToken(context, "Open/getwxytoken", token,
                HttpProxy.params("client_id", clientId, "client_secret", clientSecret, "grant_type", grantType), observer);
    }

    public void fontList(String token, Observer<RequestData> observer) {
        // No parameters, so the param field is sent as the JSON text {}.
        HttpProxy.postWithToken(context, "Open/fontList", token, HttpProxy.params(), observer);
    }

    public void sbbuild(String userId, String userType, String fontIds, String content, String token, Observer<RequestData> observer) {
        HttpProxy.postWithToken(context, "Open/sbbuild", token,
                HttpProxy.params("userId", userId, "userType", userType, "fontIds", fontIds, "content", content), observer);
    }

    public void sblists(String userId, String userType, String page, String rows, String token, Observer<RequestData> observer) {
        HttpProxy.postWithToken(context, "Open/sblists", token,
                HttpProxy.params("userId", userId, "userType", userType, "page", page, "rows", rows), observer);
    }

    public void sbdelete(String userId, String userType, String id, String token, Observer<RequestData> observer) {
        HttpProxy.postWithToken(context, "Open/sbdelete", token,
                HttpProxy.params("userId", userId, "userType", userType, "id", id), observer);
    }
}
