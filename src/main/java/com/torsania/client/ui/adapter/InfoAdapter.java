/*
 * Shows message rows of HomeMessageBran data, one item_info_item layout per row. Each ExpertHolder
 * fills a timestamp, title, body and read-state badge. It shows the line and chakan views only for
 * certain apptype values. setApptype must be called before rows are bound, since showView compares
 * apptype with equals.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.HomeMessageBran;

import java.util.List;

public class InfoAdapter extends BaseRecyclerAdapter {

    /**
     * Only "1" and "2" show line and chakan; other non-null values hide them.
     */
    private String apptype;

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public InfoAdapter(List<HomeMessageBran> list) {
        super(list);
    }

    @Override
    public BaseViewHolder  onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_info_item, parent, false);
        context=parent.getContext();
        return new ExpertHolder(itemView);
    }


    private Context context;
    public class ExpertHolder extends BaseViewHolder<HomeMessageBran> {

       @Bind(R.id.time)
       TextView time;
        @Bind(R.id.state)
        TextView state;

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.message)
        TextView message;

        @Bind(R.id.line)
        View line;

        @Bind(R.id.chakan)
        TextView chakan;


        public ExpertHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int position, HomeMessageBran data) {
             // created is read as seconds and scaled by 1000, so "60" becomes 60000 ms before it
             // is formatted as yyyy-MM-dd HH:mm.
             time.setText(BaseUtility.millToTime(Long.parseLong(data.getCreated())*1000,"yyyy-MM-dd HH:mm"));
             title.setText(data.getTitle());
             message.setText(data.getMessage());
            // An isRead of "0" gives the unread label on background five; any other value, such as
            // "1", gives the read label on background three.
            if(data.getIsRead().equals("0")){
                //未读
                state.setText("未读");
                state.setBackgroundResource(R.drawable.item_user_state_background_five);
            }else {
                state.setText("已读");
                state.setBackgroundResource(R.drawable.item_user_state_background_three);
            }

            if((apptype.equals("1") || apptype.equals("2")) ){
                line.setVisibility(View.VISIBLE);
                chakan.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
                chakan.setVisibility(View.GONE);
            }
        }
    }
}
