/*
 * Shows a meeting chat message as a centered item with no avatar and no read receipt, filling one
 * text view with the message's push content; bindContentView relies on inflateContentView having
 * already set tvContent.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderMeeting extends MsgViewHolderBase {

    protected TextView tvContent;
    protected TextView tvTitle;

    /**
     * 构造函数
     */
    public MsgViewHolderMeeting(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected int getContentResId() {
        return R.layout.view_chat_holder_meeting;
    }

    @Override
    protected void inflateContentView() {

        tvContent = (TextView) view.findViewById(R.id.view_chat_holder_order_terminated_content);

    }

    @Override
    protected void bindContentView() {
        // Text comes from getPushContent rather than from an attachment, and is set as plain text
        // without the emoji or link parsing that handleTextNotification would add.
        tvContent.setText(message.getPushContent());
    }

    /**
     * 文本通知栏
     *
     * @param content
     */
    private void handleTextNotification(TextView tv, String content) {
        MoonUtil.identifyFaceExpressionAndATags(context, tv, content, ImageSpan.ALIGN_BOTTOM);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
