// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model): one chat message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class IMMessage implements Serializable {

    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final long time;
    private MsgAttachment attachment;
    private String pushContent;

    /**
     * The SDK's IMMessage is an interface whose messages come from MessageBuilder; this stub is a
     * class built by this constructor.
     */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, long time, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.time = time;
        this.attachment = attachment;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTime() {
        return time;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    /**
     * The text a notification shows for this message; null unless the sender set one.
     */
    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }
}
