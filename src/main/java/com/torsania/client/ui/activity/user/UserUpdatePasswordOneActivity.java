/*
 * First of two steps for changing the login password. It takes the old password and checks that it
 * is not blank, then opens UserUpdatePasswordTwoActivity with it and waits for a result. An eye
 * icon toggles whether the password is shown or masked, with the icon's tag recording the current
 * state. When the second step returns RESULT_OK with login "1", this screen returns the same
 * result to its own caller and closes.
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

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;

public class UserUpdatePasswordOneActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.userpw_et)
    EditText userpw_et;

    @Bind(R.id.show_hidden_pw_img)
    ImageView show_hidden_pw_img;

    private int userid;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_password_one;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("修改登录密码");
        // The tag records visibility: 1 means masked, 2 means shown. Setting 1 here matches the
        // field's initial masked state.
        show_hidden_pw_img.setTag(1);
    }

    @OnClick({R.id.topback,R.id.submit_tv, R.id.show_hidden_pw_img})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.submit_tv:
                // Input is trimmed before the blank check and again before it is passed on, so
                // surrounding spaces are never sent as part of the old password.
                if (BaseUtility.isNull(userpw_et.getText().toString().trim())) {
                    showToast("请输入旧密码");
                } else {
                    intent = new Intent(UserUpdatePasswordOneActivity.this, UserUpdatePasswordTwoActivity.class);
                    intent.putExtra("oldpwd", userpw_et.getText().toString().trim());
                    // Request code 666 has to match the case in onActivityResult, or the second
                    // step's result is ignored.
                    startActivityForResult(intent, 666);
                }
                break;

            case R.id.show_hidden_pw_img:
                // The tag is stored as an Integer, so it is compared through toString. For
                // example, tag 1 gives "1", which shows the password and sets the tag to 2; tag 2
                // gives "2", which takes the else branch and masks it again.
                if (show_hidden_pw_img.getTag().toString().equals("1")) {
                    show_hidden_pw_img.setTag(2);
                    show_hidden_pw_img.setImageResource(R.mipmap.eyes_open);
                    userpw_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 666:
                // Only a "login" extra equal to "1" closes this screen. Any other result leaves it
                // open.
                if (resultCode == RESULT_OK) {
                    String registerStr = data.getStringExtra("login");
                    if (!BaseUtility.isNull(registerStr)) {
                        if (registerStr.equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("login", "1");
                            // -1 is RESULT_OK, so the caller of this screen gets the same success
                            // result with login "1".
                            setResult(-1, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
