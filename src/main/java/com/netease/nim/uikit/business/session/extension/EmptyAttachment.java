package com.netease.nim.uikit.business.session.extension;

/**
 * 不显示内容的自定义消息 (unknown or ignored types).
 */
public class EmptyAttachment extends CustomAttachment {

    public EmptyAttachment() {
        super(CustomAttachmentType.EMPTY);
    }
}
