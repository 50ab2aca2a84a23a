/*
 * Shows the cached user's phone and email, and lets the user change the password or bind and
 * unbind a WEIXIN account. initData fills the views from UserCache and calls isbinging, which asks
 * the server for the binding state and sets the text of check_weixin. onlick then reads that text
 * to choose between unbinding (a confirmation dialog, then wxUnBinding) and binding. Binding is a
 * chain: getPlatformInfo reports to authListener, authorization posts the platform profile, and
 * only a code 1 result calls wxBinding with the unionid. loading and hide bracket the network
 * calls.
 */
package com.torsania.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserUpdatePasswordOneActivity;
import com.torsania.client.ui.activity.user.UserUpdatePasswordTwoActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

/**
 * 账号与安全
 */
public class AccountSafelyActivity extends BaseSlideActivity {
    /**
     * These fields are filled by the view binder, and initData reads them, so binding must happen
     * before initData runs.
     */
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.user_phone_tv)
    TextView user_phone_tv;
    @Bind(R.id.user_emial_tv)
    TextView user_emial_tv;
    @Bind(R.id.update_password_tv)
    TextView update_password_tv;
    @Bind(R.id.check_weixin)
    TextView check_weixin;

    @Override
    public int getLayoutID() {
        // The layout must contain every id that the view binder looks up, or binding fails.
        return R.layout.activity_account_safely;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("账号与安全");
        user_phone_tv.setText(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getMobile());
        user_emial_tv.setText(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getEmail());
        // A user type of "2" hides the password row; the click handler also does nothing for that
        // type.
        if (!BaseUtility.isNull(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg())) {
            if (UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getUserType().equals("2")) {
                update_password_tv.setVisibility(View.GONE);
            }
        }
        // isbinging sets the label asynchronously; until its response arrives, check_weixin keeps
        // whatever text the layout gives it.
        isbinging();
    }


    /**
     * One handler serves all five ids; the view binder sends each click here through a debouncing
     * listener.
     */
    @OnClick({R.id.topback, R.id.to_update_phone, R.id.to_update_email, R.id.update_password_tv, R.id.check_weixin})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            // The label decides the action: "取消绑定", set after a confirmed binding, leads to the
            // unbind confirmation, and any other text starts WEIXIN authorization.
            case R.id.check_weixin:
                if (check_weixin.getText().toString().trim().equals("取消绑定")) {

                    // The first button only hides the dialog; the second hides it, shows the
                    // loading indicator and calls wxUnBinding, whose response hides the indicator
                    // again.
                    new LemonHelloInfo().setTitle("")
                            .setContent("取消绑定后，无法在示例网服务号查看订单信息，确定取消？")
                            .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }

                            }))
                            .addAction(new LemonHelloAction("确定", getResources().getColor(R.color.app_main_color), new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                    loading("解绑中");
                                    wxUnBinding();
                                }
                            })).show(this);
                } else {
                    DataStatisticsUtils.getInstance(this).clickActivity("6004001");
                    UMShareAPI umShareAPI = UMShareAPI.get(this);
                    // The result goes to authListener, whose onComplete starts the authorization
                    // and binding requests.
                    umShareAPI.getPlatformInfo(AccountSafelyActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.update_password_tv:
                // With no cached user, the handler opens the login screen and closes this one.
                if (BaseUtility.isNull(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg())) {
                    startActivity(UserLoginActivity.class);
                    finish();
                } else {
                    // Type "2" users get no action here, matching the row hidden in initData.
                    if (!UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getUserType().equals("2")) {
                        Logger.v("userlogin", JSONObject.toJSONString(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg()));
                        DataStatisticsUtils.getInstance(this).clickActivity("6001001");
                        // A non-null getKjLogin selects UserUpdatePasswordTwoActivity, otherwise
                        // UserUpdatePasswordOneActivity; both use request code 666, which
                        // onActivityResult checks.
                        if (!BaseUtility.isNull(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getKjLogin())) {
                            Intent intent = new Intent().setClass(this, UserUpdatePasswordTwoActivity.class);
                            startActivityForResult(intent, 666);
                        } else {
                            Intent intent = new Intent().setClass(this, UserUpdatePasswordOneActivity.class);
                            startActivityForResult(intent, 666);
                        }

                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 666 with RESULT_OK is passed on: this screen returns RESULT_OK with the
        // extra "login" set to "1" and closes, so its own caller also receives the success.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("login", "1");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Runs the same binding query as isbinging, but after updating the label it acts on it at
     * once: when bound it shows the unbind dialog, otherwise it starts WEIXIN authorization. It
     * calls hide on a response and noNet on a failure.
     */
    private void isbinging2() {
        HttpProxy.getInstance(this).wxIsBinding(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getId(), "0", "", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                // Only code 1 updates the label; any other code leaves it unchanged.
                if (requestData.getCode() == 1) {
                    // This is a substring test, so any data string containing the character 1
                    // counts as bound.
                    if (requestData.getData().contains("1")) {
                        check_weixin.setText("取消绑定");
                        check_weixin.setTextColor(getResources().getColor(R.color.search_item_color));
                    } else {
                        check_weixin.setText("未绑定");
                        check_weixin.setTextColor(getResources().getColor(R.color.weixin_bd_color));
                    }
                    if (check_weixin.getText().toString().trim().equals("取消绑定")) {

                        new LemonHelloInfo().setTitle("")
                                .setContent("取消绑定后，无法在示例网服务号查看订单信息，确定取消？")
                                .addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        helloView.hide();
                                    }

                                }))
                                .addAction(new LemonHelloAction("确定", getResources().getColor(R.color.app_main_color), new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                        helloView.hide();
                                        loading("解绑中");
                                        wxUnBinding();
                                        DataStatisticsUtils.getInstance(AccountSafelyActivity.this).clickActivity("6004001");
                                    }
                                })).show(AccountSafelyActivity.this);
                    } else {
                        UMShareAPI umShareAPI = UMShareAPI.get(AccountSafelyActivity.this);
                        umShareAPI.getPlatformInfo(AccountSafelyActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                noNet();
                Logger.v("userlogin", JSONObject.toJSONString(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the binding state without calling hide. Errors are only logged and leave the label as
     * the layout set it.
     */
    private void isbinging() {
        HttpProxy.getInstance(this).wxIsBinding(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getId(), "0", "", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                // Only code 1 changes the label; data containing "1" shows "取消绑定", anything else
                // shows "未绑定".
                if (requestData.getCode() == 1) {
                    if (requestData.getData().contains("1")) {
                        check_weixin.setText("取消绑定");
                        check_weixin.setTextColor(getResources().getColor(R.color.search_item_color));
                    } else {
                        check_weixin.setText("未绑定");
                        check_weixin.setTextColor(getResources().getColor(R.color.weixin_bd_color));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.v("userlogin", JSONObject.toJSONString(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 微信解绑
     */
    private void wxUnBinding() {
        // Sends the cached user id with the same "0" and "" arguments as the binding query.
        HttpProxy.getInstance(this).wxUnBinding(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getId(), "0", "", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // This hides the indicator shown before the call, on any server response, success
                // or not.
                hide();
                if (requestData.getCode() == 1) {
                    showToast("解除绑定成功");
                    check_weixin.setText("未绑定");
                    check_weixin.setTextColor(getResources().getColor(R.color.weixin_bd_color));
                    // After the server unbinds, the local WEIXIN authorization is also removed
                    // through the share SDK; its callbacks are empty, so that outcome is not
                    // checked.
                    UMShareAPI.get(AccountSafelyActivity.this).deleteOauth(AccountSafelyActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
                } else {
                    // A non-1 code shows the server's message and leaves the label as "取消绑定".
                    showToast(requestData.getMsg());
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

    }

    /**
     * 绑定微信
     */

    private void wxBinding(String unionId) {
        // Called only from authorization after a code 1 result, with the unionid from the platform
        // data; the indicator is still showing from authListener.
        HttpProxy.getInstance(this).wxBinding(UserCache.getInstance(AccountSafelyActivity.this).getUserMsg().getId(), unionId, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }


            @Override
            public void onNext(RequestData requestData) {
                hide();
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                // Code 1 switches the label to "取消绑定", so the next tap on it takes the unbind
                // branch in onlick.
                if (requestData.getCode() == 1) {
                    showToast("绑定成功");
                    check_weixin.setText("取消绑定");
                    check_weixin.setTextColor(getResources().getColor(R.color.search_item_color));
                } else {
                    showToast(requestData.getMsg());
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

    }

    /**
     * Receives the result of getPlatformInfo. Only onComplete continues the binding flow; onError
     * and onCancel only show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // the returned map holds access tokens, so only the platform is logged
            Log.v("userlogin", String.valueOf(platform));
            // The indicator shown here stays up across both requests until authorization or
            // wxBinding calls hide.
            loading("绑定中");
            authorization(data);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(AccountSafelyActivity.this, "失败：" + t.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(AccountSafelyActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    private void authorization(Map<String, String> data) {
        // Gender is mapped: null or empty becomes "0", "男" becomes "1", and any other value
        // becomes "2", so "女" sends "2". The other map values are passed as they are and may be
        // null; the locale is fixed to "zh_CN".
        HttpProxy.getInstance(this).authorization(data.get("unionid"), data.get("openid"), data.get("screen_name"),
                BaseUtility.isNull(data.get("gender")) ? "0" : (data.get("gender").equals("男") ? "1" : "2"),
                data.get("city"), data.get("province"), data.get("profile_image_url"),
                "zh_CN", new Observer<RequestData>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        Log.v("userlogin", JSONObject.toJSONString(requestData));
                        // Only code 1 continues to wxBinding with the same unionid, leaving the
                        // indicator for it to hide; otherwise the indicator is hidden here and the
                        // server message is shown.
                        if (requestData.getCode() == 1) {
                            wxBinding(data.get("unionid"));
                        } else {
                            hide();
                            showToast(requestData.getMsg());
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

    }
}
