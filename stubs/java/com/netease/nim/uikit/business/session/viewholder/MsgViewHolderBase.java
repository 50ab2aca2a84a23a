// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.business.session.viewholder): base of a chat row.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Row in the middle, without the sender's side. */
    protected abstract boolean isMiddleItem();

    protected abstract boolean isShowHeadImage();

    protected abstract boolean shouldDisplayReceipt();

    /**
     * Inflates the content layout in parent's context and shows message in it, as the message list does for
     * each row; returns the row's content view.
     */
    public View bind(ViewGroup parent, IMMessage message) {
        this.context = parent.getContext();
        this.message = message;
        view = LayoutInflater.from(context).inflate(getContentResId(), parent, false);
        inflateContentView();
        bindContentView();
        return view;
    }
}
