/*
 * Turns the JSON payload of a custom IM message into a CustomAttachment subclass. The outer
 * object's msg field holds an inner JSON text, which is parsed again. Its operateType and
 * messageType choose the class, and the chosen attachment then fills itself from that inner
 * object. packData is the reverse helper: attachments use it to turn a JSONObject into the string
 * they send.
 */
package com.netease.nim.uikit.business.session.extension;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_MSG = "msg";
    private static final String MESSAGE_TYPE = "messageType";
    private static final String OPERATE_TYPE = "operateType";
    private static final String ORDER_ID = "orderId";
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    @Override
    public MsgAttachment parse(String json) {
        // Stays null if parsing fails before a class is chosen, so callers can get null back.
        CustomAttachment attachment = null;
        try {
            JSONObject objectMsg=JSON.parseObject(json);
            // msg may be a nested object or a JSON string; converting it with toString and parsing
            // again handles both. A missing msg key throws a NullPointerException, which the catch
            // below handles.
            JSONObject object = JSON.parseObject(objectMsg.get(KEY_MSG).toString());
            // getInteger yields an Integer. If the key is absent, unboxing it into an int throws,
            // and the method returns null.
            int type = object.getInteger(MESSAGE_TYPE);
            int operate_id = object.getInteger(OPERATE_TYPE);
            // Only operateType 1 or 3 lets messageType decide the class; any other operateType
            // gives an EmptyAttachment. For example, operateType 2 with messageType 5 yields
            // EmptyAttachment, not MeetingAttachment.
            if(operate_id!=CustomAttachmentType.ORDER_TERMINATED_TIPS
                    && operate_id!=CustomAttachmentType.ORDER_ORDER_OVERTIME){
                attachment = new EmptyAttachment();
            }else{
                switch (type) {
                    case CustomAttachmentType.ORDER_TERMINATED_TIPS:
                        attachment = new OrderTerminatedTipsAttachment();
                        break;
                    case CustomAttachmentType.ORDER_TERMINATED:
                        attachment = new OrderDueSoonAttachment();
                        break;
                    case CustomAttachmentType.ORDER_ORDER_OVERTIME:
                        attachment = new OrderOverTimeTerminatedAttachment();
                        break;
                    case CustomAttachmentType.ORDER_NETINFO:
                        attachment = new NetinfoAttachment();
                        break;
                    case CustomAttachmentType.MEETING_TIPS:
                        attachment = new MeetingAttachment();
                        break;
                    case CustomAttachmentType.EMPTY:
                        attachment = new EmptyAttachment();
                        break;
                    // Unknown messageType values get an EmptyAttachment, the same as EMPTY.
                    default:
                        attachment = new EmptyAttachment();
                        break;
                }
            }
            // fromJson gets the inner object. If it throws, the exception is logged and the
            // partly filled attachment is still returned.
            attachment.fromJson(object);
        } catch (Exception e) {
            Log.e("CustomAttachParser", "failed to parse custom attachment", e);
        }

        return attachment;
    }

    public static String packData(JSONObject data) {
        return data.toJSONString();
    }
}
