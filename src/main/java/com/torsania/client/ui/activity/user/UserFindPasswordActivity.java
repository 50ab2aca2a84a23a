/*
 * Runs the first step of password recovery: the user enters a phone number, passes an image check,
 * receives an SMS code and continues to FindPassWordActivity with the number and code. Pressing
 * get_yzm_tv with a valid number calls gettxcode, which checks the account type and then opens a
 * dialog showing the image code. Confirming the dialog runs checkTxCode, and on success starts a
 * 60-second MyCount and sends the SMS through authCode. The tag on get_yzm_tv is the shared lock:
 * 1 means a request may start, 2 means a request or countdown is in progress. The number watcher,
 * the timer and the network callbacks all read or reset it.
 */
package com.torsania.client.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.OnMultiClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.lemonsoft.lemonbubble.LemonBubble;

public class UserFindPasswordActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView toptitle;

    @Bind(R.id.user_login_et)
    EditText user_login_et;
    @Bind(R.id.get_yzm_tv)
    TextView get_yzm_tv;
    @Bind(R.id.ed_yanzhengma)
    EditText ed_yanzhengma;
    @Bind(R.id.submit_tv)
    TextView submit_tv;


    /**
     * Holds the running countdown so that a changed number and onDestroy can cancel it. It is null
     * until the first code request.
     */
    private MyCount mc;

    @Override
    public int getLayoutID() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        toptitle.setText("找回密码");
        // A non-empty "title" extra replaces the default title set on the line above.
        if (!BaseUtility.isNull(getIntent().getStringExtra("title"))){
            toptitle.setText(getIntent().getStringExtra("title"));
        }
        //标记：1 可以获取验证码，2 正在获取或倒计时中
        get_yzm_tv.setTag(1);

        // Resets the code button when the number changes after a code was requested, so a
        // countdown started for one number cannot block a request for another.
        user_login_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged runs before afterTextChanged, so lastPhone still holds the
                // previous number here. Example: lastPhone "13800000000" and the user deletes a
                // digit, leaving "1380000000"; the texts differ, so the timer is cancelled and the
                // tag goes back to 1.
                if (!BaseUtility.isNull(lastPhone) && !lastPhone.equals(user_login_et.getText().toString().trim())){
                    if (mc != null) {
                        mc.cancel();
                    }
                    get_yzm_tv.setText("获取验证码");
                    get_yzm_tv.setTag(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field leaves lastPhone unchanged. Typing a new number after clearing
                // the field is then still compared with the old one and triggers the reset.
                if (!BaseUtility.isNull(user_login_et.getText().toString().trim())){
                    lastPhone = user_login_et.getText().toString().trim();
                }
            }
        });
        //获取验证码
        get_yzm_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tag is set both as Integer 1 and as String "1" in different places;
                // comparing toString() handles both.
                if (get_yzm_tv.getTag().toString().equals("1")) {
                    if (BaseUtility.isNull(user_login_et.getText().toString().trim())) {
                        showToast("请输入手机号码");
                    } else if (!BaseUtility.isPhoneNo(user_login_et.getText().toString().trim())) {
                        showToast("手机号码格式不正确");
                    } else if (get_yzm_tv.getTag().toString().equals("1")) {
                        // When txyz is true the SMS is sent at once. Otherwise the image-code step
                        // runs first.
                        if (txyz){
                            get_yzm_tv.setTag(2);
                            //60秒倒计时
                            mc = new MyCount(1 * 60 * 1000, 1000);
                            mc.start();

                            authCode(2, user_login_et.getText().toString().trim());
                            txyz = false;
                        }else{
                            // Setting the tag to 2 blocks repeated presses until a gettxcode
                            // callback sets it back to 1.
                            get_yzm_tv.setTag(2);
                            gettxcode(null);
                        }

                    }
                }
            }
        });
    }

    /**
     * Last non-empty trimmed number, compared by the watcher to detect a change of number.
     */
    private String lastPhone = "";
    /**
     * Cleared right after each SMS send, so each send must follow its own image check.
     */
    private boolean txyz = false;

    /**
     * 监听按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.topback, R.id.submit_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.submit_tv:
                // Submit repeats the number checks from the code button and also requires a
                // non-empty code. It does not verify the code itself; both values are handed on.
                if (BaseUtility.isNull(user_login_et.getText().toString().trim())) {
                    showToast("请输入手机号码");
                } else if (!BaseUtility.isPhoneNo(user_login_et.getText().toString().trim())) {
                    showToast("手机号码格式不正确");
                } else {
                    if (BaseUtility.isNull(ed_yanzhengma.getText().toString().trim())) {
                        showToast("请输入验证码");
                    } else {
                        Intent intent = new Intent(this, FindPassWordActivity.class);
                        intent.putExtra("userid", "" + user_login_et.getText().toString());
                        intent.putExtra("code", "" + ed_yanzhengma.getText().toString());
                        // Request code 888 is matched in onActivityResult to decide whether this
                        // screen should close as well.
                        startActivityForResult(intent, 888);
                    }
                }

                break;
        }
    }

    /**
     * 发送短信验证码
     *
     * @param cate   验证码类型
     * @param userNo 手机号码
     */
    private void authCode(int cate, String userNo) {
        // Requests an SMS code of type cate for userNo. The callbacks only report the result; on a
        // network error nothing is shown, and the countdown keeps running.
        HttpProxy httpProxy = HttpProxy.getInstance(this);
        httpProxy.authCode(cate, userNo, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    showToast("验证码发送成功");
                } else {
                    showToast(requestData.getMsg());
                }

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends the number and the entered code, parsed to int, to phoneChecked. A code with
     * non-digits makes Integer.parseInt throw before any request is made.
     */
    private void phoneChecked() {
        HttpProxy httpProxy = HttpProxy.getInstance(this);
        httpProxy.phoneChecked(2, user_login_et.getText().toString().trim(), Integer.parseInt(ed_yanzhengma.getText().toString().trim()), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                Log.v("userlogin", "onNext");

                if (requestData.getCode() == 1) {
                    // On success the data field is a nested RequestData whose own data holds the
                    // User JSON, so two parses are needed.
                    RequestData rd = JSONObject.parseObject(requestData.getData(), RequestData.class);
                    User user = JSONObject.parseObject(rd.getData(), User.class);

                } else {
                    hide();
                    showToast(requestData.getMsg());

                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                hide();
                Log.v("userlogin", "onError");

            }

            @Override
            public void onComplete() {
                Log.v("userlogin", "onComplete");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen too when the next activity returns RESULT_OK with "register" equal to
        // "1". Any other result leaves the user here.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            String registerStr = data.getStringExtra("register");
            if (!BaseUtility.isNull(registerStr) && registerStr.equals("1")) {
                finish();
            }
        }
    }

    private Dialog dialog;

    /**
     * Builds the image-code dialog and stores it in the dialog field, so checkTxCode can dismiss
     * it later.
     */
    private void showDialog(Bitmap bitmap) {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_tuxing_yanzheng, null);
        dialog = new Dialog(this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // show() comes before the window attributes and content view are set; the width change is
        // applied to the window of the shown dialog.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Sets the dialog to four fifths of the screen width, for example 864 px on a 1080 px
        // screen.
        params.width = width * 4 / 5;
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setContentView(layout);
        final ImageView tuxing_img = (ImageView) layout.findViewById(R.id.tuxing_img);
        final EditText ed_yzm = (EditText) layout.findViewById(R.id.ed_yzm);
        final TextView queding = (TextView) layout.findViewById(R.id.queding);
        tuxing_img.setImageBitmap(bitmap);
        // Tapping the image calls gettxcode with this ImageView, so a fresh image is loaded into
        // the same dialog and no new dialog opens.
        tuxing_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettxcode(tuxing_img);
            }
        });
        layout.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // The dialog closes first. The tag on queding then lets only one check start per tap
        // sequence.
        layout.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                //防止快速点击造成 重复操作
                if (queding.getTag().toString().equals("1")) {
                    queding.setTag("2");
                    //点击验证图形验证码
                    checkTxCode(ed_yzm.getText().toString().trim());
                }

            }
        });

        // A touch outside the dialog does not dismiss it; only the cancel or confirm buttons do.
        dialog.setCanceledOnTouchOutside(false);
    }


    /**
     * First asks the server for the account type of the entered number and stops with a message
     * when the type is "2". Otherwise it requests an image code. A null imageView means it was
     * called from the code button, so a new dialog is shown. A non-null imageView is the dialog's
     * own image and is refreshed in place.
     */
    private void gettxcode(final ImageView imageView) {

        HttpProxy httpProxy = HttpProxy.getInstance(UserFindPasswordActivity.this);
        httpProxy.getUserType(user_login_et.getText().toString().trim(), new io.reactivex.Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // Any reply frees the code button again, whether or not the image step goes ahead.
                get_yzm_tv.setTag(1);
                if (requestData.getCode() == 1) {
                    if (JSONObject.parseObject(requestData.getData()).getString("type").equals("2")){
                        showToast("该账户为临时账户不能找回密码");

                    }else{
                        HttpProxy httpProxy = HttpProxy.getInstance(UserFindPasswordActivity.this);
                        httpProxy.gettxcode(user_login_et.getText().toString().trim(), new Observer<RequestData>() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                                Log.v("userlogin", JSONObject.toJSONString(requestData));
                                get_yzm_tv.setTag(1);
                                JSONObject jsonObject = JSON.parseObject(requestData.getData());
                                // The refresh path ignores a failed reply silently, while the
                                // first-open path shows a failure toast.
                                if (BaseUtility.isNull(imageView)) {

                                    if (requestData.getCode() == 1) {
                                        showDialog(BaseUtility.stringtoBitmap(jsonObject.getString("images")));
                                    } else {
                                        showToast("获取失败，请重试");
                                    }
                                } else if (requestData.getCode() == 1) {
                                    imageView.setImageBitmap(BaseUtility.stringtoBitmap(jsonObject.getString("images")));
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                LemonBubble.showError(UserFindPasswordActivity.this, "网络不可用", 3000);

                                // A network failure also resets the tag, so the user can press the
                                // button again.
                                get_yzm_tv.setTag(1);


                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Resets the button lock on a network error from the account-type request, the
                // same as the inner request does.
                get_yzm_tv.setTag(1);
                LemonBubble.showError(UserFindPasswordActivity.this, "网络不可用", 3000);

            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * 校验图形验证码
     *
     * @param code 图形验证码
     */
    private void checkTxCode(String code) {
        // Sends the number and the typed image code for checking. Only on code 1 does it lock the
        // button, start the 60-second countdown and send the SMS. Otherwise it shows the server
        // message, and the button stays on whatever tag the earlier callbacks left.
        HttpProxy httpProxy = HttpProxy.getInstance(UserFindPasswordActivity.this);
        httpProxy.check(user_login_et.getText().toString().trim(), code, new io.reactivex.Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                if (requestData.getCode() == 1) {
                    txyz = true;
                    showToast("验证成功");
                    get_yzm_tv.setTag(2);
                    //发送验证码
                    mc = new MyCount(1 * 60 * 1000, 1000);
                    mc.start();

                    authCode(2, user_login_et.getText().toString().trim());
                    txyz = false;
                    // The dialog is dismissed again here; the confirm handler already dismissed it
                    // before starting this check.
                    dialog.dismiss();

                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                LemonBubble.showError(UserFindPasswordActivity.this, "网络不可用", 3000);

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancels a running countdown so it does not keep calling onTick on this activity's views
        // after destruction.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    /**
     * Counts down from the total with one tick per interval; here that is always 60000 ms with
     * 1000 ms ticks, as built in two places.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated. For example 59400 ms becomes "59S".
            get_yzm_tv.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Unlocks the button only when the full countdown ends, so another code can be
            // requested.
            get_yzm_tv.setTag(1);
            get_yzm_tv.setText("重新获取");
        }
    }
}
