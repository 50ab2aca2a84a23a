/*
 * Sends each server call as a signed, URL-encoded form POST on an io thread and hands the parsed
 * RequestData to the caller's observer on the main thread. Each endpoint method only names a
 * controller path and builds an ordered parameter map with params. The instance post reads the
 * current user's token, signs it with a fresh timestamp and records the request. The static
 * gettoken and postWithToken serve the open interface, using an appid signature or a token passed
 * in by the caller. postForm does the blocking I/O, request wraps it lazily in RxJava,
 * toRequestData turns the text into RequestData, and nothing is sent until an observer subscribes.
 */
package com.torsania.client.base.net;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.utils.SignatureUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * App 服务器接口。每个请求以表单 POST 到 服务器地址 + "控制器/方法"，表单为 timestamp、token（当前用户的
 * token）、signature 与 param（参数的 JSON）。请求在 io 线程执行，解析后的 RequestData 在主线程交给 observer。
 * 服务器地址取自 base.wxy.http.HttpProxy 的设置（net.torsania.crm.ip）。
 */
public class HttpProxy {

    /**
     * Built by getInstance with a null baseUrl, so its requests always go to the address held in
     * the settings. Screens that use the public constructor get their own instance and their own
     * observableList.
     */
    private static HttpProxy instance;

    /**
     * Application context, used to read the user cache and the server address for each request.
     */
    private Context context;
    /**
     * 为空时每次请求都从设置读取服务器地址
     */
    private String baseUrl;
    /**
     * Every Observable built by the instance post, in creation order, including the one for
     * orderTypeChange. The static gettoken and postWithToken never add to this list. These
     * Observables are cold, so subscribing to one again sends its request again.
     */
    private final List<Observable> observableList = new ArrayList<>();

    /**
     * Sends all of this instance's requests to the given baseUrl. A null baseUrl behaves like the
     * shared instance. The activity must not be null.
     */
    public HttpProxy(Activity activity, String baseUrl) {
        this.context = activity.getApplicationContext();
        this.baseUrl = baseUrl;
    }

    private HttpProxy(Context context) {
        this.context = context;
    }

    /**
     * The first call must pass a non-null context, or getApplicationContext throws. Later calls
     * with null keep the stored context.
     */
    public static synchronized HttpProxy getInstance(Context context) {
        if (instance == null) {
            instance = new HttpProxy(context.getApplicationContext());
        } else if (context != null) {
            // a late answer of a closed screen passes a null context; the instance keeps its own
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * 本实例创建过的请求，供页面绑定生命周期
     */
    public List<Observable> getObservableList() {
        // Returns the live list itself, so whatever a caller changes in it changes it for this
        // instance too.
        return observableList;
    }

    static String appUrl(Context context) {
        // A new settings reader is built on every call, so a changed server address takes effect
        // with the next request.
        return new com.torsania.client.base.wxy.http.HttpProxy(context).getAPPUrl();
    }

    /**
     * 表单 POST，返回响应文本；非 200 的响应作为错误
     */
    static String postForm(String url, Map<String, String> form) throws IOException {
        // The body is built before connecting. Each pair is URL-encoded as UTF-8, and pairs are
        // joined with & in the map's iteration order. A null value is sent as empty: {token=null,
        // page=1} becomes token=&page=1.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            // URLEncoder turns a space into + and & into %26, so no value can split the form into
            // extra fields.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are in milliseconds: 15 s to connect, 30 s to read. Going over either
            // one throws a SocketTimeoutException, which is an IOException, and it reaches the
            // observer's onError.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, even 201 or 204, becomes an IOException whose message
            // holds the code and the URL.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until end of stream and keeps the whole body in memory. It decodes only at the
            // end, so a multi-byte UTF-8 character split across two reads is not broken.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs whether the body was read or an exception was thrown, so the connection is
            // released in both cases.
            conn.disconnect();
        }
    }

    /**
     * 在 io 线程发送，在主线程回调
     */
    static Observable<String> request(final String url, final Map<String, String> form) {
        // fromCallable defers the POST until subscription and runs it once for each subscriber.
        // Any exception from postForm goes to onError instead of being thrown to the caller.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return postForm(url, form);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static Observable<RequestData> toRequestData(Observable<String> observable) {
        // The map comes after observeOn, so parsing runs on the main thread. If the text cannot be
        // parsed into RequestData, the observer gets onError.
        return observable.map(new Function<String, RequestData>() {
            @Override
            public RequestData apply(String s) {
                // 保留 data 中字段的顺序（筛选项按服务器给出的顺序显示）
                return JSON.parseObject(s, RequestData.class, Feature.OrderedField);
            }
        });
    }

    /**
     * 参数按 名, 值, 名, 值 … 给出
     */
    static Map<String, Object> params(Object... nameValues) {
        // Insertion order is kept, so the param JSON lists its fields in the order the endpoint
        // method passes them.
        Map<String, Object> map = new LinkedHashMap<>();
        // Stops at the last complete pair: params("a", 1, "b") gives {a=1} and drops "b", while
        // params() gives an empty map that is sent as {}. Each name must be a String, or the cast
        // throws ClassCastException. If a name repeats, the later value replaces the earlier one
        // but keeps the first position.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            // Values stay as Objects, so fastjson writes ints as JSON numbers and Strings as JSON
            // strings: params("cate", 1, "mobile", "x") becomes {"cate":1,"mobile":"x"}.
            map.put((String) nameValues[i], nameValues[i + 1]);
        }
        return map;
    }

