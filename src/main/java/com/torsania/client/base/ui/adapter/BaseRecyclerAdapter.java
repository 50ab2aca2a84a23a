/*
 * Shows a list of rows in a RecyclerView, with header views placed above them. Each header gets
 * its own view type, counted up from Integer.MIN_VALUE, so onCreateViewHolder can turn the type
 * back into a header index. Every row uses type 0 and gets its holder from the subclass's
 * one-argument onCreateViewHolder. The list methods change the backing list and then call
 * notifyDataSetChanged.
 */
package com.torsania.client.base.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a list of rows, with optional header views above them. Positions handed to
 * showView and to the item click listener count rows only, headers left out.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Header types are TYPE_HEADER plus the header's index, so the third header gets MIN_VALUE +
     * 2. Rows use 0, which is above every header type.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    public List<T> list;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(List<T> list) {
        // A null argument becomes a new empty list, so the constructor never leaves list null.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent);

    public interface OnItemClickListener<T> {
        void onItemClick(View v, int position, T item);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /** Replaces the rows in place, so the list given to the constructor keeps showing them. */
    public void setList(List<T> list) {
        // When the same list is passed back in, the clear is skipped, because clearing first would
        // empty it before addAll could copy it into itself.
        if (list != this.list) {
            this.list.clear();
            if (list != null) {
                this.list.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addList(Collection<? extends T> datas) {
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers.size() ? TYPE_HEADER + position : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type below TYPE_HEADER + headers.size() is a header. With two headers, types MIN_VALUE
        // and MIN_VALUE + 1 pass and the row type 0 does not.
        if (viewType < TYPE_HEADER + headers.size()) {
            return new HFViewHolder(headers.get(viewType - TYPE_HEADER));
        }
        return onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Headers keep their own fixed views, so there is nothing to bind.
        if (position < headers.size()) {
            return;
        }
        // The row index takes out the headers, so position 3 with two headers is row 1.
        final int row = position - headers.size();
        final T item = list.get(row);
        holder.showView(row, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still applies.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, row, item);
                }
            }
        });
    }
}
