/*
 * Drives a login screen with two modes: account plus password (nowstate 0) and phone plus SMS code
 * (nowstate 1), with WEIXIN authorization as a third way in. An SMS code is requested through an
 * image check: gettxcode shows the picture in a dialog, checkTxCode verifies the typed text, and
 * authCode sends the SMS and starts the MyCount countdown. get_yzm_tv's tag gates that chain, with
 * 1 meaning ready and 2 meaning busy. Each successful login saves the User in UserCache and starts
 * IM login and push. If a WEIXIN unionid is pending, wxBinding runs before the screen closes.
 * onResume asks for storage and phone-state permissions and closes the screen when either is
 * refused.
 */
package com.torsania.client.ui.activity.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.application.ExceptionApplication;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.http.BaseSendRequest;
import com.torsania.client.base.http.MyIAsynTask;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.OnMultiClickListener;
import com.torsania.client.receiver.LoginEvent;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.MainTemporaryActivity;
import com.torsania.client.utils.NoDoubleClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on BaseSlideActivity for the overridden getLayoutID and initData hooks and for the
 * helpers used below: showToast, loading, hide, hideFinish, noNet, startActivity(Class) and
 * closeKeybord.
 */
public class UserLoginActivity extends BaseSlideActivity {

    @Bind(R.id.userpw_et)
    EditText userpw_et;//账户密码
    @Bind(R.id.user_login_et)
    EditText user_login_et;//账号
    @Bind(R.id.userphone_et)
    EditText userphone_et;//手机号
    @Bind(R.id.zhanghao_login_tv)
    TextView zhanghao_login_tv;
    @Bind(R.id.shouji_login_tv)
    TextView shouji_login_tv;
    @Bind(R.id.lin_login_one)
    LinearLayout lin_login_one;
    @Bind(R.id.lin_login_two)
    LinearLayout lin_login_two;
    @Bind(R.id.zhuc_and_finf_linear)
    LinearLayout zhuc_and_finf_linear;
    @Bind(R.id.ed_yzm)
    EditText ed_yzm;
    @Bind(R.id.get_yzm_tv)
    TextView get_yzm_tv;
    @Bind(R.id.weixin_login_lin)
    LinearLayout weixin_login_lin;
    @Bind(R.id.delete_login_img)
    ImageView delete_login_img;
    @Bind(R.id.chanfan_xieyi)
    TextView chanfan_xieyi;
    @Bind(R.id.tv_shuoming)
    TextView tv_shuoming;
    @Bind(R.id.submit_tv)
    TextView submit_tv;
    @Bind(R.id.mima_eyes)
    ImageView mima_eyes;//密码眼睛
    @Bind(R.id.find_pw_tv)
    TextView  find_pw_tv;

    /**
     * Current SMS countdown. It is null until the first send and is cancelled and set back to null
     * when the phone field changes after lastPhone is set.
     */
    private MyCount mc;
    private String nowcode = "";
    /**
     * initData sets this to 1, so the phone mode is what the screen opens in. submit_tv branches
     * on it to pick the fields to validate.
     */
    private int nowstate = 0;//0是账号登录，1是短信登录
    /**
     * Taken from the intent extra. onActivityResult opens a main screen after registration only
     * when it is non-empty.
     */
    private String tuichu;
    /**
     * authCode's success handler sets it, and both callers clear it right after starting authCode.
     * When the response arrives after the call returns, it ends true only if the last send
     * succeeded, and the next tap on get_yzm_tv then skips the image check.
     */
    private boolean txyz = false;
    /**
     * Last non-blank trimmed phone number seen in afterTextChanged. While it is empty, edits to
     * the phone field leave the countdown alone.
     */
    private String lastPhone = "";


    /**
     * Empty until authorization gets code 1 with no user data. It then holds the WEIXIN unionid,
     * so the next account or phone login calls wxBinding, and it switches the statistics codes
     * sent by the mode tabs.
     */
    private String unionid = "";
    /**
     * Intent extra forwarded in a LoginEvent after a successful login; skipped when empty.
     */
    private String state = "";

