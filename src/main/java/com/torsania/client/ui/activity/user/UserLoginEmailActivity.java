/*
 * Shows the signed-in user's email from the local user cache under a fixed title, with a back
 * button that closes the screen.
 */
package com.torsania.client.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.ui.activity.BaseSlideActivity;

public class UserLoginEmailActivity extends BaseSlideActivity {
    @Bind(R.id.user_email_tv)
    TextView user_email_tv;
    @Bind(R.id.top_title)
    TextView top_title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_login_email;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("登录邮箱");
        // Reads the email from UserCache each time initData runs, with no network request, so it
        // shows whatever user record is cached at that moment.
        user_email_tv.setText(UserCache.getInstance(this).getUserMsg().getEmail());
    }

    @OnClick({R.id.topback, R.id.genghuan_tv})
    public void onclick(View v){
       switch (v.getId()){
           case R.id.topback:finish();break;
           case R.id.genghuan_tv://更换邮箱
               break;
       }

    }
}
