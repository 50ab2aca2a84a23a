/*
 * Builds signed form posts to the app server and passes the responses to a MyIAsynTask. Each
 * public call puts its fields into a map and serializes it to JSON under "param". It sends that
 * with a timestamp, the cached user's token (empty when no user is stored) and a signature from
 * SignatureUtils over the timestamp and token. postAsynTask sends the post through HttpUtil to
 * HttpProxy.getAPPUrl plus the endpoint path, then forwards the body, the error and the finish
 * event to the task.
 */
package com.torsania.client.base.http;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.SignatureUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 发送请求类公用提取
 */
public class BaseSendRequest {
    /**
     * Pairs keys[i] with objects[i]; the loop runs to objects.length, so a keys array shorter than
     * objects throws ArrayIndexOutOfBoundsException.
     */
    public static RequestParams appendParams(String[] keys, Object[] objects) {
        RequestParams params = new RequestParams();
        for (int i = 0; i < objects.length; i++) {
            params.put(keys[i], objects[i]);
        }
        return params;
    }

    /**
     * Varargs helpers that return their arguments as an array; a call made only with String
     * arguments binds to the String... overload because it is more specific.
     */
    public static Object[] toStringsArray(Object... stringss) {
        return stringss;
    }

    public static String[] toStringsArray(String... stringss) {
        return stringss;
    }

    /**
     * 发送POST请求
     * @param url
     * @param params
     * @param task
     */
    private static void postAsynTask(final String url, final RequestParams params,
                                     final MyIAsynTask task) {
        HttpUtil.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                Log.v("url", url);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // new String(byte[]) decodes the body with the platform default charset.
                Log.v("message", new String(responseBody));
                // The task receives the whole body as text and does its own parsing.
                task.updateUI(new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The task's error callback runs before the stack trace is printed.
                task.error(error);
                error.printStackTrace();
            }

            @Override
            public void onFinish() {
                // AsyncHttpResponseHandler calls onFinish after either onSuccess or onFailure, so
                // this is the one callback a task gets in both cases.
                task.onFinish();
            }
        });
    }

    /**
     * 注册、快速注册
     *
     * @param account     账号
     * @param cateId      注册目的
     * @param password    密码
     * @param verifiedNum 验证码
     * @param myIAsynTask
     */
    public static void register(Context con ,int source, String ip,String account, int cateId, String password, String verifiedNum, String regId, MyIAsynTask myIAsynTask) {
        // Request body fields; loginDevice is always "Android".
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("account",account);
        parameterMap.put("source", source);
        parameterMap.put("ip", ip);
        parameterMap.put("cateId", cateId);
        parameterMap.put("verifiedNum", verifiedNum);
        // When BaseUtility.isNull reports regId null, the shared BaseUtility.reId is sent instead.
        parameterMap.put("regId", BaseUtility.isNull(regId) ? BaseUtility.reId : regId);
        parameterMap.put("loginDevice", "Android");
        parameterMap.put("cateId", cateId);
        parameterMap.put("password", password);
        String timestamp = SignatureUtils.getTimeStamp();
        String nonceStr = SignatureUtils.createNonceStr(8);
        String beare_token="";
        // If a user is cached, its stored token is sent; otherwise both the token and the
        // signature input use the empty string.
        if (!BaseUtility.isNull(UserCache.getInstance(con).getUserMsg())){
            beare_token = UserCache.getInstance(con).getUserMsg().getToken();
        }
        String signature = SignatureUtils.getClientSignature(timestamp,  beare_token);
        // Four form fields go out: timestamp, token, signature, and the whole map as JSON under
        // "param".
        RequestParams params = appendParams(toStringsArray("timestamp", "token", "signature", "param"), toStringsArray(timestamp, beare_token, signature, JSONObject.toJSONString(parameterMap)));
        postAsynTask(new com.torsania.client.base.wxy.http.HttpProxy(con).getAPPUrl() + "User/register", params, myIAsynTask);
    }
    /**
     * 手机登录
     *
     * @param account     账号
     * @param cate        用户类型
     * @param verifiedNum 验证码
     * @param myIAsynTask
     */
    public static void mobileLogin(Context con, String verifiedNum, String account, int cate, String regId, MyIAsynTask myIAsynTask) {
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("account",account);
        parameterMap.put("cate", cate);
        parameterMap.put("verifiedNum", verifiedNum);
        // The client IP comes from BaseUtility.getIPAddress, not from the caller.
        parameterMap.put("ip", BaseUtility.getIPAddress(con));
        // regId is chosen in order: the passed value, then BaseUtility.reId, then a new random
        // UUID. A device with neither value sends a different id on each login.
        parameterMap.put("regId", !BaseUtility.isNull(regId) ? regId : (BaseUtility.isNull(BaseUtility.reId) ? UUID.randomUUID().toString() : BaseUtility.reId));
        parameterMap.put("loginDevice", "Android");
        String timestamp = SignatureUtils.getTimeStamp();
        String nonceStr = SignatureUtils.createNonceStr(8);
        String beare_token="";
        if (!BaseUtility.isNull(UserCache.getInstance(con).getUserMsg())){
             beare_token = UserCache.getInstance(con).getUserMsg().getToken();
        }
        String signature = SignatureUtils.getClientSignature(timestamp,  beare_token);
        RequestParams params = appendParams(toStringsArray("timestamp", "token", "signature", "param"), toStringsArray(timestamp, beare_token, signature, JSONObject.toJSONString(parameterMap)));
        // The request body is built the same way as in register; only the endpoint path differs.
        postAsynTask(new com.torsania.client.base.wxy.http.HttpProxy(con).getAPPUrl() + "User/mobileLogin", params, myIAsynTask);
    }
}