    /**
     * Cancels the countdown so its onTick and onFinish stop writing to get_yzm_tv after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        closeKeybord(ed_yzm, this);
        closeKeybord(userpw_et, this);
        closeKeybord(userphone_et, this);
        closeKeybord(user_login_et, this);
        if (!BaseUtility.isNull(mc)) {
            mc.cancel();
        }
        super.onDestroy();
    }

    /**
     * finish is reached from many paths (close button, permission refusal, registration result),
     * so the keyboard is closed here as well as in onDestroy.
     */
    @Override
    public void finish() {
        closeKeybord(ed_yzm, this);
        closeKeybord(userpw_et, this);
        closeKeybord(userphone_et, this);
        closeKeybord(user_login_et, this);
        super.finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_login;
    }

    /**
     * Puts the screen into the same phone-login layout as the shouji_login_tv tab, without sending
     * a statistics event, then wires the watchers and the code button.
     */
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        state = getIntent().getStringExtra("state");
        zhanghao_login_tv.setTextColor(getResources().getColor(R.color.app_txt_explain));
        shouji_login_tv.setTextColor(getResources().getColor(R.color.app_title_main));
        lin_login_one.setVisibility(View.GONE);
        nowstate = 1;
        lin_login_two.setVisibility(View.VISIBLE);
        zhuc_and_finf_linear.setVisibility(View.GONE);
        tv_shuoming.setVisibility(View.VISIBLE);
        weixin_login_lin.setVisibility(View.VISIBLE);


