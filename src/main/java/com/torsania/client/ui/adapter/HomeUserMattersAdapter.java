/*
 * Supplies RequestData rows to a list through BaseRecyclerAdapter, inflating item_home_list for
 * each row and wrapping it in a MattersHolder. The holder's eight text views are bound to the
 * layout, but showView writes nothing to them, so each row shows the layout's own content.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;

import java.util.List;

public class HomeUserMattersAdapter extends BaseRecyclerAdapter<RequestData> {

    private Context context;
    public HomeUserMattersAdapter(List<RequestData> list) {
        super(list);
    }

    /**
     * Inflates against the parent for its layout params without attaching, and keeps the parent's
     * context.
     */
    @Override
    public BaseViewHolder  onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_list, parent, false);
        context=parent.getContext();
        return new MattersHolder(itemView);
    }


    public class MattersHolder extends BaseViewHolder<RequestData> {

        @Bind(R.id.title_tv)
        TextView title_tv;

        @Bind(R.id.state_tv)
        TextView state_tv;

        @Bind(R.id.message_tv)
        TextView message_tv;

        @Bind(R.id.leibie_tv)
        TextView leibie_tv;

        @Bind(R.id.time_tv)
        TextView time_tv;

        @Bind(R.id.jinzhan)
        TextView jinzhan;

        @Bind(R.id.jinzhan_message_tv)
        TextView jinzhan_message_tv;

        @Bind(R.id.jz_time_tv)
        TextView jz_time_tv;
        public MattersHolder(View itemView) {
            super(itemView);
        }

        /**
         * Leaves the views as inflated, whatever data is passed.
         */
        @Override
        public void showView(int position, RequestData data) {

        }
    }
}
