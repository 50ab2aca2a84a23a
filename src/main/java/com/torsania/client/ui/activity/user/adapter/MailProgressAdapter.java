/*
 * Shows a list of UserMailRecord entries as a vertical timeline, with one item_yw_schedule row per
 * record. onCreateViewHolder inflates the row and wraps it in a holder. The holder's showView
 * writes the status and the time text. It then uses the row's position in the outer adapter's list
 * to set the dot background and the upper and lower connector lines. This gives the first row its
 * own dot and no line above it, and gives the last row no line below it.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.UserMailRecord;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;

import java.util.List;

public class MailProgressAdapter extends BaseRecyclerAdapter {
    private Context context;

    public MailProgressAdapter(List<UserMailRecord> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yw_schedule, parent, false);
        context = parent.getContext();
        return new UserBusScheduleHolder(view);
    }

    public class UserBusScheduleHolder extends BaseViewHolder<UserMailRecord> {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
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
        public void showView(int position, UserMailRecord data) {

            // The name view shows the record's status text.
            name.setText(data.getStatus());

            // An empty time, as judged by BaseUtility.isNull, sets the text to "", so a recycled
            // row does not keep the previous record's time.
            if (BaseUtility.isNull(data.getTime())) {
                time.setText("");
            } else {
                time.setText(data.getTime());
            }
            // Example: with three records, row 0 hides line1 and shows line2, row 1 shows both,
            // and row 2 shows line1 and hides line2. A single record hides both lines, because 0
            // is then also the last index.
            if (position == 0) {
                view_line1.setVisibility(View.INVISIBLE);
                view_line2.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);

                view_dian.setBackgroundResource(R.drawable.expert_zs_background2);
            } else {
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                view_dian.setBackgroundResource(R.drawable.expert_zs_background3);
                // The last row overrides the both-visible setting above and hides only the lower
                // line.
                if (position == list.size() - 1) {
                    view_line1.setVisibility(View.VISIBLE);
                    view_line2.setVisibility(View.INVISIBLE);
                }
            }

        }
    }
}
