/*
 * Wraps the CRM endpoints in one shared instance that forwards each call to HttpProxy with an
 * endpoint path and named parameters. The token from gettoken is passed back in on every later
 * call, and every answer goes to the caller's Observer.
 */
package com.torsania.client.base.net;

import android.content.Context;

import io.reactivex.Observer;

/**
 * CRM 接口：先用 gettoken 取 token，再带着它调用其他接口。这些接口以 code 0 为成功。
 */
public class HttpCRMProxy {

    /**
     * A single shared instance. Its context is swapped for the latest application context on each
     * non-null call.
     */
    private static HttpCRMProxy instance;
    private Context context;

    private HttpCRMProxy(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance. The first call must
     * pass a non-null context, since getApplicationContext is called on it.
     */
    public static synchronized HttpCRMProxy getInstance(Context context) {
        if (instance == null) {
            instance = new HttpCRMProxy(context.getApplicationContext());
        } else if (context != null) {
            // a late answer of a closed screen passes a null context; the instance keeps its own
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void gettoken(Observer<RequestData> observer) {
        // Takes no token. Its result supplies the token argument for every other method here.
        HttpProxy.gettoken(context, "Crm/gettoken", observer);
    }

    public void actionRecord(String userId, String actionCode, String type, String meetingId, String appVersion, String token,
                             Observer<RequestData> observer) {
        // params takes names and values alternately, so each name must be directly followed by its
        // value.
        HttpProxy.postWithToken(context, "Crm/actionRecord", token, HttpProxy.params("userId", userId, "actionCode", actionCode,
                "type", type, "meetingId", meetingId, "appVersion", appVersion), observer);
    }

    public void meetingchatlist(String lastId, String userId, String meetingId, String token, Observer<RequestData> observer) {
        // Sends lastId together with the user and meeting ids. The chat list answer arrives at the
        // observer.
        HttpProxy.postWithToken(context, "Crm/meetingchatlist", token,
                HttpProxy.params("lastId", lastId, "userId", userId, "meetingId", meetingId), observer);
    }

    public void meetingsend(String type, String userId, String meetingId, String content, String token, Observer<RequestData> observer) {
        // The message content is sent as a plain form value with its type, user and meeting ids.
        HttpProxy.postWithToken(context, "Crm/meetingsend", token,
                HttpProxy.params("type", type, "userId", userId, "meetingId", meetingId, "content", content), observer);
    }

    public void userStatus(String type, String userId, String meetingId, String status, String token, Observer<RequestData> observer) {
        // The status value is sent as text together with type, user and meeting ids.
        HttpProxy.postWithToken(context, "Crm/userStatus", token,
                HttpProxy.params("type", type, "userId", userId, "meetingId", meetingId, "status", status), observer);
    }

    public void getCountryData(String userId, String userType, String token, Observer<RequestData> observer) {
        // Only the user id and user type go with the token.
        HttpProxy.postWithToken(context, "Crm/getCountryData", token, HttpProxy.params("userId", userId, "userType", userType), observer);
    }

    public void getResult(String cityIds, String userId, String count, String userType, String token, Observer<RequestData> observer) {
        // cityIds and count are passed as strings exactly as given. Nothing is joined or parsed
        // here.
        HttpProxy.postWithToken(context, "Crm/getResult", token,
                HttpProxy.params("cityIds", cityIds, "userId", userId, "count", count, "userType", userType), observer);
    }

    public void wxyreportgetResult(String caseName, String userId, String type, String userType, String purposes, String other,
                                   String solution, String token, Observer<RequestData> observer) {
        // Seven named values go in one call, in the order of the method's parameters.
        HttpProxy.postWithToken(context, "Crm/wxyreportgetResult", token, HttpProxy.params("caseName", caseName, "userId", userId,
                "type", type, "userType", userType, "purposes", purposes, "other", other, "solution", solution), observer);
    }

    public void wxyWaiting(String id, String token, Observer<RequestData> observer) {
        // Sends only the id and the token.
        HttpProxy.postWithToken(context, "Crm/wxyWaiting", token, HttpProxy.params("id", id), observer);
    }
}
