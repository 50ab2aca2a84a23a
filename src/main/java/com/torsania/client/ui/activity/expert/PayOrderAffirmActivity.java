/*
 * Confirms and pays for a consultation with one expert. The expert is parsed from JSON passed in
 * the "data" intent extra and shown in the header. The user then picks a payment option (paystate)
 * and toggles agreement to the consultation terms, which is held as the tag on select_xieyi.
 * Paying first runs a chain of requests, expertcreate then expertDetail then createAlipay or
 * createWechatPay, each started from the previous one's success callback. The created order id is
 * kept in payorderid so later taps go straight to the payment call, and the order id and pay type
 * are written to static fields of BaseUtility that PaySuccessActivity reads.
 */
package com.torsania.client.ui.activity.expert;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertDetailBean;
import com.torsania.client.base.bean.PrePayWeChatEntity;
import com.torsania.client.base.bean.UserExpertDetailBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.pay.PayUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PayOrderAffirmActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title; //头部Title
    @Bind(R.id.pay_zhiwubao)
    TextView pay_zhiwubao; //支付宝支付
    @Bind(R.id.pay_weixin)
    TextView pay_weixin; //微信支付
    @Bind(R.id.select_xieyi)
    LinearLayout select_xieyi; //选择协议
    @Bind(R.id.select_image)
    ImageView select_image;
    @Bind(R.id.zj_jibie_tv)
    TextView zj_jibie_tv; //专家级别
    @Bind(R.id.zhiwei_tv)
    TextView zhiwei_tv;  //专家相关职务
    @Bind(R.id.lin_zj_type)
    LinearLayout lin_zj_type;
    @Bind(R.id.userimage)
    ImageView userimage;
    @Bind(R.id.username_tv)
    TextView username_tv;
    @Bind(R.id.all_price_tv)
    TextView all_price_tv; //全部价格
    /**
     * Expert being ordered; parsed once in initData and used without null checks by initBaseData
     * and expertcreate.
     */
    private ExpertDetailBean expertDetailBean;
    /**
     * Server order id; empty until expertcreate succeeds, after which each pay tap reuses it
     * instead of creating a new order.
     */
    private String payorderid = "";
    /**
     * Read when the detail response arrives, not when the pay tap happened, so switching options
     * while a request is in flight changes which payment call is made.
     */
    private int paystate = 0; //默认0 为支付宝 微信为1
    @Override
    public int getLayoutID() {
        return R.layout.activity_pay_order_affirm;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Static and shared: PaySuccessActivity.toOrderDetail opens the expert order detail screen
        // only when this is "1".
        BaseUtility.paytype = "1";
        top_title.setText("订单确认");
        // The caller must put the expert as JSON under "data"; initBaseData dereferences the
        // result and its level name directly.
        expertDetailBean = JSON.parseObject(getIntent().getStringExtra("data"), ExpertDetailBean.class);
        initBaseData();
        // Tag 2 marks the agreement as accepted and 1 as declined, so paying is allowed by
        // default; the click handler compares the tag's string form because Integer values are
        // stored.
        select_xieyi.setTag(2);
    }

    @OnClick({R.id.topback, R.id.pay_zhiwubao, R.id.pay_weixin, R.id.select_xieyi, R.id.to_pay_tv})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.pay_zhiwubao: //支付宝支付
                paystate = 0;
                // Each option is a TextView whose right compound drawable shows the selection, so
                // choosing one redraws both.
                changeimage(pay_zhiwubao, R.mipmap.cf_pay_zhifubao, R.mipmap.cf_pay_select);
                changeimage(pay_weixin, R.mipmap.cf_pay_weixin, R.mipmap.cf_pay_select_no);
                break;
            case R.id.pay_weixin: //微信支付
                paystate = 1;
                changeimage(pay_zhiwubao, R.mipmap.cf_pay_zhifubao, R.mipmap.cf_pay_select_no);
                changeimage(pay_weixin, R.mipmap.cf_pay_weixin, R.mipmap.cf_pay_select);
                break;
            case R.id.select_xieyi:  //是否选择协议
                // Flips between the accepted (2) and declined (1) states and swaps the indicator
                // image to match.
                if (select_xieyi.getTag().toString().equals("2")) {
                    select_xieyi.setTag(1);
                    select_image.setImageResource(R.mipmap.cf_pay_xx_no_select);
                } else {
                    select_xieyi.setTag(2);
                    select_image.setImageResource(R.mipmap.cf_pay_xx_select);
                }
                break;
            case R.id.to_pay_tv: //立即支付
                // Payment is blocked until the agreement tag is back at 2.
                if (!select_xieyi.getTag().toString().equals("2")) {
                    showToast("请同意在线咨询协议");
                    return;
                }
                // No order yet: the chosen payment app is checked before anything is sent, so no
                // order is created while the app is missing; expertcreate then chains to the
                // payment call by itself.
                if (BaseUtility.isNull(payorderid)) {
                    if (paystate == 1 && !BaseUtility.isWeixinAvilible(this)) {
                        BaseUtility.showNOAPP(this, "微信", "http://weixin.qq.com/m");
                        return;
                    }
                    if (paystate == 0 && !BaseUtility.checkAliPayInstalled(this)) {
                        BaseUtility.showNOAPP(this, "支付宝", "https://mobile.alipay.com/index.htm");
                        return;
                    }
                    // This loading indicator is hidden by whichever callback ends the chain, on
                    // success or on failure.
                    loading("支付中");
                    expertcreate();
                } else {
                    // An order already exists, so only the payment call is repeated for the same
                    // id; this branch shows no loading indicator.
                    if (paystate == 1) {
                        if (!BaseUtility.isWeixinAvilible(this)) {
                            BaseUtility.showNOAPP(this, "微信", "http://weixin.qq.com/m");
                            return;
                        }
                        createWechatPay(payorderid);
                    } else if (paystate == 0) {
                        if (!BaseUtility.checkAliPayInstalled(this)) {
                            BaseUtility.showNOAPP(this, "支付宝", "https://mobile.alipay.com/index.htm");
                            return;
                        }
                        createAlipay(payorderid);
                    }
                }
                break;
        }
    }


    private void weChatPay() {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
    }

    /************************************************************************
     *  方法名称:
     *  功能描述:  改变TextView的图片
     *************************************************************************/
    private void changeimage(TextView view, int iconid, int rightid) {
        // setCompoundDrawables uses each drawable's current bounds, so each is first sized to its
        // minimum width and height; the icon goes on the left and the selection mark on the right.
        Drawable icon = getResources().getDrawable(iconid);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        Drawable right = getResources().getDrawable(rightid);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        view.setCompoundDrawables(icon, null, right, null);
    }

    /************************************************************************
     *  方法名称:
     *  功能描述: 初始化基础数据
     *************************************************************************/
    private void initBaseData() {
        zhiwei_tv.setText(expertDetailBean.getType_name());
        zj_jibie_tv.setText(expertDetailBean.getLevel_name());
        // Two level names get their own background and text colour; any other level name falls
        // through to the default expert style. The level name must be non-null.
        if (expertDetailBean.getLevel_name().equals("资深专家")) {
            lin_zj_type.setBackgroundResource(R.drawable.expert_zs_background);
            zhiwei_tv.setBackgroundResource(R.drawable.expert_zs_background2);
            zj_jibie_tv.setTextColor(getResources().getColor(R.color.app_ex_zs_color));
        } else if (expertDetailBean.getLevel_name().equals("权威专家")) {
            lin_zj_type.setBackgroundResource(R.drawable.expert_qw_background);
            zhiwei_tv.setBackgroundResource(R.drawable.expert_qw_background2);
            zj_jibie_tv.setTextColor(getResources().getColor(R.color.app_ex_qw_color));
        } else {
            lin_zj_type.setBackgroundResource(R.drawable.expert_zj_background);
            zhiwei_tv.setBackgroundResource(R.drawable.expert_zj_background2);
            zj_jibie_tv.setTextColor(getResources().getColor(R.color.app_ex_zj_color));
        }
        username_tv.setText(expertDetailBean.getName());
        // Loads the avatar as a rounded image, passing the default user image resource along with
        // the URL.
        ImageUtils.showRoundImage(this, userimage, expertDetailBean.getImg_url(), R.mipmap.cf_de_user_image);
        all_price_tv.setText(expertDetailBean.getPrice());
    }

    private void expertcreate() {
        HttpProxy.getInstance(this).expertcreate(expertDetailBean.getId(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData value) {
                // Code 1 means success; the new order id is kept here for later taps and in
                // BaseUtility.orderid for PaySuccessActivity, and then the order details are
                // fetched.
                if (value.getCode() == 1) {
                    JSONObject cachejson = JSON.parseObject(value.getData());
                    payorderid = cachejson.getString("orderId");
                    BaseUtility.orderid = payorderid;
                    expertDetail(payorderid);
                } else {
                    // A failure ends the chain, so the loading indicator is hidden here.
                    hide();
                    showToast(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hide();
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void createAlipay(final String orderid) {
        HttpProxy.getInstance(this).createAlipay(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData value) {
                hide();
                // hide() runs before the code check so the loading indicator goes away whether or
                // not the payment starts.
                if (value.getCode() == 1) {
                    // Hands the server's payment data to PayUtils.alipayPay, whose observer
                    // receives the result as a string map.
                    PayUtils.alipayPay(PayOrderAffirmActivity.this, value.getData(), new Observer<Map<String, String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Map<String, String> value) {
                            Log.v("userlogin", JSON.toJSONString(value));
                            showToast(value.get("memo"));
                            // resultStatus "9000" is treated as success and opens
                            // PaySuccessActivity; any other status opens PayDefeatedActivity with
                            // this order id and order type "1". The memo is shown as a toast in
                            // both cases.
                            if (value.get("resultStatus").equals("9000")) {
                                Intent intent = new Intent(PayOrderAffirmActivity.this, PaySuccessActivity.class);
                                // PaySuccessActivity takes its pay type from BaseUtility.paytype,
                                // not from this extra.
                                intent.putExtra("paytype", "0");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(PayOrderAffirmActivity.this, PayDefeatedActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("ordertype", "1");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            noNet();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    showToast(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hide();
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /************************************************************************
     *  方法名称:
     *  功能描述: 创建微信支付
     *************************************************************************/
    private void createWechatPay(final String orderid) {
        HttpProxy.getInstance(this).createWechatPay(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData value) {
                hide();
                Log.v("userlogin", JSON.toJSONString(value));
                if (value.getCode() == 1) {
                    // Every occurrence of the text "package" in the response, key or value,
                    // becomes "packageX" so the field binds to PrePayWeChatEntity's packageX
                    // property; for example {"package":"p"} becomes {"packageX":"p"}. This call
                    // only starts the payment, and no outcome is handled in this class.
                    PayUtils.weChatPay(PayOrderAffirmActivity.this, JSON.parseObject(value.getData().replaceAll("package",
                            "packageX"), PrePayWeChatEntity.class));
                } else {
                    showToast(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hide();
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /************************************************************************
     *  方法名称:
     *  功能描述: 根据订单ID 得到具体订单详情
     *************************************************************************/
    private void expertDetail(final String orderid) {
        HttpProxy.getInstance(this).expertDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData value) {
                Log.v("userlogin", JSON.toJSONString(value));
                if (value.getCode() == 1) {
                    // Renames the JSON key "class", with any spaces before its colon, to "classX"
                    // so it maps to the bean's classX property; for example {"class" : 3} becomes
                    // {"classX":3}.
                    UserExpertDetailBean businessBean = JSON.parseObject(value.getData().replaceAll("\"class\"\\s*:",
                            "\"classX\":"), UserExpertDetailBean.class);
                    // PaySuccessActivity later loads this cached order to record the chat history
                    // and open the expert chat, so it is saved before payment starts.
                    UserCache.getInstance(PayOrderAffirmActivity.this).saveExpertOrder(businessBean);
                    // The payment call is chosen from the option that is selected at the moment
                    // this response arrives.
                    if (paystate == 1) {
                        createWechatPay(orderid);
                    } else if (paystate == 0) {
                        createAlipay(orderid);
                    }
                } else {
                    hide();
                    showToast(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests, a failure here only hides the loading indicator and
                // shows no message; payorderid is already set, so the next tap goes straight to
                // payment.
                e.printStackTrace();
                hide();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
