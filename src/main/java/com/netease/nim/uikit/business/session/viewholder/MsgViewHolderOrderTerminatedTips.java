/*
 * Shows an order-terminated tip as a centered message with no avatar and no receipt, filling one
 * text view from an OrderTerminatedTipsAttachment. The content goes through
 * handleTextNotification, so emoji and @ tags become spans and links respond to taps.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.extension.OrderTerminatedTipsAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderOrderTerminatedTips extends MsgViewHolderBase {

    protected TextView tvContent;

    /**
     * 构造函数
     */
    public MsgViewHolderOrderTerminatedTips(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected int getContentResId() {
        return R.layout.view_chat_holder_order_terminated_tips;
    }

    @Override
    protected void inflateContentView() {

        tvContent = (TextView) view.findViewById(R.id.view_chat_holder_orer_terminated_tips_content);

    }

    @Override
    protected void bindContentView() {

        // Precondition: the message attachment must be an OrderTerminatedTipsAttachment, or the
        // cast throws ClassCastException.
        OrderTerminatedTipsAttachment attachment = (OrderTerminatedTipsAttachment) message.getAttachment();
        handleTextNotification(tvContent, attachment.getContent());
    }

    /**
     * 文本通知栏
     *
     * @param content
     */
    private void handleTextNotification(TextView tv, String content) {
        MoonUtil.identifyFaceExpressionAndATags(context, tv, content, ImageSpan.ALIGN_BOTTOM);
        // The movement method is set on every bind, so a recycled view has it too when it is
        // reused for new content.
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
