// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment): builds custom attachments from their JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
