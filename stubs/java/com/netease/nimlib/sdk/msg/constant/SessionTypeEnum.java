// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant): kind of chat session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
