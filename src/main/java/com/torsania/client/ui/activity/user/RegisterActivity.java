/*
 * Runs a phone-number registration screen: the user enters a number, obtains an SMS code after
 * passing an image-code check, chooses a password and submits. A tap on get_yzm_tv either fetches
 * an image code (gettxcode) and shows it in a dialog (showDialog), or requests the SMS code
 * directly (authCode) when txyz is already true. Confirming the dialog verifies the image code
 * (checkTxCode) before authCode runs. get_yzm_tv's tag, the txyz flag and the MyCount countdown
 * are shared by these callbacks, so taps made while a request or countdown is pending are ignored.
 * onclick validates the form, and register submits it, caches the returned user and finishes with
 * RESULT_OK.
 */
package com.torsania.client.ui.activity.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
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
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.OnMultiClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RegisterActivity extends BaseSlideActivity  {

    @Bind(R.id.submit_tv)
    TextView submit_tv;
    @Bind(R.id.show_hidden_pw_img)
    ImageView show_hidden_pw_img;
    @Bind(R.id.userpw_et)
    EditText nuserpw_et;
    @Bind(R.id.get_yzm_tv)
    TextView get_yzm_tv;
    @Bind(R.id.top_title)
    TextView toptitle;
    @Bind(R.id.user_login_et)
    TextView user_login_et;
    @Bind(R.id.ed_yanzhengma)
    EditText ed_yanzhengma;
    /**
     * Image-code dialog created by showDialog. authCode dismisses it on success, and on the shown
     * paths showDialog has run before any authCode succeeds.
     */
    private  Dialog dialog;
    /**
     * Current countdown. The old one is cancelled and a new one created each time an SMS code is
     * requested, and onDestroy cancels it.
     */
    private MyCount mc;
    /**
     * Becomes true after an SMS code is sent successfully. The next valid tap on get_yzm_tv then
     * skips the image-code round, requests the SMS code again and clears the flag.
     */
    private  boolean txyz=false;

    @Override
    protected void onDestroy() {
        // 关闭键盘
        closeKeybord(nuserpw_et, this);
        closeKeybord(ed_yanzhengma, this);
        // Cancelling the timer stops onTick and onFinish from updating get_yzm_tv after the screen
        // is destroyed.
        if (!BaseUtility.isNull(mc)) {
            mc.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // 关闭键盘
        closeKeybord(nuserpw_et, this);
        // Runs before every finish, including the back button and the finishes caused by denied
        // permissions.
        closeKeybord(ed_yanzhengma, this);
        super.finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_register;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the permissions are requested again whenever the user returns
        // to this screen.
        requestPermissions();
    }
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested permission. Any denial closes the screen,
        // whether or not the rationale can still be shown.
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            finish();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            finish();
                        }
                    }
                });
    }
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        toptitle.setText("注册账号");
          // Tag 1 means the button is ready. setTag stores an Integer here, but each check
          // compares toString() with "1", so the Integer 1 and the String "1" both pass.
          get_yzm_tv.setTag(1);
         show_hidden_pw_img.setTag(1);
        get_yzm_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The checks run in order: empty number, bad format, then button state. Only tag 1
                // goes on, so taps while the tag is 2 (counting down) or 3 (image code being
                // fetched) do nothing.
                if(BaseUtility.isNull(user_login_et.getText().toString().trim())){
                    showToast("请输入手机号码");
                }else if(!BaseUtility.isPhoneNo(user_login_et.getText().toString().trim())){
                    showToast("手机号码格式不正确");
                } else if (get_yzm_tv.getTag().toString().equals("1")) {
                    if (txyz) {
                        if (!BaseUtility.isNull(mc)) {
                            mc.cancel();
                        }
                        // The tag is set to 2 and the countdown starts before the request returns.
                        // If authCode succeeds, it cancels this timer and starts a fresh one.
                        get_yzm_tv.setTag(2);
                        mc = new MyCount(60000, 1000);
                        mc.start();
                        authCode(1, user_login_et.getText().toString().trim());
                        txyz = false;
                    }else {
                        // Tag 3 blocks further taps until showDialog, or one of gettxcode's
                        // failure paths, sets the tag back to 1.
                        get_yzm_tv.setTag(3);
                        gettxcode(null);
                    }
                }
            }
        });
    }

    @OnClick({R.id.submit_tv,R.id.show_hidden_pw_img,R.id.topback})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.show_hidden_pw_img:
                // Tag 1 means the password is hidden. This branch shows it in plain text, the else
                // branch hides it again, and both put the cursor back at the end of the text.
                if(show_hidden_pw_img.getTag().toString().equals("1")){
                    show_hidden_pw_img.setTag(2);
                    show_hidden_pw_img.setImageResource(R.mipmap.eyes_open);
                    nuserpw_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    nuserpw_et.setSelection(nuserpw_et.getText().toString().length());
                }else{
                    show_hidden_pw_img.setImageResource(R.mipmap.eyes_close);
                    show_hidden_pw_img.setTag(1);
                    nuserpw_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    nuserpw_et.setSelection(nuserpw_et.getText().toString().length());
                }
                break;
            case R.id.topback:
                finish();
                break;
            case R.id.submit_tv:
                // Validation stops at the first failure, in this order: number empty, code empty,
                // password empty, isChar check, length, number format. For example, a trimmed
                // password of 5 or 21 characters never reaches register.
                if(BaseUtility.isNull(user_login_et.getText().toString().trim())){
                    showToast("请输入手机号码");
                    return;
                }
                if (BaseUtility.isNull(ed_yanzhengma.getText().toString().trim())){
                    showToast("请输入验证码");
                    return;
                } if (BaseUtility.isNull(nuserpw_et.getText().toString().trim())){
                    showToast("请输入密码");
                    return;
                } if (!BaseUtility.isChar(nuserpw_et.getText().toString().trim())){
                    showToast("密码不能使纯数字或者字母");
                    return;
                }
                if (nuserpw_et.getText().toString().trim().length()<6||nuserpw_et.getText().toString().trim().length()>20){
                    showToast("密码长度在6-20个字符之间");
                    return;
                }
                if (!BaseUtility.isPhoneNo(user_login_et.getText().toString().trim())){
                    showToast("手机号码格式不正确");
                    return ;
                }
                // loading shows progress, and register's callbacks call hide on both the result
                // path and the finish path.
                loading("注册中");
                register();
                break;
        }
    }

    /**
     * Drives the SMS-code button label during the 60-second wait and sets the button ready again
     * when the wait ends.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Uses integer division of the remaining milliseconds, so 59,999 ms shows as "59S".
            get_yzm_tv.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Resetting the tag to 1 is what lets the next tap on get_yzm_tv through.
            get_yzm_tv.setTag(1);
            get_yzm_tv.setText("重新获取");
        }
    }

    /**
     * cate is passed through unchanged, and every shown caller uses 1.
     */
    private void authCode(int cate,String phone){
        HttpProxy.getInstance(this).authCode(cate, phone, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                // On success this sets txyz, closes the image-code dialog and restarts the
                // countdown, replacing any timer the direct path already started. Any other code
                // only shows the server message and leaves the tag as it was.
                if (requestData.getCode() == 1) {
                    txyz=true;
                    dialog.dismiss();
                    if (!BaseUtility.isNull(mc)) {
                        mc.cancel();
                    }
                    get_yzm_tv.setTag(2);
                    mc = new MyCount(60000, 1000);
                    mc.start();
                    showToast("验证码发送成功");
                }else{
                    showToast(requestData.getMsg());
                }

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // noNet is the only reaction to a failure here, so the tag and any running
                // countdown are left unchanged.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 注册
     */
    private void register(){
        // Sends the trimmed phone number, password and code, together with the device IP address
        // and the JPush registration ID. The 4 and the 2 are fixed arguments of
        // BaseSendRequest.register.
        BaseSendRequest.register(this, 4, BaseUtility.getIPAddress(this),user_login_et.getText().toString().trim() , 2, nuserpw_et.getText().toString().trim(),ed_yanzhengma.getText().toString().trim(),
                JPushInterface.getRegistrationID(this), new MyIAsynTask() {
                    public void updateUI(final String json){
                        // hide is called here and again in onFinish, so the progress indicator
                        // closes whichever callback arrives.
                        hide();
                        final RequestData response = JSONObject.parseObject(json, RequestData.class);
                        if (response.getCode() == 1) {
                            showToast("注册成功");
                            // The response's data field is parsed into a User. If it has no mobile
                            // number, the typed number, untrimmed, is filled in before the user is
                            // cached.
                            User user =JSON.parseObject(response.getData(),User.class);
                            if (BaseUtility.isNull(user.getMobile())){
                                user.setMobile(user_login_et.getText().toString());
                            }
                            UserCache.getInstance(RegisterActivity.this).saveUserMsg(user);
                            // IM login and JPush start-up use the user read back from UserCache,
                            // not the parsed object, so they run only when the cache returns a
                            // non-null user.
                            if (!BaseUtility.isNull(UserCache.getInstance(RegisterActivity.this).getUserMsg())){
                                ExceptionApplication.getApplication().initIMLogin(UserCache.getInstance(RegisterActivity.this).getUserMsg().getImAccid(),UserCache.getInstance(RegisterActivity.this).getUserMsg().getImToken());
                                ExceptionApplication.getApplication().initJpush();
                            }
                                Intent intent = new Intent();
                                // The calling screen receives RESULT_OK with the extra register
                                // set to "1".
                                intent.putExtra("register", "1");
                                setResult(RESULT_OK, intent);
                                hideFinish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        noNet();
                        Log.v("userlogin", JSON.toJSONString(throwable));
                    }

                    @Override
                    public void onFinish() {
                        hide();
                    }
                });
    }

    private void phoneChecked(){
        // The code is sent as an int, so the field must hold a decimal integer or parseInt throws
        // before any request is made. On a successful check it goes on to register.
        HttpProxy.getInstance(this).phoneChecked(1, user_login_et.getText().toString().trim(), Integer.parseInt(ed_yanzhengma.getText().toString().trim()), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                if (requestData.getCode()==1) {
                    //校验成功进行注册
                    register();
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

    /**
     * Builds a new image-code dialog on each call and replaces the one held in dialog.
     */
    private void showDialog(Bitmap bitmap){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_tuxing_yanzheng, null);
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog width is four fifths of the screen width, for example 864 px on a 1080 px
        // screen. The attributes are applied after show().
        params.width = width *4/5;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(layout);
        ImageView tuxing_img =(ImageView) layout.findViewById(R.id.tuxing_img);
        EditText ed_yzm = (EditText)layout.findViewById(R.id.ed_yzm);
        TextView  queding= (TextView) layout.findViewById(R.id.queding);
        tuxing_img.setImageBitmap(bitmap);
        tuxing_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ImageView is passed here, so gettxcode only swaps the bitmap and does not
                // open another dialog.
                gettxcode(tuxing_img);
            }
        });
         layout.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
         });
        layout.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog closes on confirm in every case. checkTxCode runs only when queding's
                // tag reads "1", and the tag then changes to "2".
                if (queding.getTag().toString().equals("1")) {
                queding.setTag("2");
                checkTxCode(ed_yzm.getText().toString().trim());
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // Setting the tag to 1 once the dialog is up lets get_yzm_tv accept taps again after the
        // tag-3 fetch.
        get_yzm_tv.setTag(1);
    }
    /**
     * imageView selects the mode: null opens a new dialog, and non-null refreshes that image in
     * place.
     */
    private void gettxcode(ImageView imageView){    //获取图片验证码
        HttpProxy.getInstance(this).gettxcode(user_login_et.getText().toString().trim(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                // The images field of this data object holds the image that stringtoBitmap turns
                // into a Bitmap on both success paths.
                JSONObject jsonObject = JSON.parseObject(requestData.getData());
                if (!BaseUtility.isNull(imageView) && requestData.getCode() == 1){
                    // This refresh path sets the image only when code == 1.
                    imageView.setImageBitmap(BaseUtility.stringtoBitmap(jsonObject.getString("images")));
                }else if (requestData.getCode() == 1){
                     showDialog(BaseUtility.stringtoBitmap(jsonObject.getString("images")));
                } else {
                    // Any code other than 1, on either path, shows the failure message and sets
                    // the tag back to 1.
                    showToast("获取失败，请重试");
                    get_yzm_tv.setTag(1);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                noNet();
                // The tag is reset only on the dialog-opening path, because a refresh comes from
                // an open dialog after showDialog has already set the tag to 1.
                if (BaseUtility.isNull(imageView)) {
                    get_yzm_tv.setTag(1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void checkTxCode(String code){ //校验图像验证码
        HttpProxy.getInstance(this).check(user_login_et.getText().toString().trim(), code, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                // On a match the SMS code is requested, and txyz is cleared right after the call
                // is issued. authCode's own success handler sets txyz to true.
                if (requestData.getCode()==1){
                    //验证码验证成功
                    authCode(1,user_login_et.getText().toString().trim());
                    txyz=false;
                }else {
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

}
