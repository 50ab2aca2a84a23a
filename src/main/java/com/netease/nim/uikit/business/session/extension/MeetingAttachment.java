package com.netease.nim.uikit.business.session.extension;

/**
 * 会议提示：the row shows the message's push content, so nothing is read from the payload.
 */
public class MeetingAttachment extends CustomAttachment {

    public MeetingAttachment() {
        super(CustomAttachmentType.MEETING_TIPS);
    }
}
