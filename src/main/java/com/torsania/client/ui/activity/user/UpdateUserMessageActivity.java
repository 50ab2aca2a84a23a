/*
 * Edits one profile value of the cached user in a single EditText, chosen by the "updatestate"
 * extra: 1 for the nickname, 2 for the landline, 3 for QQ. initData sets the title, hint and
 * current cached value for that mode. On submit, a non-empty trimmed value shows a loading
 * indicator and goes to the matching HttpProxy call with the cached user's id. A response with
 * code 1 writes the value into the cached User, saves it and closes the screen through hideFinish.
 * Any other code shows the server message, and a stream error calls noNet.
 */
package com.torsania.client.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateUserMessageActivity extends BaseSlideActivity {


    @Bind(R.id.nicheng_edit)
    EditText nicheng_edit;
    /**
     * Set once in initData and read by onclick; any value other than 1, 2 or 3 leaves the title
     * and hint unset, and submit then does nothing.
     */
    private int updatestate;
    @Bind(R.id.title)
    TextView title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_user_nickname;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The extra must be a decimal string such as "2"; if it is missing, parseInt receives null
        // and throws NumberFormatException.
        updatestate = Integer.parseInt(getIntent().getStringExtra("updatestate"));
        switch (updatestate) {
            case 1:
                title.setText("昵称");
                nicheng_edit.setHint("请输入您的昵称（20个字以内）");
                nicheng_edit.setText(UserCache.getInstance(this).getUserMsg().getNickname());
                // The 20-character limit applies only in mode 1. Because it is set after setText,
                // it limits later edits rather than the value just loaded.
                nicheng_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case 2:
                title.setText("座机");
                nicheng_edit.setHint("请输入座机");
                nicheng_edit.setText(UserCache.getInstance(this).getUserMsg().getTelephone());
                break;
            case 3:
                title.setText("QQ");
                nicheng_edit.setHint("请输入QQ");
                nicheng_edit.setText(UserCache.getInstance(this).getUserMsg().getQq());

                break;
        }
    }

    @Override
    protected void onDestroy() {
        closeKeybord(nicheng_edit, this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        closeKeybord(nicheng_edit, this);
        super.finish();
    }

    @OnClick({R.id.quxiao_tv,
            R.id.shezhi_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.quxiao_tv:
                finish();
                break;
            // The three checks are independent ifs, but at most one matches because updatestate
            // holds a single value. An empty trimmed value shows the mode's own prompt and sends
            // no request.
            case R.id.shezhi_tv:
                if (updatestate == 1) {
                    if (BaseUtility.isNull(nicheng_edit.getText().toString().trim())) {
                        showToast("请输入昵称");
                    } else {
                        // The loading indicator started here is dismissed by hide() at the start
                        // of onNext.
                        loading("修改中");
                        changeNickname();
                    }

                }
                if (updatestate == 2) {
                    if (BaseUtility.isNull(nicheng_edit.getText().toString().trim())) {
                        showToast("请输入座机号码");
                    } else {
                        loading("修改中");
                        changeTelephone();
                    }

                }
                if (updatestate == 3) {
                    if (BaseUtility.isNull(nicheng_edit.getText().toString().trim())) {
                        showToast("请输入QQ号码");
                    } else {
                        loading("修改中");
                        changeQq();
                    }

                }

                break;
        }
    }

    /**
     * Sends the cached user's id and the trimmed text. On success the same trimmed text is stored
     * as the nickname in the cached User.
     */
    private void changeNickname() {
        HttpProxy.getInstance(this).changeNickname(UserCache.getInstance(this).getUserMsg().getId(), nicheng_edit.getText().toString().trim(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                hide();
                // Code 1 means success. The User is fetched from UserCache, changed and written
                // back through saveUserMsg before the screen closes.
                if (requestData.getCode() == 1) {

                    showToast("修改成功");
                    User user = UserCache.getInstance(UpdateUserMessageActivity.this).getUserMsg();
                    user.setNickname(nicheng_edit.getText().toString().trim());
                    UserCache.getInstance(UpdateUserMessageActivity.this).saveUserMsg(user);

                    hideFinish();

                } else {

                    // On any other code the server message is shown and the screen stays open, so
                    // the user can edit and submit again.
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // A stream error leaves the cached User unchanged.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as changeNickname, but it calls changeTelephone and stores the value with
     * setTelephone.
     */
    private void changeTelephone() {
        HttpProxy.getInstance(this).changeTelephone(UserCache.getInstance(this).getUserMsg().getId(), nicheng_edit.getText().toString().trim(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                hide();
                if (requestData.getCode() == 1) {

                    showToast("修改成功");
                    User user = UserCache.getInstance(UpdateUserMessageActivity.this).getUserMsg();
                    user.setTelephone(nicheng_edit.getText().toString().trim());
                    UserCache.getInstance(UpdateUserMessageActivity.this).saveUserMsg(user);

                    hideFinish();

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
     * Same flow as changeNickname, but it calls changeQq and stores the value with setQq.
     */
    private void changeQq() {
        HttpProxy.getInstance(this).changeQq(UserCache.getInstance(this).getUserMsg().getId(), nicheng_edit.getText().toString().trim(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                hide();
                if (requestData.getCode() == 1) {

                    showToast("修改成功");
                    User user = UserCache.getInstance(UpdateUserMessageActivity.this).getUserMsg();
                    user.setQq(nicheng_edit.getText().toString().trim());
                    UserCache.getInstance(UpdateUserMessageActivity.this).saveUserMsg(user);

                    hideFinish();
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
}
