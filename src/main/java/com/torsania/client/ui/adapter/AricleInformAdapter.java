/*
 * Adapter over RequestData items whose rows inflate item_article_inform. The holder's showView
 * sets nothing, so each row shows the layout exactly as inflated, while onCreateViewHolder records
 * the parent's Context in a field on every call.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsania.client.R;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;

import java.util.List;

public class AricleInformAdapter extends BaseRecyclerAdapter {
    private Context context;
    public AricleInformAdapter(List<RequestData> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_inform, parent, false);
        context = parent.getContext();
        return new ExpertHolder(view);
    }

    public class ExpertHolder extends BaseViewHolder<RequestData> {


        public ExpertHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void showView(int position, RequestData o) {


        }

    }

}
