// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment): attachment of a message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /**
     * @param send true for the form sent to the peer, false for the form kept locally
     */
    String toJson(boolean send);
}
