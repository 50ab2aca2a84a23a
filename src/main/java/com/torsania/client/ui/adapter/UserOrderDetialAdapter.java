/*
 * Shows an order's detail rows in a RecyclerView, picking one of seven row layouts for each item
 * from its state value. getItemViewType turns state into a view type, onCreateViewHolder inflates
 * the matching layout into a holder, and onBindViewHolder hands the item to that holder's
 * showView. The adapter works on the list it is given, so addList also grows the caller's list.
 * The context field is refreshed on every inflation and read by ThreeHolder.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderDetailBean;

import java.util.ArrayList;

public class UserOrderDetialAdapter extends RecyclerView.Adapter<BaseViewHolder<OrderDetailBean>> {

    /**
     * Set from the parent view in every onCreateViewHolder branch. ThreeHolder reads it, which
     * works because a holder is bound only after it was created there.
     */
    private Context context;
    /**
     * View type codes: 1 to 6 equal the state values that select them, and 7 is the type for any
     * other state.
     */
    private int ITEM_ONE = 1;
    private int ITEM_TWO = 2;
    private int ITEM_THREE = 3;
    private int ITEM_FOUR = 4;
    private int ITEM_LINE1 = 5;
    private int ITEM_LINE2 = 6;
    private int ITEM_LINE3 = 7;
    ArrayList<OrderDetailBean> list = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show in the adapter.
     * A null list makes getItemCount throw.
     */
    public UserOrderDetialAdapter(ArrayList<OrderDetailBean> data) {
        list = data;
    }

    /**
     * Appends to the shared list and redraws every row with notifyDataSetChanged, since no range
     * of changed positions is reported.
     */
    public void addList(ArrayList<OrderDetailBean> todoList) {
        list.addAll(todoList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public BaseViewHolder<OrderDetailBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder httpViewHolder = null;
        if (viewType == ITEM_ONE) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_one, parent, false);
            context = parent.getContext();
            httpViewHolder = new OneHolder(view);
        } else if (viewType == ITEM_TWO) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_two, parent, false);
            context = parent.getContext();
            httpViewHolder = new TwoHolder(view);
        } else if (viewType == ITEM_THREE) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_three, parent, false);
            context = parent.getContext();
            httpViewHolder = new ThreeHolder(view);
        } else if (viewType == ITEM_FOUR) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_four, parent, false);
            context = parent.getContext();
            httpViewHolder = new FourHolder(view);
        } else if (viewType == ITEM_LINE1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_line1, parent, false);
            context = parent.getContext();
            httpViewHolder = new LineOneHolder(view);
        } else if (viewType == ITEM_LINE2) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_line2, parent, false);
            context = parent.getContext();
            httpViewHolder = new LineTwoHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_line3, parent, false);
            context = parent.getContext();
            httpViewHolder = new LineThreeHolder(view);
        }
        return httpViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderDetailBean> holder, int position) {
        // The row data comes from the bind position, while showView gets getAdapterPosition; the
        // holders shown ignore that argument.
        holder.showView(holder.getAdapterPosition(), list.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Maps state 1 to 6 to the type of the same number and any other state to ITEM_LINE3. For
        // example, state 9 gives 7 and so the line3 layout, and so does state 0.
        return list.get(position).state == 1 ? ITEM_ONE : list.get(position).state == 2 ? ITEM_TWO
                : list.get(position).state == 3 ? ITEM_THREE : list.get(position).state == 4
                ? ITEM_FOUR : list.get(position).state == 5 ? ITEM_LINE1
                : list.get(position).state == 6 ? ITEM_LINE2 : ITEM_LINE3;
    }


    /**
     * Row of view type 1, showing only the item's name.
     */
    public class OneHolder extends BaseViewHolder<OrderDetailBean> {
        @Bind(R.id.item_name)
        TextView item_name;


        public OneHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bra) {
            item_name.setText(bra.name);
        }


    }

    /**
     * Row of view type 2, with name, type, order state and price texts plus an optional image.
     */
    public class TwoHolder extends BaseViewHolder<OrderDetailBean> {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.rightimage)
        ImageView rightimage;

        public TwoHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bra) {
            name.setText(bra.name);
            type.setText(bra.type);
            state.setText(bra.orderstate);
            price.setText(bra.price);
            // A rightimage of 0 hides the image with GONE and any other value shows it. Setting
            // visibility in both branches stops a reused holder from keeping the last row's state.
            if (bra.rightimage == 0) {
                rightimage.setVisibility(View.GONE);
            } else {
                rightimage.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Row of view type 3: itemname as the label and name as the value, with an optional drawable
     * at the value's right.
     */
    public class ThreeHolder extends BaseViewHolder<OrderDetailBean> {
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_value)
        TextView item_value;

        public ThreeHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bra) {
            item_name.setText(bra.itemname);
            item_value.setText(bra.name);
            // A non-zero rightimage adds the cf_user_case_right icon through BaseUtility, using
            // the adapter's context.
            if (bra.rightimage != 0) {
                BaseUtility.chanegeDrawableRight(context, R.mipmap.cf_user_case_right, item_value);
            } else {
                // getCompoundDrawables returns left, top, right and bottom. Nulling only the right
                // slot removes an icon left over from an earlier row and keeps the other three.
                android.graphics.drawable.Drawable[] drawables = item_value.getCompoundDrawables();
                item_value.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            }
        }

    }


    /**
     * Row of view type 4: a file icon taken from the image resource id, plus name and count texts.
     */
    public class FourHolder extends BaseViewHolder<OrderDetailBean> {
        @Bind(R.id.file_type)
        ImageView file_type;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_count)
        TextView item_count;

        public FourHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bra) {
            file_type.setImageResource(bra.image);
            item_name.setText(bra.name);
            item_count.setText(bra.count);
        }

    }

    /**
     * Row of view type 5, shown as inflated; showView changes nothing.
     */
    public class LineOneHolder extends BaseViewHolder<OrderDetailBean> {
        public LineOneHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bra) {
        }
    }

    public class LineTwoHolder extends BaseViewHolder<OrderDetailBean> {
        public LineTwoHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bra) {
        }
    }

    /**
     * Row of view type 7 and of every unmatched state. It holds the linear container, but showView
     * leaves it as inflated.
     */
    public class LineThreeHolder extends BaseViewHolder<OrderDetailBean> {
        @Bind(R.id.linear)
        LinearLayout linear;

        public LineThreeHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bra) {
        }
    }

}
