/*
 * Shows orders as one flat RecyclerView list in which each OrderBean entry plays a single role,
 * chosen by its type string. The roles are a header with order number and status, a content line
 * for one order item, a "more" line with a count, and a footer with payable amount and creation
 * time. getItemViewType maps the type string to one of four view-type ints, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder passes the entry at that position
 * to the holder's showView. The list given to the constructor is kept and extended in place by
 * addList. A click listener is attached to each row as it binds, if one has been set.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderBean;

import java.util.ArrayList;

/**
 * Description 用户订单 适配器
 */

public class UserOrderAdapter extends RecyclerView.Adapter<BaseViewHolder<OrderBean>> {

    /**
     * The initial empty list is replaced by the constructor argument, so the adapter holds the
     * caller's list and addList grows that same list.
     */
    ArrayList<OrderBean> list = new ArrayList<>();

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder. The four
     * values must stay distinct, or two roles would share one layout.
     */
    private int ITEM_HEADER = 1;
    private int ITEM_CONTENT = 2;
    private int ITEM_FOOTER = 3;
    private int ITEM_MORE = 4;
    private Context context;

    /**
     * list is stored as given. Passing null would make getItemCount throw on its first call.
     */
    public UserOrderAdapter(ArrayList<OrderBean> list) {
        this.list = list;
    }

