/*
 * Timeout hint that CustomAttachParser creates for messageType 3. It passes ORDER_ORDER_OVERTIME
 * to its super type, and getTitle and getContent return fixed text whatever the payload holds.
 */
package com.netease.nim.uikit.business.session.extension;

import java.io.Serializable;

/**
 * [咨询订单超时]<br>
 * <p/>
 * {
 * orderId:'',//订单id
 * messageType:3
 * }
 */

public class OrderOverTimeTerminatedAttachment extends StatusHintAttachment implements Serializable {

    public OrderOverTimeTerminatedAttachment() {
        super(CustomAttachmentType.ORDER_ORDER_OVERTIME);
    }

    @Override
    public String getContent() {
        return "非常抱歉，由于您在24小时内没有收到专家回复没本次咨询自动结束。订单金额会在1-3个工作日退回到您的账户。";
    }

    @Override
    public String getTitle() {
        return "提示";
    }
}
