/*
 * Builds an order filter screen as a RecyclerView of ScreenBean sections, where each section's
 * state field picks its row type. State 1 gives a title row, state 3 gives an empty row, and state
 * 2 or any other value gives a grid of options. Each grid is backed by a GirdAdapter over the
 * section's OrderTypeBean list. Tapping an option marks only that option selected and may report
 * through the OrderScreenCallback given to the constructor. It then refreshes the whole outer
 * list, so the grid is rebuilt with the new selection backgrounds. The two grid holders differ
 * only in what they report: state 2 sections send the tapped index, and the others send the
 * option's businessId.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.bean.OrderTypeBean;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.ScreenBean;
import com.torsania.client.custom.view.MyGridView;

import java.util.List;

public class OrderScreenAdapter extends RecyclerView.Adapter<BaseViewHolder<ScreenBean>> {
    /**
     * These are the view type codes returned by getItemViewType. onCreateViewHolder never compares
     * ITEM_FOUR, so that type falls to its final branch.
     */
    private final int ITEM_ONE = 1;
    private final int ITEM_TWO = 2;
    private final int ITEM_THREE = 3;
    private final int ITEM_FOUR = 4;
    /**
     * Holds the sections in display order. The reference is kept, so the select flags set by grid
     * taps are written into the caller's own beans.
     */
    private List<ScreenBean> list;
    private Context context;
    /**
     * Receives grid taps. It is called without a null check, so tapping an option whose callback
     * flag matches needs a non-null callback.
     */
    private OrderScreenCallback screenCallback;

    public OrderScreenAdapter(List<ScreenBean> list, OrderScreenCallback screenCallback) {
        this.list = list;
        this.screenCallback = screenCallback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps each view type to its layout and holder: ITEM_ONE to OneHolder, ITEM_TWO to TwoHolder,
     * ITEM_THREE to the empty FourHolder on item_screen_five, and anything else to ThreeHolder on
     * item_screen_three.
     */
    @Override
    public BaseViewHolder<ScreenBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == ITEM_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_one, parent, false);
            context = parent.getContext();
            holder = new OneHolder(view);
        } else if (viewType == ITEM_TWO) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_two, parent, false);
            context = parent.getContext();
            holder = new TwoHolder(view);
        } else if (viewType == ITEM_THREE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_five, parent, false);
            context = parent.getContext();
            holder = new FourHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_three, parent, false);
            context = parent.getContext();
            holder = new ThreeHolder(view);
        }

        return holder;
    }

    /**
     * Example: a bean with state 2 gives ITEM_TWO and so a TwoHolder. A bean with state 0 or 5
     * gives ITEM_FOUR and so a ThreeHolder.
     */
    @Override
    public int getItemViewType(int position) {
        ScreenBean bean = list.get(position);
        if (bean.state == 1) {
            return ITEM_ONE;
        } else if (bean.state == 2) {
            return ITEM_TWO;
        } else if (bean.state == 3) {
            return ITEM_THREE;
        } else {
            return ITEM_FOUR;

        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ScreenBean> holder, int position) {

        // No holder here reads the position argument; each draws only from the bean taken from
        // list.
        holder.showView(holder.getAdapterPosition(), list.get(position));
    }

    /**
     * Holder for state 3 sections. Its showView draws nothing, so the row shows only its inflated
     * layout.
     */
    public class FourHolder extends BaseViewHolder<ScreenBean> {

        public FourHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int position, ScreenBean item) {

        }
    }

    /**
     * Title row that shows the section's title text.
     */
    public class OneHolder extends BaseViewHolder<ScreenBean> {
        @Bind(R.id.name)
        TextView name;

        public OneHolder(View itemView) {
            super(itemView);


        }

        @Override
        public void showView(int position, ScreenBean item) {
            name.setText(item.title);


        }
    }

    public class TwoHolder extends BaseViewHolder<ScreenBean> {
        @Bind(R.id.gridview)
        MyGridView gridview;

        public TwoHolder(View itemView) {
            super(itemView);


        }

        @Override
        public void showView(int position, final ScreenBean item) {
            // A new GirdAdapter over the section's own option list is set on every bind, so the
            // grid always reflects the current select flags.
            gridview.setAdapter(new GirdAdapter(item.list));
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int gridposition, long id) {
                    for (int i = 0; i < item.list.size(); i++) {//只选中被点击的一项，其余改为未选中
                        // Example: tapping index 1 of three options leaves the select flags as 0,
                        // 1, 0.
                        if (gridposition == i) {
                            item.list.get(i).select = 1;
                        } else {
                            item.list.get(i).select = 0;
                        }
                    }
                    if (item.list.get(gridposition).callback == 1) {//如果 回调标记=1

                        screenCallback.callback(gridposition);//调用回调
                    }
                    // The grid adapter itself is not notified of the flag change. Refreshing the
                    // outer adapter rebinds this row with a new GirdAdapter, and that is what
                    // redraws the selection.
                    notifyDataSetChanged();
                }
            });


        }
    }

    /**
     * Grid row for sections whose state is not 1, 2 or 3. Unlike TwoHolder, it reports the tapped
     * option's businessId, and only for options whose callback flag is 2.
     */
    public class ThreeHolder extends BaseViewHolder<ScreenBean> {
        @Bind(R.id.gridview)
        MyGridView gridview;

        public ThreeHolder(View itemView) {
            super(itemView);


        }

        @Override
        public void showView(int position, final ScreenBean item) {
            gridview.setAdapter(new GirdAdapter(item.list));
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int gridposition, long id) {
                    for (int i = 0; i < item.list.size(); i++) {//只选中被点击的一项，其余改为未选中
                        if (gridposition == i) {
                            item.list.get(i).select = 1;
                        } else {
                            item.list.get(i).select = 0;
                        }
                    }
                    if (item.list.get(gridposition).callback == 2) {//回调标记=2：回调该项的businessId
                        //调用回调接口
                        screenCallback.callback(item.list.get(gridposition).getBusinessId());
                    }
                    // This refresh is needed here for the same reason as in TwoHolder: it is what
                    // makes the new select flags visible.
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * List-style adapter for one section's options. It recycles cells through a GirdHolder stored
     * as the view tag, and it uses the position as the item id.
     */
    class GirdAdapter extends BaseAdapter {

        private List<OrderTypeBean> list;

        GirdAdapter(List<OrderTypeBean> list) {
            this.list = list;

        }



        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GirdHolder girdHolder = null;
            // A new cell is inflated and bound once. A reused cell takes its holder from the tag,
            // so any convertView passed back must have been made by this method.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_grid_item, null);
                girdHolder = new GirdHolder();
                ButterKnife.bind(girdHolder, convertView);
                convertView.setTag(girdHolder);
            } else {
                girdHolder = (GirdHolder) convertView.getTag();
            }
            // A blank business name hides the cell text. Visibility is set in both branches, so a
            // recycled cell that was hidden becomes visible again.
            if (BaseUtility.isNull(list.get(position).getBusinessName())) {
                girdHolder.name.setVisibility(View.GONE);
            } else {
                girdHolder.name.setVisibility(View.VISIBLE);
            }
            girdHolder.name.setText(list.get(position).getBusinessName());

            // Any select value other than 0 draws the selected background.
            if (list.get(position).select == 0) {
                girdHolder.name.setBackgroundResource(R.mipmap.cf_order_screen_noselect);

            } else {
                girdHolder.name.setBackgroundResource(R.mipmap.cf_order_screen_selected);

            }
            return convertView;
        }


        @Override
        public Object getItem(int position) {

            return list.get(position);
        }

        @Override
        public int getCount() {

            return list.size();
        }

        /**
         * Holds the cell's text view, which ButterKnife.bind fills in getView.
         */
        class GirdHolder {
            @Bind(R.id.name)
            TextView name;

        }
    }

}
