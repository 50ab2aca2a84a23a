package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件的基类。Keeps the inner "msg" object it was parsed from, so toJson gives back the form
 * CustomAttachParser reads: {"msg": {"messageType": .., "operateType": .., ...}}.
 */
public abstract class CustomAttachment implements MsgAttachment {

    private static final String KEY_MSG = "msg";
    private static final String MESSAGE_TYPE = "messageType";

    protected JSONObject data = new JSONObject();

    protected CustomAttachment(int type) {
        data.put(MESSAGE_TYPE, type);
    }

    /**
     * Gets the inner "msg" object; subclasses read their own keys from it after calling this.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            this.data = data;
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put(KEY_MSG, data);
        return CustomAttachParser.packData(object);
    }
}
