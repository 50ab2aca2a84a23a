// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.common.ui.recyclerview.adapter): adapter of the chat
// message list, whose rows are MsgViewHolderBase subclasses.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
}
