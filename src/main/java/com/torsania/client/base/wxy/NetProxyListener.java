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

    private Context context;

    public NetProxyListener(Context context) {
        this.context = context;
    }

    /**
     * Only the codes listed below show no toast; any other code toasts the server's message.
     */
    @Override
    public void onResponseCodeError(Call call, BaseResponse<T> response) {
        switch (response.getCode()) {
            case 100:
            case 109:
                // Both listed branches end without UI: they return when context is null and break
                // otherwise.
                if (context == null) {
                    return;
                }
                break;
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 10004:
            case 10009:
            case 80004:
                if (context == null) {
                    return;
                }
                break;
            default:
                ToastUtil.releaseShow(context, response.getMsg());
        }
    }

    /**
     * Base handling runs first, then one fixed network-unavailable toast whatever the throwable.
     */
    @Override
    public void onResponseError(Call call, Throwable t) {
        super.onResponseError(call, t);
        ToastUtil.releaseShow(context, "当前网络不可用");
    }
}
