/*
 * Sorts Retrofit callbacks into hook methods by outcome. A null body or a network failure goes to
 * onResponseError, a cancelled call goes to onResponseCancel, code RESPONSE_SUCCESS goes to
 * onResponseSuccess, and any other code goes to onResponseCodeError. onResponse and onFailure are
 * final, so subclasses override only the hooks, and onResponseSuccess is the only one they must
 * write.
 */
package com.torsania.client.base.wxy.http.listener;

import com.torsania.client.base.wxy.BaseResponse;
import com.torsania.client.base.wxy.http.data.NetCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing NetCode lets the switch below use RESPONSE_SUCCESS without a prefix.
 */
public abstract class ResponseListener<T> implements Callback<BaseResponse<T>>, NetCode {

    @Override
    public final void onResponse(Call call, Response response) {
        BaseResponse<T> baseResponse = (BaseResponse<T>) response.body();
        // Retrofit's body() is null for non-2xx replies, so HTTP errors also end up in
        // onResponseError.
        if (baseResponse == null) {
            onResponseError(call, new Throwable("网络错误->baseResponse为空"));
        } else {
            switch (baseResponse.getCode()) {
                case RESPONSE_SUCCESS:
                    onResponseSuccess(call, baseResponse);
                    break;
                default:
                    onResponseCodeError(call, baseResponse);
                    break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (call.isCanceled()) {
            onResponseCancel(call, t);
        } else {
            onResponseError(call, t);
        }
    }

    /**
     * 请求失败
     */
    public void onResponseError(Call call, Throwable t) {
    }

    /**
     * 请求取消
     */
    public void onResponseCancel(Call call, Throwable t) {
    }

    /**
     * 请求成功
     */
    public abstract void onResponseSuccess(Call call, BaseResponse<T> baseResponse);

    /**
     * 请求成功，但返回失败码
     */
    public void onResponseCodeError(Call call, BaseResponse<T> baseResponse) {
    }
}
