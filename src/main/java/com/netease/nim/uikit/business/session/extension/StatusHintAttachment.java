/*
 * Turns a status-hint custom message into a title and a content string read from the stored msg
 * object. The message type comes from the caller, so one class serves whatever type it is built
 * with.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 订单状态提示：title and content come from the payload, unless a subclass gives fixed text.
 */
public class StatusHintAttachment extends CustomAttachment {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    private String title;
    private String content;

    public StatusHintAttachment(int type) {
        super(type);
    }

    @Override
    public void fromJson(JSONObject data) {
        super.fromJson(data);
        // Both keys are read from this.data after super.fromJson has run. A null argument or a
        // missing key leaves the field null instead of failing, and getString turns a non-string
        // value into its text.
        title = this.data.getString(TITLE);
        content = this.data.getString(CONTENT);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
