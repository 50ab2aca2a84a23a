/*
 * Fetches and caches an access token from the app API, showing a wait dialog while a request runs.
 * One shared instance holds the token, the start time of the last request and the pending Retrofit
 * call. Both getToken variants first cancel any pending call, then either hand back the cached
 * token while its countdown lasts or start a new request. Results reach the caller through
 * OnWxyTokenListener: onWxyToken on success, onAuthFail otherwise. clearToken makes the next
 * getToken go to the network.
 */
package com.torsania.client.utils;

import android.content.Context;

import com.torsania.client.base.bean.wxy.WxyToken;
import com.torsania.client.base.utils.SignatureUtils;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.base.wxy.BaseResponse;
import com.torsania.client.base.wxy.NetProxyListener;
import com.torsania.client.base.wxy.OnWxyTokenListener;
import com.torsania.client.base.wxy.TokenManager;
import com.torsania.client.base.wxy.http.retrofit.IRequest;
import com.torsania.client.ui.customui.WaitDialog;

import retrofit2.Call;

public class WxyTokenUtils {

    /**
     * Shared instance from getInstance; its cached token and pending call are shared by every
     * caller.
     */
    private static WxyTokenUtils instance = null;
    private Context context=null;
    public static WxyTokenUtils getInstance(Context context) {
        synchronized (WxyTokenUtils.class) {
            if (instance == null) {
                // The latest caller's context is kept, and the WaitDialog is built on it.
                instance = new WxyTokenUtils(context);
            } else if (instance.context != context) {
                instance.context = context;
                instance.waitDialog = new WaitDialog(context);
            }
        }
        return instance;
    }

    public WxyTokenUtils(Context context){
        this.context=context;
        waitDialog = new WaitDialog(context);
    }

    public static final String grant_type = "client_credentials";
    public static final String client_id = "YOUR_CLIENT_ID";
    public static final String client_secret = "YOUR_CLIENT_SECRET";

    /**
     * Cached token. Null means none is cached or a request is in flight, and either way getToken
     * fetches again.
     */
    private WxyToken wxyToken=null;
    /**
     * Latest enqueued call. It is kept so the next getToken can cancel it, and so a cancel
     * callback can tell whether a newer call has replaced it.
     */
    private Call<BaseResponse<WxyToken>> call=null;
    private long lastRequestTime=0L;//上次请求时间

    private WaitDialog waitDialog = null;

    public void getToken(final OnWxyTokenListener onAuthListener) {
        // Cancelled before the cache check, so even a cache hit aborts a pending request, and that
        // request's listener then gets onAuthFail.
        if(call!=null) call.cancel();
        if(wxyToken!=null){
            // countdown is treated as seconds and compared with milliseconds elapsed since the
            // last request started. For example, countdown 7200 gives 7,200,000 ms, so a call
            // 3,600,000 ms later returns the cached token. The window starts when the request was
            // sent, not when it answered.
            if(System.currentTimeMillis()-lastRequestTime<TxtUtil.getLong(wxyToken.getCountdown())*1000){
                if(onAuthListener!=null) onAuthListener.onWxyToken(wxyToken);
                return;
            }
        }
        // Shown only if it is not already showing, so back-to-back requests share one dialog.
        if (waitDialog != null&& !waitDialog.isShowing()) waitDialog.show();

        // Cleared before the request, so a failed or cancelled fetch leaves no stale token behind.
        wxyToken=null;
        lastRequestTime=System.currentTimeMillis();

        // Sends the login token from TokenManager along with a fresh signature and timestamp.
        call=IRequest.getInstance(context).getAppApi().getPatentToken(
                client_id,
                client_secret,
                grant_type,
                TokenManager.getInstance(context).getToken(),
                SignatureUtils.getSignature(context),
                SignatureUtils.getTimeStamp(),
                SignatureUtils.APP_ID
        );

        call.enqueue(new NetProxyListener<WxyToken>(context) {
            @Override
            public void onResponseSuccess(Call call, BaseResponse<WxyToken> response) {
                waitDialog.dismiss();
                wxyToken=null;
                wxyToken=response.getData();
                // A success response without data is reported as a failure with a fixed message,
                // rather than passing null to onWxyToken.
                if(wxyToken==null){
                    if(onAuthListener!=null) onAuthListener.onAuthFail(false,response,new Throwable("请求成功但用户对象为空"));
                }else{
                    if(onAuthListener!=null) onAuthListener.onWxyToken(wxyToken);
                }
            }

            @Override
            public void onResponseCodeError(Call call, BaseResponse<WxyToken> response) {
                waitDialog.dismiss();
                ToastUtil.releaseShow(WxyTokenUtils.this.context,response.getMsg());
                // The first onAuthFail argument is true only here, when the server answered with
                // an error code; the response goes along as well.
                if(onAuthListener!=null) onAuthListener.onAuthFail(true,response,new Throwable(response.getMsg()));
            }

            @Override
            public void onResponseError(Call call, Throwable t) {
                waitDialog.dismiss();
                super.onResponseError(call, t);
                if(onAuthListener!=null) onAuthListener.onAuthFail(false,null,t);
            }

            @Override
            public void onResponseCancel(Call call, Throwable t) {
                // On cancel, the listener is told of the failure; the dialog is dismissed only
                // when no newer request is running.
                super.onResponseCancel(call, t);
                if(WxyTokenUtils.this.call.isCanceled()) waitDialog.dismiss();
                if(onAuthListener!=null) onAuthListener.onAuthFail(false,null,t);
            }
        });
    }