    /**
     * 取开放接口的 token：appid 加按当前秒计算的签名
     */
    static void gettoken(Context context, String path, Observer<RequestData> observer) {
        // Sends only appid, timestamp and signature, in that order. There is no token or param
        // field here.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("appid", SignatureUtils.APP_ID);
        form.put("timestamp", SignatureUtils.getTimeStamp());
        form.put("signature", SignatureUtils.getSignature(context));
        // Because this method is static, the request is not added to any observableList.
        toRequestData(request(appUrl(context) + path, form)).subscribe(observer);
    }

    /**
     * 带 gettoken 取得的 token 的请求
     */
    static void postWithToken(Context context, String path, String token, Map<String, Object> param, Observer<RequestData> observer) {
        // The timestamp is read once and used both in its own field and in the signature, so the
        // two always carry the same value.
        String timestamp = SignatureUtils.getTimeStamp();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("timestamp", timestamp);
        // The token is the one the caller passes in, taken from a gettoken answer, not the
        // logged-in user's token.
        form.put("token", token);
        form.put("signature", SignatureUtils.getClientSignature(timestamp, token));
        // All parameters go into this one form field as JSON text.
        form.put("param", JSON.toJSONString(param));
        toRequestData(request(appUrl(context) + path, form)).subscribe(observer);
    }

    private Observable<String> post(String path, Map<String, Object> param) {
        // The user cache is read on every request, so a login or logout changes the token from the
        // next request on.
        User user = UserCache.getInstance(context).getUserMsg();
        // With no user, or a user without a token, an empty token is still signed and sent, which
        // is the case for a login call made while logged out.
        String token = user == null || user.getToken() == null ? "" : user.getToken();
        String timestamp = SignatureUtils.getTimeStamp();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("timestamp", timestamp);
        form.put("token", token);
        form.put("signature", SignatureUtils.getClientSignature(timestamp, token));
        form.put("param", JSON.toJSONString(param));
        // A baseUrl given to the constructor takes priority over the address in the settings.
        Observable<String> observable = request((baseUrl == null ? appUrl(context) : baseUrl) + path, form);
        // Recorded as soon as it is built, before any subscription, so it is listed even if it is
        // never subscribed to.
        observableList.add(observable);
        return observable;
    }

    private void post(String path, Map<String, Object> param, Observer<RequestData> observer) {
        // The observer gets a Disposable in onSubscribe, and disposing it stops delivery of the
        // answer.
        toRequestData(post(path, param)).subscribe(observer);
    }

    // ---------------------------------------------------------------- 用户

    public void userlogin(int source, String ip, String account, int cateId, String password, String regId, Observer<RequestData> observer) {
        // loginDevice is always Android. source and cateId are ints, so they go out as JSON
        // numbers.
        post("User/userlogin", params("source", source, "ip", ip, "account", account, "cateId", cateId,
                "password", password, "regId", regId, "loginDevice", "Android"), observer);
    }

    public void getUserType(String mobile, Observer<RequestData> observer) {
        post("User/getUserType", params("mobile", mobile), observer);
    }

