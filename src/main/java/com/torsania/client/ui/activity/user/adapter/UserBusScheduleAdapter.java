/*
 * Shows a list of ScheduleBean nodes as a vertical timeline on the item_yw_schedule layout.
 * onCreateViewHolder inflates the row and wraps it in a holder. The holder's showView writes the
 * node name, the end time, and an operator and result line. It uses the row's position in the
 * outer adapter's list to set the dot and the connector lines, and only the first row also shows
 * its result in the state view.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.ScheduleBean;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;

import java.util.List;

public class UserBusScheduleAdapter extends BaseRecyclerAdapter {
    private Context context;

    public UserBusScheduleAdapter(List<ScheduleBean> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yw_schedule, parent, false);
        context = parent.getContext();
        return new UserBusScheduleHolder(view);
    }

    public class UserBusScheduleHolder extends BaseViewHolder<ScheduleBean> {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.view_dian)
        View view_dian;
        @Bind(R.id.view_line1)
        View view_line1;
        @Bind(R.id.view_line2)
        View view_line2;

        public UserBusScheduleHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void showView(int position, ScheduleBean data) {

            name.setText(data.getNodesName());

            // The end time is read as seconds: it is parsed as a long and multiplied by 1000
            // before formatting, so 1500000000 becomes 1500000000000 milliseconds. A non-numeric
            // value makes parseLong throw NumberFormatException.
            if (BaseUtility.isNull(data.getEndTime())) {
                time.setText("");
            } else {
                time.setText(BaseUtility.millToTime(Long.parseLong(data.getEndTime()) * 1000L, ""));
            }
            // Only row 0 shows the state text and the first-row dot. A single-row list also hides
            // line2, because 0 is then the last index.
            if (position == 0) {
                view_line1.setVisibility(View.INVISIBLE);
                view_line2.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                state.setVisibility(View.VISIBLE);
                type.setText(data.getOperaterName() + ":" + data.getResultName());
                state.setText(data.getResultName());
                view_dian.setBackgroundResource(R.drawable.expert_zs_background2);
            } else {
                // The state view is set to GONE on other rows, so a recycled first-row view stops
                // showing it.
                state.setVisibility(View.GONE);
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                view_dian.setBackgroundResource(R.drawable.expert_zs_background3);
                type.setText(data.getOperaterName() + ":" + data.getResultName());
                // The last row overrides the settings above and hides only the lower connector.
                if (position == list.size() - 1) {
                    view_line1.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.INVISIBLE);
                }
            }

        }
    }
}