    /**
     * Appends to the held list and redraws all rows. datas must not be null, because addAll throws
     * on null.
     */
    public void addList(ArrayList<OrderBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the raw entry at the index. An index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public Object getitem(int postion) {
        return list.get(postion);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Any viewType other than header, content or more falls to the footer layout, so every code
     * returned by getItemViewType gets a holder.
     */
    @Override
    public BaseViewHolder<OrderBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_top, parent, false);
            context = parent.getContext();
            holder = new HeaderHolder(view);
        } else if (viewType == ITEM_CONTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false);
            context = parent.getContext();
            holder = new ContentHolder(view);
        } else if (viewType == ITEM_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_more, parent, false);
            context = parent.getContext();
            holder = new MoreHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_fooer, parent, false);
            context = parent.getContext();
            holder = new FooterHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<OrderBean> holder, final int position) {

        // A listener is attached only if one was set when this row bound. Rows bound earlier get
        // it only when they are bound again. The click reports the position the row had at bind
        // time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // The holder gets its adapter position as pos, while the entry itself is read at the bound
        // position.
        holder.showView(holder.getAdapterPosition(), list.get(position));
    }


    /**
     * Type "1" is a header, "2" is content, "4" is a "more" row, and any other value, e.g. "3" or
     * "5", is a footer. type must not be null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).type.equals("1") ? ITEM_HEADER : list.get(position).type.equals("2") ? ITEM_CONTENT : list.get(position).type.equals("4") ? ITEM_MORE : ITEM_FOOTER;
    }


    public class HeaderHolder extends BaseViewHolder<OrderBean> {

        @Bind(R.id.order_number)
        TextView order_number;

        @Bind(R.id.order_state)
        TextView order_state;


        public HeaderHolder(View itemView) {
            super(itemView);
        }

        /**
         * getStatusName must not be null, because equals is called on it for each branch.
         */
        @Override
        public void showView(int pos, final OrderBean item) {
            order_number.setText("订单编号：" + item.getOrderNo());

            order_state.setText(item.getStatusName());

            // Picks a background by exact status text: "待确认" or any unmatched text gets one, the
            // three reporting or consulting states get two, cancelled or refunded get three, "待付款"
            // gets six, and "完成咨询" gets four.
            if (item.getStatusName().equals("待确认")) {
                order_state.setBackgroundResource(R.drawable.item_user_state_background_one);
            } else if (item.getStatusName().equals("上报准备中") || item.getStatusName().equals("完成上报") || item.getStatusName().equals("咨询中")) {
                order_state.setBackgroundResource(R.drawable.item_user_state_background_two);
            } else if (item.getStatusName().equals("已取消") || item.getStatusName().equals("已退款")) {
                order_state.setBackgroundResource(R.drawable.item_user_state_background_three);
            } else if (item.getStatusName().equals("待付款")) {
                order_state.setBackgroundResource(R.drawable.item_user_state_background_six);
            } else if (item.getStatusName().equals("完成咨询")) {
                order_state.setBackgroundResource(R.drawable.item_user_state_background_four);
            } else {
                order_state.setBackgroundResource(R.drawable.item_user_state_background_one);
            }
        }
    }

    public class ContentHolder extends BaseViewHolder<OrderBean> {

        @Bind(R.id.name_tv)
        TextView name_tv;

        @Bind(R.id.order_type)
        TextView order_type;

        @Bind(R.id.order_price)
        TextView order_price;

        @Bind(R.id.order_state)
        TextView order_state;


        public ContentHolder(View itemView) {
            super(itemView);
        }

        /**
         * Reads everything from the entry's single order item.
         */
        @Override
        public void showView(int pos, final OrderBean item) {

            order_price.setText("￥" + item.getOrderItem().getTotalPrice());

            order_state.setText(item.getOrderItem().getStatusName());
            // With no trademark info, the business name is shown as the type and the name is
            // blanked, so a recycled row keeps no old name.
            if (BaseUtility.isNull(item.getOrderItem().getTmInfo())) {
                order_type.setText(item.getOrderItem().getBusinessName());
                name_tv.setText("");
            } else {
                // Order type "2" shows the info's domainname as the name and its name as the type.
                if (item.getOrderType().equals("2")) {
                    name_tv.setText(item.getOrderItem().getTmInfo().getString("domainname"));
                    order_type.setText(item.getOrderItem().getTmInfo().getString("name"));
                } else {
                    // A missing class or class "0" shows the business name alone. Otherwise the
                    // class is appended, e.g. business "Filing" with class "25" gives "Filing
                    // 类别：25".
                    if (BaseUtility.isNull(item.getOrderItem().getTmInfo().getString("class")) || item.getOrderItem().getTmInfo().getString("class").equals("0")) {
                        order_type.setText(item.getOrderItem().getBusinessName() + "");
                        name_tv.setText(item.getOrderItem().getTmInfo().getString("name"));
                    } else {
                        name_tv.setText(item.getOrderItem().getTmInfo().getString("name"));
                        order_type.setText(item.getOrderItem().getBusinessName() + " 类别：" + item.getOrderItem().getTmInfo().getString("class"));
                    }
                }

            }

        }
    }

    public class FooterHolder extends BaseViewHolder<OrderBean> {

        @Bind(R.id.order_time)
        TextView order_time;

        @Bind(R.id.all_price)
        TextView all_price;


        public FooterHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int pos, final OrderBean item) {
            // Concatenating with "" turns the payable value into text after the currency sign.
            all_price.setText("￥" + item.getPayable() + "");

            // An empty creation time clears the text, so a recycled footer does not show an old
            // time.
            if (BaseUtility.isNull(item.getCreated())) {
                order_time.setText("");
            } else {
                // created is treated as seconds and multiplied by 1000 before formatting. The null
                // pattern leaves the format to BaseUtility.millToTime.
                order_time.setText(BaseUtility.millToTime(Long.parseLong(item.getCreated()) * 1000, null));
            }
        }
    }

    public class MoreHolder extends BaseViewHolder<OrderBean> {

        @Bind(R.id.all_count)
        TextView all_count;


        public MoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int pos, final OrderBean item) {
            // allcount is turned into text by concatenation with "".
            all_count.setText(item.allcount + "");
        }
    }


    /**
     * Takes effect for rows bound after this call, because the handler is attached in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * item点击
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * item长按
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Null until a setter is called. onBindViewHolder checks it before attaching a click handler.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
}
