/*
 * Due-soon order hint that passes type ORDER_TERMINATED (2) to StatusHintAttachment;
 * CustomAttachParser creates it for messageType 2.
 */
package com.netease.nim.uikit.business.session.extension;

import java.io.Serializable;

/**
 * 到期提示<br>
 * <p/>
 * {
 * orderId:'',//订单id
 * messageType:2
 * }
 */

public class OrderDueSoonAttachment extends StatusHintAttachment implements Serializable {

    public OrderDueSoonAttachment() {
        super(CustomAttachmentType.ORDER_TERMINATED);
    }

}
