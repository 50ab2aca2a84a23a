/*
 * RecyclerView adapter that shows one image per string in its list, using each string as the image
 * source for a SyncImageView. onCreateViewHolder inflates the row layout and saves the parent's
 * context, and showView loads the image for the row's item.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;

import custom.widgets.image.SyncImageView;

import java.util.List;

public class FigureAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    public FigureAdapter(List<String> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_wxy_figure_item, parent, false);
        // Stores the parent's context on the adapter; the holder code shown here does not read it.
        context=parent.getContext();
        return new MyHolder(v);
    }

    public class MyHolder extends BaseViewHolder<String> {
        @Bind(R.id.view_wxy_figure_item_img)
        SyncImageView img;
        public MyHolder(View v) {
            super(v);
        }

        @Override
        public void showView(int postion, final String item) {
            // Starts loading the item's image, passing one mipmap for the loading state and
            // another for the error state, so a recycled row does not keep showing the previous
            // image.
            img.displayImage(item,R.mipmap.img_patent_loading,R.mipmap.img_patent_loading_error);
        }
    }
}