    public void gettxcode(String mobile, Observer<RequestData> observer) {
        post("User/gettxcode", params("mobile", mobile), observer);
    }

    public void check(String mobile, String code, Observer<RequestData> observer) {
        post("User/check", params("mobile", mobile, "code", code), observer);
    }

    public void authCode(int cate, String mobile, Observer<RequestData> observer) {
        post("User/authCode", params("cate", cate, "mobile", mobile), observer);
    }

    /**
     * As an int, code is sent as a JSON number and cannot keep leading zeros.
     */
    public void phoneChecked(int type, String mobile, int code, Observer<RequestData> observer) {
        post("User/phoneChecked", params("type", type, "mobile", mobile, "code", code), observer);
    }

    public void resetPwd(String account, String password, String cate, String code, Observer<RequestData> observer) {
        post("User/resetPwd", params("account", account, "password", password, "cate", cate, "code", code), observer);
    }

    public void changePwd(String oldPassword, String password, String kjLogin, Observer<RequestData> observer) {
        post("User/changePwd", params("oldPassword", oldPassword, "password", password, "kjLogin", kjLogin), observer);
    }

    public void authorization(String unionid, String openid, String nickname, String sex, String city, String province,
                              String headimgurl, String language, Observer<RequestData> observer) {
        post("User/authorization", params("unionid", unionid, "openid", openid, "nickname", nickname, "sex", sex,
                "city", city, "province", province, "headimgurl", headimgurl, "language", language), observer);
    }

    public void wxBinding(String userId, String unionid, Observer<RequestData> observer) {
        post("User/wxBinding", params("userId", userId, "unionid", unionid), observer);
    }

    public void wxIsBinding(String userId, String type, String unionid, Observer<RequestData> observer) {
        post("User/wxIsBinding", params("userId", userId, "type", type, "unionid", unionid), observer);
    }

    public void wxUnBinding(String userId, String type, String unionid, Observer<RequestData> observer) {
        post("User/wxUnBinding", params("userId", userId, "type", type, "unionid", unionid), observer);
    }

    public void loginOut(Observer<RequestData> observer) {
        // Sends no parameters, so the server identifies the user only by the token in the form.
        post("User/loginOut", params(), observer);
    }

    public void changeNickname(String userId, String nickname, Observer<RequestData> observer) {
        post("User/changeNickname", params("userId", userId, "nickname", nickname), observer);
    }

    public void changeTelephone(String userId, String telephone, Observer<RequestData> observer) {
        post("User/changeTelephone", params("userId", userId, "telephone", telephone), observer);
    }

    public void changeQq(String userId, String qq, Observer<RequestData> observer) {
        post("User/changeQq", params("userId", userId, "qq", qq), observer);
    }

    public void myConsultant(String userId, Observer<RequestData> observer) {
        post("User/myConsultant", params("userId", userId), observer);
    }

    // ---------------------------------------------------------------- 系统

    public void protocol(String type, Observer<RequestData> observer) {
        post("System/protocol", params("type", type), observer);
    }

    public void feedback(String content, Observer<RequestData> observer) {
        post("System/feedback", params("content", content), observer);
    }

    public void getHistoryVersion(String type, Observer<RequestData> observer) {
        post("System/getHistoryVersion", params("type", type), observer);
    }

    public void getArea(String parentId, Observer<RequestData> observer) {
        post("System/getArea", params("parentId", parentId), observer);
    }

    public void statistics(String model, String brand, String resolution, String os, String osVersion, String channel,
                           String isLogin, String username, String pageId, String pageType, String network, String imsi,
                           String userId, String appVersion, String meetingId, Observer<RequestData> observer) {
        // Passes an empty orderType, so the server still receives that key, with an empty string
        // as its value.
        statistics(model, brand, resolution, os, osVersion, channel, isLogin, username, pageId, pageType, network, imsi,
                userId, appVersion, meetingId, "", observer);
    }

    public void statistics(String model, String brand, String resolution, String os, String osVersion, String channel,
                           String isLogin, String username, String pageId, String pageType, String network, String imsi,
                           String userId, String appVersion, String meetingId, String orderType, Observer<RequestData> observer) {
        post("System/statistics", params("model", model, "brand", brand, "resolution", resolution, "os", os,
                "osVersion", osVersion, "channel", channel, "isLogin", isLogin, "username", username, "pageId", pageId,
                "pageType", pageType, "network", network, "imsi", imsi, "userId", userId, "appVersion", appVersion,
                "meetingId", meetingId, "orderType", orderType), observer);
    }

