/*
 * Integer codes for custom message kinds; CustomAttachParser matches the inner messageType and
 * operateType fields against them.
 */
package com.netease.nim.uikit.business.session.extension;

/**
 * 自定义消息子类型
 */
public interface CustomAttachmentType {
    int EMPTY = 0;
    int ORDER_TERMINATED_TIPS = 1;//专家端结束订单提示
    int ORDER_TERMINATED = 2;//订单快结束提示
    int ORDER_ORDER_OVERTIME = 3;//超时
    int ORDER_NETINFO = 4;
    int MEETING_TIPS = 5;
}
