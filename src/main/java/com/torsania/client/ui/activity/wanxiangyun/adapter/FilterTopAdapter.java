/*
 * RecyclerView adapter for a row of filter options: each PatentFilterTop is shown by its name, in
 * the main app colour when selected and the title colour otherwise. onCreateViewHolder saves the
 * parent's context, which showView needs to resolve those colours.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;

import java.util.List;

public class FilterTopAdapter extends BaseRecyclerAdapter<PatentFilterTop> {
    /**
     * Set in onCreateViewHolder; showView reads it, so a holder must have been created before any
     * row is bound.
     */
    private Context context;

    public FilterTopAdapter(List<PatentFilterTop> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_patent_top_filter_item, parent, false);
        // Saved so ContextCompat.getColor in showView can resolve the colour resources.
        context = parent.getContext();
        return new MyHolder(v);
    }

    public class MyHolder extends BaseViewHolder<PatentFilterTop> {
        @Bind(R.id.view_patent_filter_top)
        TextView textView;

        public MyHolder(View v) {
            super(v);
        }

        @Override
        public void showView(int postion, final PatentFilterTop item) {
            textView.setText(item.getName());
            // Both branches set a colour, so a recycled row never keeps the highlight from an
            // option it showed before; changing the selection only takes effect once the row is
            // bound again.
            if (item.isSelect()){
                textView.setTextColor(ContextCompat.getColor(context,R.color.app_main_color));
            }else {
                textView.setTextColor(ContextCompat.getColor(context,R.color.app_title_main));
            }
        }
    }
}