    // ---------------------------------------------------------------- 订单

    public void getOrderTypeCount(Observer<RequestData> observer) {
        post("Order/getOrderTypeCount", params(), observer);
    }

    public void appGetList(String orderStatus, String page, String rows, String keyword, String commentStatus,
                           String businessId, String orderType, Observer<RequestData> observer) {
        post("Order/appGetList", params("orderStatus", orderStatus, "page", page, "rows", rows, "keyword", keyword,
                "commentStatus", commentStatus, "businessId", businessId, "orderType", orderType), observer);
    }

    public void getDoneOrderType(Observer<RequestData> observer) {
        post("Order/getDoneOrderType", params(), observer);
    }

    public void getOrderDetail(String orderId, Observer<RequestData> observer) {
        post("Order/getOrderDetail", params("orderId", orderId), observer);
    }

    public void sureOrder(String orderId, Observer<RequestData> observer) {
        post("Order/sureOrder", params("orderId", orderId), observer);
    }

    public void cancelOrder(String orderId, String reason, Observer<RequestData> observer) {
        post("Order/cancelOrder", params("orderId", orderId, "reason", reason), observer);
    }

    /**
     * 订单状态变更通知，返回服务器的原始文本
     */
    public void orderTypeChange(Observer<String> observer) {
        // Skips toRequestData: the raw text reaches onNext even when it is not RequestData JSON,
        // while transport errors still go to onError.
        post("Order/orderTypeChange", params()).subscribe(observer);
    }

    public void addcomment(String orderId, String startNum, String content, Observer<RequestData> observer) {
        post("Order/addcomment", params("orderId", orderId, "startNum", startNum, "content", content), observer);
    }

    public void download(String orderId, String type, String docType, Observer<RequestData> observer) {
        post("Order/download", params("orderId", orderId, "type", type, "docType", docType), observer);
    }

    public void appGetContractDetail(String orderId, Observer<RequestData> observer) {
        post("Order/appGetContractDetail", params("orderId", orderId), observer);
    }

    public void appGetProposerDetail(String orderId, Observer<RequestData> observer) {
        post("Order/appGetProposerDetail", params("orderId", orderId), observer);
    }

    public void getBailorDetail(String orderId, Observer<RequestData> observer) {
        post("Order/getBailorDetail", params("orderId", orderId), observer);
    }

    public void getOperatorDetail(String orderId, Observer<RequestData> observer) {
        post("Order/getOperatorDetail", params("orderId", orderId), observer);
    }

    public void getInventorsDetail(String orderId, Observer<RequestData> observer) {
        post("Order/getInventorsDetail", params("orderId", orderId), observer);
    }

    public void getTmDetail(String tmId, Observer<RequestData> observer) {
        post("Order/getTmDetail", params("tmId", tmId), observer);
    }

    public void getTransListStatus(String caseId, Observer<RequestData> observer) {
        post("Order/getTransListStatus", params("caseId", caseId), observer);
    }

    // ---------------------------------------------------------------- 档案、官文、邮寄

    public void getDocCaseList(String page, String rows, String keyword, String businessId, String status,
                               String serviceStatus, Observer<RequestData> observer) {
        post("DocCase/getDocCaseList", params("page", page, "rows", rows, "keyword", keyword, "businessId", businessId,
                "status", status, "serviceStatus", serviceStatus), observer);
    }

    public void getDocCaseType(Observer<RequestData> observer) {
        post("DocCase/getDocCaseType", params(), observer);
    }

    public void getServiceStatusType(String parentCode, Observer<RequestData> observer) {
        post("DocCase/getServiceStatusType", params("parentCode", parentCode), observer);
    }

    public void getDocCaseDetail(String docId, Observer<RequestData> observer) {
        post("DocCase/getDocCaseDetail", params("docId", docId), observer);
    }

