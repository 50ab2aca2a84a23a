/*
 * Order-ended hint that CustomAttachParser creates for messageType 1. It passes type
 * ORDER_TERMINATED (2) to its super type, and getContent returns one fixed string.
 */
package com.netease.nim.uikit.business.session.extension;

import java.io.Serializable;

/**
 * [专家端结束订单 客户端提示]<br>
 * <p/>
 * {
 * orderId:'',//订单id
 * messageType:1
 * }
 */

public class OrderTerminatedTipsAttachment extends StatusHintAttachment implements Serializable {

    public OrderTerminatedTipsAttachment() {
        super(CustomAttachmentType.ORDER_TERMINATED);
    }

    @Override
    public String getContent() {
        return "本次咨询已结束，感谢您的耐心回复";
    }
}
