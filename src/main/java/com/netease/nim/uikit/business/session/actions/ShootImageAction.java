/*
 * Input-panel action that sends a photo. When the inherited pick or shoot flow delivers a file,
 * onPicked turns it into an image message for the current session and sends it.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Context;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class ShootImageAction extends ShootPickImageAction {

    public ShootImageAction() {
        super(R.drawable.nim_message_plus_photo_shoot_selector, R.string.input_panel_take, true);
    }

    /**
     * Same setup as the no-argument constructor, but also stores the given context in the
     * inherited field.
     */
    public ShootImageAction(Context context) {
        super(R.drawable.nim_message_plus_photo_shoot_selector, R.string.input_panel_take, true);
        this.context=context;
    }

    @Override
    protected void onPicked(File file) {
        // 生成一条图片消息
        IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        sendMessage(message);
    }
}