    public void getDocList(String page, String rows, String keyword, String docType, String status, String mailStatus,
                           Observer<RequestData> observer) {
        post("Doc/getDocList", params("page", page, "rows", rows, "keyword", keyword, "docType", docType,
                "status", status, "mailStatus", mailStatus), observer);
    }

    public void getDocType(Observer<RequestData> observer) {
        post("Doc/getDocType", params(), observer);
    }

    public void getDetail(String docId, Observer<RequestData> observer) {
        post("Doc/getDetail", params("docId", docId), observer);
    }

    public void keepAtTorsania(String ids, Observer<RequestData> observer) {
        // The ids travel as a single string, so their format is up to the caller.
        post("Doc/keepAtTorsania", params("ids", ids), observer);
    }

    public void sendToMe(String docIds, String receiver, String phone, String provinceId, String cityId, String areaId,
                         String address, Observer<RequestData> observer) {
        post("Doc/sendToMe", params("docIds", docIds, "receiver", receiver, "phone", phone, "provinceId", provinceId,
                "cityId", cityId, "areaId", areaId, "address", address), observer);
    }

    public void getMailList(String page, String rows, String keyword, String status, Observer<RequestData> observer) {
        post("Mail/getMailList", params("page", page, "rows", rows, "keyword", keyword, "status", status), observer);
    }

    public void getMailRecordDetail(String docId, Observer<RequestData> observer) {
        post("Mail/getMailRecordDetail", params("docId", docId), observer);
    }

    public void confirmReceived(String expressNum, Observer<RequestData> observer) {
        post("Mail/confirmReceived", params("expressNum", expressNum), observer);
    }

    public void getProgressInfo(String expressNum, Observer<RequestData> observer) {
        post("Mail/getProgressInfo", params("expressNum", expressNum), observer);
    }

    // ---------------------------------------------------------------- 消息

    public void msgGetList(String page, String rows, String appType, String isRead, Observer<RequestData> observer) {
        post("Msg/msgGetList", params("page", page, "rows", rows, "appType", appType, "isRead", isRead), observer);
    }

    public void msgRead(String ids, Observer<RequestData> observer) {
        post("Msg/msgRead", params("ids", ids), observer);
    }

    public void msgReadAll(String appType, Observer<RequestData> observer) {
        post("Msg/msgReadAll", params("appType", appType), observer);
    }

    // ---------------------------------------------------------------- 专家、支付

    public void getInfo(String page, String type, String level, String sort, String keyword, Observer<RequestData> observer) {
        post("Expert/getInfo", params("page", page, "type", type, "level", level, "sort", sort, "keyword", keyword), observer);
    }

    public void details(String expertId, String userId, Observer<RequestData> observer) {
        post("Expert/details", params("expertId", expertId, "userId", userId), observer);
    }

    public void caseList(String caseId, Observer<RequestData> observer) {
        post("Expert/caseList", params("caseId", caseId), observer);
    }

    public void collection(String expertId, String userId, String type, Observer<RequestData> observer) {
        post("Expert/collection", params("expertId", expertId, "userId", userId, "type", type), observer);
    }

    public void getCollectionList(String userId, String page, Observer<RequestData> observer) {
        post("Expert/getCollectionList", params("userId", userId, "page", page), observer);
    }

    public void expertcreate(String expertId, Observer<RequestData> observer) {
        post("Expert/expertcreate", params("expertId", expertId), observer);
    }

    public void expertDetail(String orderId, Observer<RequestData> observer) {
        post("Expert/expertDetail", params("orderId", orderId), observer);
    }

    public void createAlipay(String orderId, Observer<RequestData> observer) {
        post("Pay/createAlipay", params("orderId", orderId), observer);
    }

    public void createWechatPay(String orderId, Observer<RequestData> observer) {
        post("Pay/createWechatPay", params("orderId", orderId), observer);
    }

    // ---------------------------------------------------------------- 会议

    public void meetingList(String mobile, String page, String rows, Observer<RequestData> observer) {
        post("Meeting/meetingList", params("mobile", mobile, "page", page, "rows", rows), observer);
    }

    public void meetingDetails(String meetingId, Observer<RequestData> observer) {
        // Uses the Meeting path and the logged-in user's token, unlike
        // HttpGetTokenUtils.meetingDetails, which uses the Open path and a token from gettoken.
        post("Meeting/meetingDetails", params("meetingId", meetingId), observer);
    }
}