    /**
     * Drops only the cached token; lastRequestTime and any pending call are left as they are.
     */
    public void clearToken(){
        wxyToken=null;
    }

    /**
     * Same flow as the other getToken, except the caller supplies the token sent with the request.
     * Both share one cache, so while it is valid the cached token is returned whatever token is
     * passed.
     */
    public void getToken(String token,final OnWxyTokenListener onAuthListener) {
        if(call!=null) call.cancel();
        if(wxyToken!=null){
            if(System.currentTimeMillis()-lastRequestTime<TxtUtil.getLong(wxyToken.getCountdown())*1000){
                if(onAuthListener!=null) onAuthListener.onWxyToken(wxyToken);
                return;
            }
        }
        if (waitDialog != null&& !waitDialog.isShowing()) waitDialog.show();

        wxyToken=null;
        lastRequestTime=System.currentTimeMillis();

        call=IRequest.getInstance(context).getAppApi().getPatentToken(
                client_id,
                client_secret,
                grant_type,
                token,
                SignatureUtils.getSignature(context),
                SignatureUtils.getTimeStamp(),
                SignatureUtils.APP_ID
        );

        call.enqueue(new NetProxyListener<WxyToken>(context) {
            @Override
            public void onResponseSuccess(Call call, BaseResponse<WxyToken> response) {
                waitDialog.dismiss();
                wxyToken=null;
                wxyToken=response.getData();
                if(wxyToken==null){
                    if(onAuthListener!=null) onAuthListener.onAuthFail(false,response,new Throwable("请求成功但用户对象为空"));
                }else{
                    if(onAuthListener!=null) onAuthListener.onWxyToken(wxyToken);
                }
            }

            @Override
            public void onResponseCodeError(Call call, BaseResponse<WxyToken> response) {
                waitDialog.dismiss();
                ToastUtil.releaseShow(WxyTokenUtils.this.context,response.getMsg());
                if(onAuthListener!=null) onAuthListener.onAuthFail(true,response,new Throwable(response.getMsg()));
            }

            @Override
            public void onResponseError(Call call, Throwable t) {
                waitDialog.dismiss();
                super.onResponseError(call, t);
                if(onAuthListener!=null) onAuthListener.onAuthFail(false,null,t);
            }

            @Override
            public void onResponseCancel(Call call, Throwable t) {
                super.onResponseCancel(call, t);
                if(WxyTokenUtils.this.call.isCanceled()) waitDialog.dismiss();
                if(onAuthListener!=null) onAuthListener.onAuthFail(false,null,t);
            }
        });
    }
}
