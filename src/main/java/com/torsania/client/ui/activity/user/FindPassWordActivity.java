/*
 * Sends a new password for a user id to the server after checking it locally. initData applies an
 * optional title override and reads the user id from the intent. onclick validates the entered
 * password before calling resetPwd, which sends it with the user id, a fixed type "2" and the
 * intent's code extra through HttpProxy. On success the caller gets RESULT_OK with register set to
 * "1". The eye icon switches the field between masked and plain text, using the view's tag as its
 * state.
 */
package com.torsania.client.ui.activity.user;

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

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FindPassWordActivity extends BaseSlideActivity {
    @Bind(R.id.userpw_et)
    EditText userpw_et;
    @Bind(R.id.top_title)
    TextView top_title;

    @Bind(R.id.show_hidden_pw_img)
    ImageView show_hidden_pw_img;

    private String userid;

    @Override
    public int getLayoutID() {
        return R.layout.activity_find_password_two;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("找回密码");
        // A title extra that BaseUtility.isNull accepts as present replaces the default heading.
        if (!BaseUtility.isNull(getIntent().getStringExtra("title"))) {
            top_title.setText(getIntent().getStringExtra("title"));
        }
        // Tag 1 means the password is masked and 2 means it is shown; onclick compares the tag's
        // string form to switch between them.
        show_hidden_pw_img.setTag(1);
        userid = getIntent().getStringExtra("userid");
    }


    @OnClick({R.id.topback, R.id.submit_tv, R.id.show_hidden_pw_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;

            case R.id.submit_tv:
                // The checks run in order, and each failure shows its own toast and returns. First
                // comes empty input, then a trimmed length outside 6 to 20 (5 characters fails, 20
                // passes), then BaseUtility.isChar rejecting the text.
                if (BaseUtility.isNull(userpw_et.getText().toString().trim())) {
                    showToast("请输入新密码");
                    return;
                }
                if (userpw_et.getText().toString().trim().length() < 6 || userpw_et.getText().toString().trim().length() > 20) {
                    showToast("密码长度在6-20个字符之间");
                    return;
                }
                if (!BaseUtility.isChar(userpw_et.getText().toString().trim())) {
                    showToast("密码不能使纯数字或者字母");
                    return;
                }

                loading("重置中");
                resetPwd();
                break;

            case R.id.show_hidden_pw_img:
                // setTag(1) stores an Integer, whose toString is "1"; any other tag, including 2,
                // takes the else branch and masks the field again.
                if (show_hidden_pw_img.getTag().toString().equals("1")) {
                    show_hidden_pw_img.setTag(2);
                    show_hidden_pw_img.setImageResource(R.mipmap.eyes_open);
                    userpw_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the transformation method
                    // is changed.
                    userpw_et.setSelection(userpw_et.getText().toString().length());
                } else {
                    show_hidden_pw_img.setImageResource(R.mipmap.eyes_close);
                    show_hidden_pw_img.setTag(1);
                    userpw_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    userpw_et.setSelection(userpw_et.getText().toString().length());
                }
                break;
        }
    }


    /**
     * //=====================================================  接口部分 ==========================================================
     */

    private void resetPwd() {
        // The password is trimmed the same way it was checked; getStringExtra gives null for the
        // code if the launching intent lacks it.
        HttpProxy.getInstance(this).resetPwd(userid, userpw_et.getText().toString().trim(), "2", getIntent().getStringExtra("code"), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                hide();
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                // Code 1 sets RESULT_OK with register "1" before hideFinish closes the screen. Any
                // other code shows the server's message and keeps the form open.
                if (requestData.getCode() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("register", "1");
                    setResult(RESULT_OK, intent);
                    showToast("重置密码成功");
                    hideFinish();
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Any error from the request observable is reported through noNet.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
