/*
 * Lets the user pay for an expert order by choosing a payment method and starting that method's
 * client payment flow. initData reads the order ID, price text and pay type from the launching
 * intent and copies the order ID and pay type into static BaseUtility fields. Tapping an option
 * sets paystate. Tapping pay checks that the chosen client app is installed, shows a loading
 * dialog, asks the server for payment data and hands it to PayUtils.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.PrePayWeChatEntity;
import com.torsania.client.base.bean.UserExpertDetailBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.pay.PayUtils;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.activity.expert.PayDefeatedActivity;
import com.torsania.client.ui.activity.expert.PaySuccessActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 描述： 专家订单支付
 */
public class UserExpertPayActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.all_price_tv)
    TextView all_price_tv;
    @Bind(R.id.pay_weixin)
    TextView pay_weixin;
    @Bind(R.id.pay_zhiwubao)
    TextView pay_zhiwubao;
    /**
     * orderid and paytype come from the launching intent and are passed on to the payment request
     * and the success screen.
     */
    private String orderid, paytype;
    private String payorderid = "";
    /**
     * The selected method: 0 for Alipay, 1 for WeChat Pay. It starts at 0, so Alipay is used if
     * the user taps pay without choosing.
     */
    private int paystate = 0;
    /**
     * Set only when the intent carries expertMsg. Whether it is set decides if that JSON is passed
     * on to the success screen.
     */
    private UserExpertDetailBean businessBean;

    @Override
    public void initData(@NonNull Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        top_title.setText("付款");
        orderid = getIntent().getStringExtra("orderid");
        all_price_tv.setText(getIntent().getStringExtra("price"));
        paytype = getIntent().getStringExtra("paytype");
        BaseUtility.paytype = paytype;
        BaseUtility.orderid = orderid;
        // The expertMsg extra is optional. When present, it is parsed as a UserExpertDetailBean
        // and saved through UserCache.
        if (!BaseUtility.isNull(getIntent().getStringExtra("expertMsg"))) {
            businessBean = JSONObject.parseObject(getIntent().getStringExtra("expertMsg"), UserExpertDetailBean.class);
            UserCache.getInstance(this).saveExpertOrder(businessBean);
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_expert_pay;
    }

    @OnClick({R.id.topback, R.id.pay_zhiwubao, R.id.pay_weixin, R.id.to_pay_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.pay_zhiwubao:
                // Each option tap sets paystate and redraws both options. The chosen one gets the
                // selected mark on its right, and the other gets the unselected mark.
                paystate = 0;
                changeimage(pay_zhiwubao, R.mipmap.cf_pay_zhifubao, R.mipmap.cf_pay_select);
                changeimage(pay_weixin, R.mipmap.cf_pay_weixin, R.mipmap.cf_pay_select_no);
                break;
            case R.id.pay_weixin:
                paystate = 1;
                changeimage(pay_zhiwubao, R.mipmap.cf_pay_zhifubao, R.mipmap.cf_pay_select_no);
                changeimage(pay_weixin, R.mipmap.cf_pay_weixin, R.mipmap.cf_pay_select);
                break;
            case R.id.to_pay_tv:
                // Records a statistics click for the chosen method and checks that the matching
                // client app is installed. If it is missing, a prompt is shown and the method
                // returns before any request or loading dialog.
                if (paystate == 1) {
                    //微信
                    DataStatisticsUtils.getInstance(this).clickActivity("5003009");
                    if (!BaseUtility.isWeixinAvilible(this)) {//判断微信客户端
                        BaseUtility.showNOAPP(this, "微信", "http://weixin.qq.com/m");
                        return;
                    }
                }
                if (paystate == 0) {
                    //支付宝
                    DataStatisticsUtils.getInstance(this).clickActivity("5003010");
                    if (!BaseUtility.checkAliPayInstalled(this)) {//判断支付宝客户端
                        BaseUtility.showNOAPP(this, "支付宝", "https://mobile.alipay.com/index.htm");
                        return;
                    }
                }
                // onNext of the server request closes this dialog with hide().
                loading("发起支付中");
                if (paystate == 0) {//支付宝
                    createAlipay();
                } else { //微信
                    createWechatPay(orderid);
                }

                break;
        }
    }

    /**
     * setCompoundDrawables draws only within each drawable's bounds, so both icons are first sized
     * to their minimum dimensions. leftimg goes on the left, rightimg on the right, and the top
     * and bottom slots are cleared.
     */
    private void changeimage(TextView textView, int leftimg, int rightimg) {
        Drawable drawable_email = getResources().getDrawable(leftimg);
        drawable_email.setBounds(0, 0, drawable_email.getMinimumWidth(), drawable_email.getMinimumHeight());
        Drawable drawable_name = getResources().getDrawable(rightimg);
        drawable_name.setBounds(0, 0, drawable_name.getMinimumWidth(), drawable_name.getMinimumHeight());
        textView.setCompoundDrawables(drawable_email, null, drawable_name, null);

    }

    /**
     * 支付宝支付
     */
    private void createAlipay() {
        // Asks the server to create the Alipay order. On a response code of 1, the returned data
        // string goes to PayUtils.alipayPay; otherwise the server message is shown.
        HttpProxy.getInstance(this).createAlipay(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                if (requestData.getCode() == 1) {
                    PayUtils.alipayPay(UserExpertPayActivity.this, requestData.getData(), new Observer<Map<String, String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Map<String, String> map) {
                            Log.v("userlogin", JSON.toJSONString(map));
                            showToast(map.get("memo"));
                            // Only a resultStatus of "9000" opens the success screen, with the
                            // order ID, the pay type and, if expert details were parsed, the
                            // original expertMsg JSON. Any other status opens the failure screen.
                            if (map.get("resultStatus").equals("9000")) {
                                Intent intent = new Intent(UserExpertPayActivity.this, PaySuccessActivity.class);
                                if (!BaseUtility.isNull(businessBean)) {
                                    intent.putExtra("expertMsg", getIntent().getStringExtra("expertMsg"));
                                }
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("paytype", paytype);
                                startActivity(intent);
                            } else {
                                startActivity(PayDefeatedActivity.class);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 微信支付
     *
     * @param orderid
     */
    private void createWechatPay(String orderid) {
        // Requests WeChat payment parameters for the order. On a response code of 1, it starts the
        // payment through PayUtils.weChatPay; this method opens no result screen itself.
        HttpProxy.getInstance(this).createWechatPay(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // package is a reserved word in Java and cannot name a field. So each
                    // "package" in the JSON text is renamed to "packageX" to match a field of
                    // PrePayWeChatEntity.
                    PayUtils.weChatPay(UserExpertPayActivity.this,
                            JSON.parseObject(requestData.getData().replaceAll("package", "packageX"),
                                    PrePayWeChatEntity.class));
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
