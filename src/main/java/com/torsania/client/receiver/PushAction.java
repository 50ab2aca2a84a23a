/*
 * String action names that PushAnalysis.analysisMsg switches on to route notifications.
 */
package com.torsania.client.receiver;

public interface PushAction {

    //会议 聊天消息
    String MEETING_NEW_MESSAGE = "meeting_chat_message";

    //退出登录通知前端显示
    String LOGOUT_SHOW_NOTIFICATION = "logout_show_notification";

}