        // If the WEIXIN platform is already authorized, that authorization is deleted, and all
        // four callbacks ignore the outcome.
        boolean isauth = UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN);
        if (isauth) {
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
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
        }

        tuichu = getIntent().getStringExtra("tuichu");
        submit_tv.setTextColor(getResources().getColor(R.color.search_background_color));

        // Tag 1 marks the code button as ready; tag 2 means an image fetch, an SMS send or a
        // countdown is in progress.
        get_yzm_tv.setTag(1);

        chanfan_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        chanfan_xieyi.getPaint().setAntiAlias(true);//抗锯齿

        // Shows the clear icon whenever the trimmed account text is non-blank. After every edit to
        // non-blank text it asks getUserType, which sends one request per keystroke.
        user_login_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (BaseUtility.isNull(user_login_et.getText().toString().trim())) {
                    delete_login_img.setVisibility(View.INVISIBLE);
                } else {
                    delete_login_img.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if(!BaseUtility.isNull(user_login_et.getText().toString().trim())){
                    getUserType(user_login_et.getText().toString().trim());
                }
            }
        });

        userphone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once lastPhone is set, every edit, even one that restores the same number,
                // cancels and drops the countdown and makes the button ready again. For example,
                // deleting one digit during a countdown showing 42s resets the button to its
                // initial text.
                if (!BaseUtility.isNull(lastPhone)) {
                    if (!lastPhone.equals(userphone_et.getText().toString().trim())) {
                    }
                    if(!BaseUtility.isNull(mc)){
                        mc.cancel();
                        mc=null;
                    }

                    get_yzm_tv.setText("获取验证码");
                    get_yzm_tv.setTag(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!BaseUtility.isNull(userphone_et.getText().toString().trim())){
                    getUserType(userphone_et.getText().toString().trim());
                    lastPhone =  userphone_et.getText().toString().trim();

                }

            }
        });

        // Acts only when the tag is 1. It validates the number, then either sends the SMS directly
        // or fetches a new image check first.
        get_yzm_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tag is compared through toString, so both Integer 1 and String "1" match.
                if (get_yzm_tv.getTag().toString().equals("1")) {
                    if (BaseUtility.isNull(userphone_et.getText().toString().trim())) {
                        showToast("请输入手机号");
                    } else {
                        if(!BaseUtility.isPhoneNo(userphone_et.getText().toString().trim())){
                            showToast("手机号码格式不正确");
                        }else{
                            // Statistics event codes are passed as opaque strings to
                            // DataStatisticsUtils.
                            DataStatisticsUtils.getInstance(UserLoginActivity.this).clickActivity("1001003");
                            if (txyz) {//图形验证码认证成功过
                                // This path starts the countdown (60000 ms, one tick per 1000 ms)
                                // before the server has answered.
                                get_yzm_tv.setTag(2);
                                if(!BaseUtility.isNull(mc)){
                                    mc.cancel();
                                }
                                mc = new MyCount(60 * 1000, 1000);
                                mc.start();
                                authCode(5, userphone_et.getText().toString().trim());
                                txyz = false;
                            } else {
                                // Tag 2 blocks repeat taps while the image is fetched; every
                                // gettxcode callback except onComplete puts it back to 1.
                                get_yzm_tv.setTag(2);
                                gettxcode(null);
                            }
                        }

                    }

                }

            }
        });
    }

    /**
     * Single handler for all eleven ids the binder wires; each case is chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.close_login_img, R.id.weixin_login,R.id.submit_tv,R.id.to_zhuce_tv,R.id.zhanghao_login_tv,R.id.shouji_login_tv,R.id.delete_login_img,R.id.mima_eyes,R.id.find_pw_tv,R.id.chanfan_xieyi,R.id.chaofan_xiey1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.chanfan_xieyi://用户协议
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.chaofan_xiey1://用户协议
                startActivity(UserAgreementActivity.class);
                break;
            // Mode 0 needs a non-blank account and password. Mode 1 needs a non-blank phone and
            // code and a phone that passes isPhoneNo. loading is shown only when a request
            // actually starts.
            case R.id.submit_tv://登录
                    if(nowstate==0){
                        if (BaseUtility.isNull(user_login_et.getText().toString().trim())) {
                            showToast("请输入账号");
                        } else {
                            if (BaseUtility.isNull(userpw_et.getText().toString().trim())) {
                                showToast("请输入密码");
                            } else {
                                loading("登录中");
                                loginAccount();
                            }
                        }
                    }else{
                        if (BaseUtility.isNull(userphone_et.getText().toString().trim())) {
                            showToast("请输入手机号");
                        } else {
                            if (BaseUtility.isNull(ed_yzm.getText().toString().trim())) {
                                showToast("请输入验证码");
                            } else {
                                if(BaseUtility.isPhoneNo(userphone_et.getText().toString().trim())){
                                    loading("登录中");
                                    loginPhone();
                                }else{
                                    showToast("手机号码格式不正确");
                                }

                            }
                        }
                    }

                break;
            case R.id.close_login_img://关闭

                    finish();

                break;
            // Switches to the phone mode. The statistics code depends on whether a WEIXIN unionid
            // is waiting to be bound.
            case R.id.shouji_login_tv://手机登录
                zhanghao_login_tv.setTextColor(getResources().getColor(R.color.app_txt_explain));
                shouji_login_tv.setTextColor(getResources().getColor(R.color.app_title_main));
                lin_login_one.setVisibility(View.GONE);
                nowstate = 1;
                lin_login_two.setVisibility(View.VISIBLE);
                zhuc_and_finf_linear.setVisibility(View.GONE);
                tv_shuoming.setVisibility(View.VISIBLE);
                weixin_login_lin.setVisibility(View.VISIBLE);
                if(BaseUtility.isNull(unionid)){
                    DataStatisticsUtils.getInstance(UserLoginActivity.this).clickActivity("1001002");
                }else{
                    DataStatisticsUtils.getInstance(UserLoginActivity.this).clickActivity("1004002");
                }

                break;
            // Switches to the account mode. Unlike the phone tab it does not touch
            // weixin_login_lin, so that row keeps whatever visibility it had.
            case R.id.zhanghao_login_tv://账号登录
                zhanghao_login_tv.setTextColor(getResources().getColor(R.color.app_title_main));
                shouji_login_tv.setTextColor(getResources().getColor(R.color.app_txt_explain));
                lin_login_one.setVisibility(View.VISIBLE);
                lin_login_two.setVisibility(View.GONE);
                nowstate = 0;
                zhuc_and_finf_linear.setVisibility(View.VISIBLE);
                tv_shuoming.setVisibility(View.GONE);
                if(BaseUtility.isNull(unionid)){
                    DataStatisticsUtils.getInstance(UserLoginActivity.this).clickActivity("1001001");
                }else{
                    DataStatisticsUtils.getInstance(UserLoginActivity.this).clickActivity("1004003");
                }
                break;
            case R.id.delete_login_img://清空账号
                user_login_et.setText("");
                break;
            // The tag works as a two-state toggle and is compared as a string. Any tag other than
            // "1" is treated as the open state and flips back to 1.
            case R.id.mima_eyes://显示或隐藏密码
                if (mima_eyes.getTag().toString().equals("1")) {
                    mima_eyes.setTag(2);
                    mima_eyes.setImageResource(R.mipmap.eyes_open);
                    //设置为文本模式
                    userpw_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //将光标移至文字末尾
                    userpw_et.setSelection(userpw_et.getText().toString().length());
                } else {
                    mima_eyes.setImageResource(R.mipmap.eyes_close);
                    mima_eyes.setTag(1);
                    //设置为密码模式
                    userpw_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //将光标移至文字末尾
                    userpw_et.setSelection(userpw_et.getText().toString().length());
                }
                break;
            case R.id.to_zhuce_tv://注册

                DataStatisticsUtils.getInstance(UserLoginActivity.this).clickActivity("1002002");
                // Request code 888 is the one onActivityResult checks for a finished registration.
                startActivityForResult(new Intent(this, RegisterActivity.class), 888);

                break;
            case R.id.find_pw_tv://找回密码
                startActivity(UserFindPasswordActivity.class);
                break;

            case R.id.weixin_login://微信登录
                DataStatisticsUtils.getInstance(UserLoginActivity.this).clickActivity("1004001");
                UMShareAPI umShareAPI = UMShareAPI.get(this);
                // The result arrives in authListener, whose onComplete hands the user data to
                // authorization.
                umShareAPI.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);

                break;
        }
    }


    /**
     * 账号登录
     */
    private void loginAccount() {
        int cateId = 0;
        if (user_login_et.getText().toString().trim().contains("@")) {
            cateId = 1;
        } else if (BaseUtility.isPhoneNo(user_login_et.getText().toString().trim())){
            cateId = 2;
        }else{
            cateId = 3;
        }

            // Sends 4, the device IP, the trimmed account, cateId, the trimmed password and
            // BaseUtility.reId. The response arrives in onNext.
            HttpProxy.getInstance(this).userlogin(4, BaseUtility.getIPAddress(this), user_login_et.getText().toString().trim(),cateId, userpw_et.getText().toString().trim(), BaseUtility.reId, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                Log.v("userlogin", "onSubscribe");
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                hide();
                Log.v("userlogin", "code:" + requestData.getCode());
                Log.v("userlogin", "onNext");
                // Code 1 means success, and data holds the User JSON. IM login and push start only
                // if the cache then returns a user.
                if (requestData.getCode() == 1) {
                    showToast("登录成功");
                    UserCache.getInstance(UserLoginActivity.this).saveUserMsg(JSONObject.parseObject(requestData.getData(),User.class));
                    if(!BaseUtility.isNull(UserCache.getInstance(UserLoginActivity.this).getUserMsg())){
                        ExceptionApplication.getApplication().initIMLogin(UserCache.getInstance(UserLoginActivity.this).getUserMsg().getImAccid(),UserCache.getInstance(UserLoginActivity.this).getUserMsg().getImToken());
                        ExceptionApplication.getApplication().initJpush();
                    }

                    // With a pending unionid, wxBinding posts the LoginEvent and closes the screen
                    // itself. Without one, both happen here.
                    if(!BaseUtility.isNull(unionid)){
                        wxBinding();
                    }else{
                        if(!BaseUtility.isNull(state)){
                            EventBus.getDefault().post(new LoginEvent(state));
                        }
                        hideFinish();
                    }

                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                noNet();
                Log.v("userlogin", "onError");

            }

            @Override
            public void onComplete() {
                Log.v("userlogin", "onComplete");

            }
        });
    }

    /**
     * 手机登录
     */
    private void loginPhone() {
            // Sends the typed code, the phone, 5 and the JPush registration id. hide is called in
            // both updateUI and onFinish, so the loading state ends whichever callback runs.
            BaseSendRequest.mobileLogin(this,ed_yzm.getText().toString().trim(),userphone_et.getText().toString().trim(),  5, JPushInterface.getRegistrationID(this), new MyIAsynTask() {
                @Override
                public void error(Throwable throwable) {
                    noNet();
                }

                @Override
                public void updateUI(String json) {
                    hide();
                    RequestData requestData = JSONObject.parseObject(json,RequestData.class);
                    Log.v("userlogin", "code:" + requestData.getCode());
                    Log.v("userlogin", "onNext");
                    if (requestData.getCode() == 1) {
                        User user  = JSONObject.parseObject(requestData.getData(),User.class);
                        // Marks the saved user as logged in by phone code. The account and WEIXIN
                        // paths leave this field as parsed.
                        user.setKjLogin("1");
                        UserCache.getInstance(UserLoginActivity.this).saveUserMsg(user);
                        showToast("登录成功");

                        if(!BaseUtility.isNull(UserCache.getInstance(UserLoginActivity.this).getUserMsg())){
                            ExceptionApplication.getApplication().initIMLogin(UserCache.getInstance(UserLoginActivity.this).getUserMsg().getImAccid(),UserCache.getInstance(UserLoginActivity.this).getUserMsg().getImToken());
                            ExceptionApplication.getApplication().initJpush();
                        }

                        if(!BaseUtility.isNull(unionid)){
                            wxBinding();
                        }else{
                            if(!BaseUtility.isNull(state)){
                                EventBus.getDefault().post(new LoginEvent(state));
                            }
                            hideFinish();
                        }

                    } else {
                        showToast(requestData.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    hide();
                }
            });
    }



    /**
     * 验证码
     */

    private void authCode(int cate, String phone) {
        // Both callers pass cate 5. On success it dismisses the image dialog, so it expects
        // showDialog to have run at least once. It then marks the button busy and starts a fresh
        // 60-second countdown.
        HttpProxy.getInstance(this).authCode(cate, phone, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    txyz = true;
                    dialog.dismiss();
                    get_yzm_tv.setTag(2);
                    mc = new MyCount(60 * 1000, 1000);
                    mc.start();
                    showToast("验证码发送成功");
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                noNet();

            }

            @Override
            public void onComplete() {

            }
        });
    }


    //验证码计时器
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Writes the remaining seconds only while the tag is 2. The integer division
            // truncates, so a tick with 42700 ms left shows "42s".
            if (get_yzm_tv.getTag().toString().equals("2")) {
                get_yzm_tv.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Ends the busy state so the next tap on get_yzm_tv is accepted again.
            get_yzm_tv.setTag(1);
            get_yzm_tv.setText("重新获取");
        }
    }

    /**
     * Image-check dialog. It is created anew by each showDialog, and authCode and checkTxCode
     * dismiss or query whichever one is current.
     */
    private Dialog dialog;//图形验证码

    /**
     * Reacts only to request 888 with RESULT_OK and a "register" extra equal to "1". All three
     * user-type branches end the same way: nowusertype takes the cached user's type. When tuichu
     * is non-empty, type "1" opens MainActivity and any other type opens MainTemporaryActivity.
     * The LoginEvent and finish follow. The cached user must exist here, because its type is read
     * without a check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                String registerStr = data.getStringExtra("register");
                if (!BaseUtility.isNull(registerStr)) {
                    if (registerStr.equals("1")) {
                        if (BaseUtility.isNull(BaseUtility.nowusertype)) {//尚未记录用户类型

                            if (!BaseUtility.isNull(tuichu)) {//tuichu 不为空时才跳转首页
                                if (UserCache.getInstance(this).getUserMsg().getUserType().equals("1")) {
                                    startActivity(MainActivity.class);
                                } else {
                                    startActivity(MainTemporaryActivity.class);
                                }
                            }
                            BaseUtility.nowusertype = UserCache.getInstance(this).getUserMsg().getUserType();
                        } else {
                            if (BaseUtility.nowusertype.equals(UserCache.getInstance(this).getUserMsg().getUserType())) {//判断用户类型是否相同
                                //用户类型相同
                                BaseUtility.nowusertype = UserCache.getInstance(this).getUserMsg().getUserType();
                                if (!BaseUtility.isNull(tuichu)) {//tuichu 不为空时才跳转首页
                                    if (UserCache.getInstance(this).getUserMsg().getUserType().equals("1")) {
                                        startActivity(MainActivity.class);
                                    } else {
                                        startActivity(MainTemporaryActivity.class);
                                    }
                                }
                            } else {
                                BaseUtility.nowusertype = UserCache.getInstance(this).getUserMsg().getUserType();
                                if (!BaseUtility.isNull(tuichu)) {//tuichu 不为空时才跳转首页
                                    if (UserCache.getInstance(this).getUserMsg().getUserType().equals("1")) {
                                        startActivity(MainActivity.class);
                                    } else {
                                        startActivity(MainTemporaryActivity.class);
                                    }
                                }
                            }
                        }

                        if(!BaseUtility.isNull(state)){
                            EventBus.getDefault().post(new LoginEvent(state));
                        }

                        finish();
                    }

                }
            }


        }
    }

    /**
     * onComplete passes the platform's data map to authorization. Failure and cancel show only a
     * long toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.v("userlogin", "auth onComplete");
            authorization(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(UserLoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(UserLoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };



    /**
     * Builds the image-check dialog. It is shown before its width is set because the window
     * attributes are read from the shown dialog. Touching outside does not close it.
     */
    private void showDialog(Bitmap bitmap) {

        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_tuxing_yanzheng, null);

        dialog = new Dialog(this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 得到宽度
        dialog.show();
        //动态设置宽度为屏幕的4/5
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 4 / 5 = 864 px.
        params.width = width * 4 / 5;
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setContentView(view);

        final ImageView tuxing_img = (ImageView) view.findViewById(R.id.tuxing_img);
        // This local shadows the activity field of the same name; it is the dialog's input for the
        // image text, not the SMS code field.
        final EditText ed_yzm = (EditText) view.findViewById(R.id.ed_yzm);

        final TextView queding = (TextView) view.findViewById(R.id.queding);

        tuxing_img.setImageBitmap(bitmap);
        tuxing_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture fetches a new one; gettxcode swaps it into this ImageView in
                // place.
                gettxcode(tuxing_img);
            }
        });

        view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        queding.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The tag works as a one-shot gate compared as a string: "2" blocks repeat taps
                // until checkTxCode resets it to "1" on failure or error.
                if (queding.getTag().toString().equals("1")) {
                    queding.setTag("2");
                    checkTxCode(ed_yzm.getText().toString().trim());
                }

            }
        });


        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 获取图形验证码
     */
    private void gettxcode(final ImageView imageView) {
        HttpProxy.getInstance(this).gettxcode(userphone_et.getText().toString().trim(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                // Any response makes the SMS button ready again, whether or not the image arrived.
                get_yzm_tv.setTag(1);
                Log.v("userlogin", JSON.toJSONString(requestData));
                JSONObject jsonObject = JSON.parseObject(requestData.getData());
                if (!BaseUtility.isNull(imageView)) {
                    // The refresh path replaces the picture only for code 1.
                    if (requestData.getCode() == 1) {
                        imageView.setImageBitmap(BaseUtility.stringtoBitmap(jsonObject.getString("images")));
                    } else {
                        showToast("获取失败，请重试");
                    }
                } else {
                    if (requestData.getCode() == 1) {
                        get_yzm_tv.setTag("1");
                        showDialog(BaseUtility.stringtoBitmap(jsonObject.getString("images")));
                    } else {
                        showToast("获取失败，请重试");
                    }

                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                noNet();
                get_yzm_tv.setTag(1);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 校验图形验证码
     */
    private void checkTxCode(String code) {
        // Sends the phone and the typed text. On code 1 it closes the dialog and requests the SMS
        // through authCode. Any other code or an error re-arms the confirm button so the user can
        // retry.
        HttpProxy.getInstance(this).check(userphone_et.getText().toString().trim(), code, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogincheckTxCode", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    dialog.dismiss();
                    authCode(5, userphone_et.getText().toString().trim());
                    txyz = false;
                } else {
                    dialog.findViewById(R.id.queding).setTag("1");
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                dialog.findViewById(R.id.queding).setTag("1");
                noNet();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 判断用户类型
     */
    private void getUserType(String account){
        HttpProxy.getInstance(this).getUserType(account, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                if(requestData.getCode()==1){
                    JSONObject jsonObject = JSONObject.parseObject(requestData.getData());
                    if(jsonObject.getString("type").equals("2")){
                        find_pw_tv.setVisibility(View.GONE);
                    }else{
                        find_pw_tv.setVisibility(View.VISIBLE);
                    }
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
     * Runs on every resume, so a permission revoked while the screen was in the background is
     * asked for again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestPermissions();
    }

    /**
     * requestEach emits one result per permission, including ones already granted. A refusal of
     * either permission, with or without "never ask again", closes the screen.
     */
    private void requestPermissions() {
        //必须授予存储和电话权限，否则关闭页面
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                            finish();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            finish();
                        }
                    }
                });
    }


    /**
     * Sends the platform profile with "zh_CN" as the language. Code 1 with user data logs in
     * directly. Code 1 with empty data or the literal "[]" keeps the unionid so a later normal
     * login can bind it.
     */
    private void authorization(final Map<String,String> data) {

        // Gender mapping: a missing or empty value becomes "0", "男" becomes "1", and any other
        // value becomes "2".
        HttpProxy.getInstance(this).authorization(data.get("unionid"),data.get("openid"),data.get("screen_name"),  BaseUtility.isNull(data.get("gender"))?"0":(data.get("gender").equals("男")?"1":"2"),data.get("city"),data.get("province"),data.get("profile_image_url"),"zh_CN" ,new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", "code:" + requestData.getCode());
                if(requestData.getCode()==1){
                    if (!BaseUtility.isNull(requestData.getData())&&!requestData.getData().equals("[]")) {
                        User user  = JSONObject.parseObject(requestData.getData(),User.class);
                        UserCache.getInstance(UserLoginActivity.this).saveUserMsg(user);


                        showToast("登录成功");

                        if(!BaseUtility.isNull(UserCache.getInstance(UserLoginActivity.this).getUserMsg())){
                            ExceptionApplication.getApplication().initIMLogin(UserCache.getInstance(UserLoginActivity.this).getUserMsg().getImAccid(),UserCache.getInstance(UserLoginActivity.this).getUserMsg().getImToken());
                            ExceptionApplication.getApplication().initJpush();
                        }
                        hideFinish();
                    }else{
                        showToast("请登录一次示例平台账户，完成微信绑定！");
                        unionid = data.get("unionid");
                    }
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
     * Links the pending unionid to the id of the user just saved in UserCache. On code 1 it posts
     * the LoginEvent and closes the screen; otherwise it shows the server message and keeps the
     * screen open.
     */
    private void wxBinding() {

        HttpProxy.getInstance(this).wxBinding(UserCache.getInstance(this).getUserMsg().getId(),unionid ,new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                if(requestData.getCode()==1){
                    if(!BaseUtility.isNull(state)){
                        EventBus.getDefault().post(new LoginEvent(state));
                    }
                    hideFinish();
                }else{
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
