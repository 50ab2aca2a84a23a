/*
 * Recycler adapter that inflates one news row layout per holder and fills it from a NewsBean: the
 * title, a formatted date, and a divider that is hidden on the final row.
 */
package com.torsania.client.ui.activity.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.NewsBean;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.TimeUtils;

import java.util.List;

public class NewsInfoAdapter extends BaseRecyclerAdapter {
    private Context context;
    public NewsInfoAdapter(List<NewsBean> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_info, parent, false);
        context = parent.getContext();
        return new ExpertHolder(view);
    }

    public class ExpertHolder extends BaseViewHolder<NewsBean> {
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.news_time)
        TextView news_time;
        @Bind(R.id.news_title)
        TextView news_title;
        public ExpertHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int position, NewsBean item) {
               news_title.setText(item.getTitle());
            // Appending "000" to the date's decimal string gives the same number times 1000, e.g.
            // 1500000000 becomes 1500000000000, before it is formatted as year-month-day plus
            // weekday.
            news_time.setText(TimeUtils.getTimeStringByTimetamp(item.getDate()+"000","yyyy-MM-dd EEE"));
            // Compares against the shared adapter list, so with five items only position 4 hides
            // the divider; INVISIBLE keeps its space, and the else branch restores visibility on
            // recycled holders.
            if (position== list.size()-1){
                line1.setVisibility(View.INVISIBLE);
            }else{
                line1.setVisibility(View.VISIBLE);
            }
        }
    }
}
