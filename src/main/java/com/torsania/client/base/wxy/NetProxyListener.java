/*
 * Base response callback that turns server error codes and network failures into toasts, shown
 * with the context given at construction.
 */
package com.torsania.client.base.wxy;

import android.content.Context;

import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.base.wxy.http.data.NetCode;
import com.torsania.client.base.wxy.http.listener.ResponseListener;

import retrofit2.Call;

/**
 * 处理业务逻辑返回Code的集合，各个页面可通过该监听对接口返回的代码进行统一的 UI处理
 */

public abstract class NetProxyListener<T> extends ResponseListener<T> implements NetCode {

    /**
     * May be null; only the two grouped error-code branches check it, while the default branch and
     * onResponseError pass it straight to ToastUtil.
     */
    private Context context;

    public NetProxyListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponseCodeError(Call call, BaseResponse<T> response) {
        // Codes in the two listed groups end here without any toast, whether or not a context is
        // present; every other code shows the server's own message.
        switch (response.getCode()) {
            case TOKEN_TIME_OUT:
            case TIME_FAIL:
                if (context == null) {
                    return;
                }
                break;
            case SIGN_VERIFY_FAIL:
            case MUST_USE_AJAX_REQUEST:
            case TOKAN_INVALID:
            case LACK_TOKEN:
            case TOKEN_VERIFY_FAIL:
            case ACCOUNT_NOT_EXIST:
            case USER_ID_EMPTY:
            case ILLEGALITY_REQUEST:
                if (context == null) {
                    return;
                }
                break;
            default:
                ToastUtil.releaseShow(context, response.getMsg());
        }
    }

    @Override
    public void onResponseError(Call call, Throwable t) {
        // The parent's handling runs first, then a fixed network-unavailable message is shown
        // whatever the error was.
        super.onResponseError(call, t);
        ToastUtil.releaseShow(context, "当前网络不可用");
    }
}
