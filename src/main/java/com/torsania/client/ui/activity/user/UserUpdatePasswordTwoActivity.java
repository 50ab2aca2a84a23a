/*
 * Second step of a password change. It takes the old password from the "oldpwd" intent extra and
 * lets the user type and confirm a new one, then validates both entries and sends the change
 * through HttpProxy.changePwd. Every click arrives in onclick through the generated view binder.
 * The two eye icons keep their masked or shown state in their view tag: 1 means masked and 2 means
 * shown. When the server answers with code 1, the screen returns RESULT_OK with extra login=1,
 * stores the MD5 of the new password in the cached User and closes.
 */
package com.torsania.client.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Md5Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设置新密码,并提交修改
 */
public class UserUpdatePasswordTwoActivity extends BaseSlideActivity {

    /**
     * Going by the validation toasts, userpw_et holds the new password and userpw_et_new holds its
     * confirmation.
     */
    @Bind(R.id.userpw_et)EditText userpw_et;
    @Bind(R.id.userpw_et_new)EditText userpw_et_new;
    @Bind(R.id.top_title)TextView top_title;
    @Bind(R.id.show_hidden_pw_img) ImageView show_hidden_pw_img;//密码显示
    @Bind(R.id.show_hidden_pw_img_new) ImageView show_hidden_pw_img_new;//密码显示new

    /**
     * Comes from the intent extra, is null when the caller did not supply it, and is passed
     * unchanged to changePwd.
     */
    private String oldpwd;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_password_two;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("设置新密码");
        // Seeds the toggle state read in onclick; the Integer tag 1 turns into "1" through
        // toString there, so both icons start in the masked state.
        show_hidden_pw_img.setTag(1);
        show_hidden_pw_img_new.setTag(1);
        oldpwd = getIntent().getStringExtra("oldpwd");
    }

    @OnClick({R.id.topback, R.id.show_hidden_pw_img, R.id.show_hidden_pw_img_new, R.id.submit_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.submit_tv:
                // Checks run in order and only the first failing one shows a toast. Each value is
                // trimmed first, so surrounding spaces never count toward length or matching.
                if (BaseUtility.isNull(userpw_et.getText().toString().trim())) {
                    showToast("请输入新密码");
                } else if (BaseUtility.isNull(userpw_et_new.getText().toString().trim())) {
                    showToast("请输入确认密码");
                } else if (userpw_et.getText().toString().trim().length() < 6 || userpw_et.getText().toString().trim().length() > 20) {
                    showToast("密码长度在6-20个字符之间");
                } else if(!BaseUtility.isChar(userpw_et.getText().toString().trim())){
                    showToast("密码不能使纯数字或者字母");
                } else if (!userpw_et_new.getText().toString().trim().equals(userpw_et.getText().toString().trim())) {
                    showToast("两次密码不一致请重新输入");
                } else {
                    // The loading dialog is shown before the request starts; onNext calls hide()
                    // whether the server accepts the change or not.
                    loading("修改中");
                    changePwd();
                }
                break;
            case R.id.show_hidden_pw_img:
                // Tag "1" (masked) switches to plain text and tag 2; any other tag switches back
                // to masked and tag 1.
                if (show_hidden_pw_img.getTag().toString().equals("1")) {
                    show_hidden_pw_img.setTag(2);
                    show_hidden_pw_img.setImageResource(R.mipmap.eyes_open);
                    userpw_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text after the transformation method
                    // changes.
                    userpw_et.setSelection(userpw_et.getText().toString().length());
                } else {
                    show_hidden_pw_img.setImageResource(R.mipmap.eyes_close);
                    show_hidden_pw_img.setTag(1);
                    userpw_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    userpw_et.setSelection(userpw_et.getText().toString().length());
                }
                break;
            // Same toggle as above, applied to the confirmation field and its own icon tag.
            case R.id.show_hidden_pw_img_new:
                if (show_hidden_pw_img_new.getTag().toString().equals("1")) {
                    show_hidden_pw_img_new.setTag(2);
                    show_hidden_pw_img_new.setImageResource(R.mipmap.eyes_open);
                    userpw_et_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    userpw_et_new.setSelection(userpw_et_new.getText().toString().length());
                } else {
                    show_hidden_pw_img_new.setImageResource(R.mipmap.eyes_close);
                    show_hidden_pw_img_new.setTag(1);
                    userpw_et_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    userpw_et_new.setSelection(userpw_et_new.getText().toString().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        // Sends the old password, the trimmed new password, and the cached user's getKjLogin
        // value, or "" when BaseUtility.isNull reports it empty.
        HttpProxy.getInstance(this).changePwd(oldpwd, userpw_et.getText().toString().trim(),
                !BaseUtility.isNull(UserCache.getInstance(this).getUserMsg().getKjLogin())?
                        UserCache.getInstance(this).getUserMsg().getKjLogin():"",new Observer<RequestData>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull RequestData requestData) {
                hide();
                // Only code 1 counts as success here; the "login" extra with value "1" is
                // delivered to the caller through its activity result.
                if (requestData.getCode() == 1) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("login", "1");
                    setResult(Activity.RESULT_OK, mIntent);
                    showToast("修改密码成功");
                    User user=UserCache.getInstance(UserUpdatePasswordTwoActivity.this).getUserMsg();
                    // Stores the MD5 of the trimmed new password so the cached User matches what
                    // was sent.
                    user.setPassword(Md5Utils.MD5Encode(userpw_et.getText().toString().trim()));
                    UserCache.getInstance(UserUpdatePasswordTwoActivity.this).saveUserMsg(user);
                    hideFinish();
                } else {
                    // The server's message is shown and the screen stays open, so the user can
                    // edit and submit again.
                    showToast(requestData.getMsg());
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request calls noNet instead of the hide path in onNext.
                noNet();
            }
            @Override
            public void onComplete() {

            }
        });
    }
}
