/*
 * Builds the profile page from the cached user and opens editors for its rows. Views are found in
 * initView and listeners are set in initListener, but every value is filled in onResume. Coming
 * back from an editor therefore refreshes the page without any result handling. Three rows share
 * one editor screen and differ only in the code they send; the email row opens its own screen, and
 * the mobile row has no listener.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.ui.customui.UserMesageItemView;

/**
 * 个人信息: the cached user's avatar, nickname, mobile, landline, QQ and email. Nickname, landline
 * and QQ open UpdateUserMessageActivity (updatestate "1", "2", "3"); the email opens the login
 * email page. The rows are read again from the cache on
 * every resume, so an edit shows on return.
 */
public class UserMessaeActivity extends BaseSlideActivity {
    private ImageView userimage_img;
    private UserMesageItemView nicknameItem, mobileItem, telephoneItem, qqItem, emailItem;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_message;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.top_title)).setText("个人信息");
        userimage_img = (ImageView) findViewById(R.id.userimage_img);
        nicknameItem = (UserMesageItemView) findViewById(R.id.user_message_nickname);
        mobileItem = (UserMesageItemView) findViewById(R.id.user_message_mobile);
        telephoneItem = (UserMesageItemView) findViewById(R.id.user_message_telephone);
        qqItem = (UserMesageItemView) findViewById(R.id.user_message_qq);
        emailItem = (UserMesageItemView) findViewById(R.id.user_message_email);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.topback).setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        telephoneItem.setOnClickListener(this);
        qqItem.setOnClickListener(this);
        emailItem.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reads the cache on each resume rather than once. The cache must hold a user here,
        // because its fields are read without a null check.
        User user = UserCache.getInstance(this).getUserMsg();
        // The default user picture is passed as the placeholder for the round avatar.
        ImageUtils.showRoundImage(this, userimage_img, user.getPhoto(), R.mipmap.cf_de_user_image);
        // The mobile number is the account and cannot be edited here, so its arrow is hidden.
        nicknameItem.initView("昵称", user.getNickname(), "未设置", 0);
        mobileItem.initView("手机号", user.getMobile(), "", 1);
        telephoneItem.initView("座机", user.getTelephone(), "未设置", 0);
        qqItem.initView("QQ", user.getQq(), "未设置", 0);
        emailItem.initView("邮箱", user.getEmail(), "未绑定", 0);
    }

    @Override
    public void onClick(View v, int clickID) {
        // Branches match the ids of the views registered in initListener; a tap on the mobile row
        // never arrives here.
        if (clickID == R.id.topback) {
            finish();
        } else if (clickID == R.id.user_message_nickname) {
            updateMessage("1");
        } else if (clickID == R.id.user_message_telephone) {
            updateMessage("2");
        } else if (clickID == R.id.user_message_qq) {
            updateMessage("3");
        } else if (clickID == R.id.user_message_email) {
            startActivity(UserLoginEmailActivity.class);
        }
    }

    /**
     * No result is awaited, because onResume reloads every row when this screen is shown again.
     */
    private void updateMessage(String updatestate) {
        Intent intent = new Intent(this, UpdateUserMessageActivity.class);
        intent.putExtra("updatestate", updatestate);
        startActivity(intent);
    }
}
