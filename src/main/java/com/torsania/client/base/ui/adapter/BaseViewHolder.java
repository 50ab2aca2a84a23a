package com.torsania.client.base.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder of BaseRecyclerAdapter. Its views are bound with ButterKnife when it is built, and
 * showView fills them for the row at position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void showView(int position, T t);
}
