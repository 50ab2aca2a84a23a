/*
 * Provides expert rows for a RecyclerView backed by RequestData items. onCreateViewHolder inflates
 * the expert layout, stores the parent's context and returns an ExpertHolder. The holder's five
 * view fields are filled by its ViewBinder.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter {

    private Context context;

    public SearchAdapter(List<RequestData> list){
        super(list);
    }

    public class ExpertHolder extends BaseViewHolder<RequestData> {

        @Bind(R.id.userimage_img)
        ImageView userimage_img;//头像

        @Bind(R.id.username_tv)
        TextView username_tv;//名字

        @Bind(R.id.zhiwei_tv)
        TextView zhiwei_tv;//职位

        @Bind(R.id.jiashao_tv)
        TextView jiashao_tv;//简介

        @Bind(R.id.feiyong_tv)
        TextView feiyong_tv;//费用

        public ExpertHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int position, final RequestData item) {
        }

    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert, parent, false);
        context = parent.getContext();
        return new ExpertHolder(view);
    }

}
