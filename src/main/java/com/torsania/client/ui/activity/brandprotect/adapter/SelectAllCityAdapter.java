/*
 * Shows cities grouped by their sticky value, drawing a section header on the first row of each
 * run of equal values and a tick image for the selected flag. Each row's tag records whether it
 * starts the list, starts a new group or continues one, and its content description holds the
 * group value, so code that scrolls a header can read both from the views. Tapping a row flips
 * that city's selected flag, redraws every row and tells the SelectCityCallback. getLetterPosition
 * maps a group value to the first row holding it, for jumping to a section.
 */
package com.torsania.client.ui.activity.brandprotect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;
import com.torsania.client.ui.activity.brandprotect.model.SelectCityCallback;

import java.util.List;

public class SelectAllCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row tags set in onBindViewHolder: 1 for the first row, 2 for a row that opens a new group, 3
     * for a row inside a group.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private SelectCityCallback cityCallback;//选择城市回调
    private Context context;
    private List<CityModel> stickyExampleModels;

    public SelectCityCallback getCityCallback() {
        return cityCallback;
    }

    public void setCityCallback(SelectCityCallback cityCallback) {
        this.cityCallback = cityCallback;
    }

    public SelectAllCityAdapter(Context context, List<CityModel> recyclerViewModels) {
        this.context = context;
        // The caller's list is kept by reference, so flag changes made here show up in the
        // caller's models and the reverse.
        this.stickyExampleModels = recyclerViewModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout; header visibility is decided per row in onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_selectallcity, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) viewHolder;
            CityModel stickyExampleModel = stickyExampleModels.get(position);
            recyclerViewHolder.tvName.setText(stickyExampleModel.name);
            // The header logic compares with the previous row only, so groups come out contiguous
            // only if the list is ordered by sticky. For stickies A, A, B the tags are 1, 3, 2 and
            // headers show on rows 0 and 2.
            if (position == 0) {
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvStickyHeader.setText(stickyExampleModel.sticky);
                recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                // TextUtils.equals treats two nulls as equal, so a row with no group value that
                // follows another such row shows no header.
                if (!TextUtils.equals(stickyExampleModel.sticky, stickyExampleModels.get(position - 1).sticky)) {
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvStickyHeader.setText(stickyExampleModel.sticky);
                    recyclerViewHolder.itemView.setTag(HAS_STICKY_VIEW);
                } else {
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }

            // Both branches set an image because a recycled holder keeps the previous row's image.
            if (stickyExampleModel.selected) {
                recyclerViewHolder.selectimg.setImageResource(R.mipmap.torsania_baohu_select_yes);
            }else {
                recyclerViewHolder.selectimg.setImageResource(R.mipmap.torsania_baohu_select);
            }

            // keep the sticky header text on the item view
            recyclerViewHolder.itemView.setContentDescription(stickyExampleModel.sticky);

            recyclerViewHolder.selectitem_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is toggled on the model, then every row is rebound so the tick
                    // image follows, and updateUI(0) lets the owner refresh its totals.
                    if (stickyExampleModels.get(position).selected){
                        stickyExampleModels.get(position).selected=false;
                    }else {
                        stickyExampleModels.get(position).selected=true;
                    }

                    notifyDataSetChanged();
                    cityCallback.updateUI(0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stickyExampleModels == null ? 0 : stickyExampleModels.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStickyHeader;
        public TextView tvName;
        public ImageView selectimg;
        public LinearLayout selectitem_lin;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            selectimg = (ImageView) itemView.findViewById(R.id.selectimg);
            selectitem_lin = (LinearLayout) itemView.findViewById(R.id.selectitem_lin);
        }
    }

    /**
     * get position by sticky name
     */
    public int getLetterPosition(String letter) {
        // Linear scan that returns the first match, or -1 when no row carries that value. equals
        // is called on each row's sticky, so every model scanned needs a non-null one.
        for (int i = 0; i < stickyExampleModels.size(); i++) {
            if (stickyExampleModels.get(i).sticky.equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
