package com.torsania.client.base.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsania.client.base.bean.PrePayWeChatEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 支付工具：支付宝和微信支付。
 */
public class PayUtils {

    /**
     * Alipay blocks until the payment ends, so it runs off the main thread; the result map (resultStatus,
     * result, memo) reaches the observer on the main thread.
     */
    public static void alipayPay(final Activity activity, final String orderInfo, Observer<Map<String, String>> observer) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) {
                emitter.onNext(new PayTask(activity).payV2(orderInfo, true));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Hands the server's prepay order to WeChat. WeChat answers through wxapi.WXPayEntryActivity.
     */
    public static void weChatPay(Activity activity, PrePayWeChatEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, entity.getAppid());
        api.registerApp(entity.getAppid());
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.packageValue = entity.getPackageX();
        req.sign = entity.getSign();
        api.sendReq(req);
    }
}
