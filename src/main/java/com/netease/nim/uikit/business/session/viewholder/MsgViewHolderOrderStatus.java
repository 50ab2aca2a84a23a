/*
 * Shows an order-status hint as a centered message with no avatar or receipt, taking its title and
 * body from a StatusHintAttachment. Each string goes through handleTextNotification, which turns
 * emoji and @ tags into spans and makes the view's links tappable.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.extension.StatusHintAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 订单状态：已终结
 */
public class MsgViewHolderOrderStatus extends MsgViewHolderBase {

    protected TextView tvContent;
    protected TextView tvTitle;

    public MsgViewHolderOrderStatus(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected int getContentResId() {
        return R.layout.view_chat_holder_order_terminated;
    }

    @Override
    protected void inflateContentView() {
        tvTitle = (TextView) view.findViewById(R.id.view_chat_holder_order_terminated_title);
        tvContent = (TextView) view.findViewById(R.id.view_chat_holder_order_terminated_content);

    }

    @Override
    protected void bindContentView() {
        // The cast assumes this holder is only bound to messages carrying a StatusHintAttachment;
        // any other attachment type throws ClassCastException.
        StatusHintAttachment attachment = (StatusHintAttachment) message.getAttachment();
        handleTextNotification(tvTitle, attachment.getTitle());
        handleTextNotification(tvContent, attachment.getContent());
    }

    /**
     * 文本通知栏
     *
     * @param content
     */
    private void handleTextNotification(TextView tv, String content) {
        // ALIGN_BOTTOM lines up the inserted emoji images with the bottom of the text line.
        MoonUtil.identifyFaceExpressionAndATags(context, tv, content, ImageSpan.ALIGN_BOTTOM);
        // Without LinkMovementMethod, clickable spans in the text would not react to taps.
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
