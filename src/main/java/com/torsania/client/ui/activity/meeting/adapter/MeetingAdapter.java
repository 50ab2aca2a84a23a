/*
 * Shows meetings as rows of a recycler list, one MeetingBean per row. onCreateViewHolder inflates
 * the row layout and keeps its context. ExpertHolder.showView then fills in the cover image,
 * title, start time and status. It also picks the status badge background and whether the live and
 * enrolled markers show, based on the bean's string fields.
 */
package com.torsania.client.ui.activity.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.appsdk.advancedimageview.AdvancedImageView;
import com.torsania.client.R;
import com.torsania.client.base.bean.MeetingBean;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TimeUtils;

import java.util.List;

public class MeetingAdapter extends BaseRecyclerAdapter {
    private Context context;

    public MeetingAdapter(List<MeetingBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_list, parent, false);
        context = parent.getContext();
        return new ExpertHolder(view);
    }

    public class ExpertHolder extends BaseViewHolder<MeetingBean> {
        @Bind(R.id.meetingimg)
        AdvancedImageView meetingimg;
        @Bind(R.id.meetingstate)
        TextView meetingstate;
        @Bind(R.id.livestate)
        TextView livestate;
        @Bind(R.id.meetingname)
        TextView meetingname;
        @Bind(R.id.meetingtime)
        TextView meetingtime;
        @Bind(R.id.yihbaoming_img)
        ImageView yihbaoming_img;

        public ExpertHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int position, MeetingBean item) {
            BaseUtility.ImageLoadler(meetingimg, item.getCover(), BaseUtility.getDisplayImageOptions(R.mipmap.cf_moren_image));
            meetingname.setText(item.getTitle());
            // The raw start_time is set first so it stays on screen when the parse below throws.
            meetingtime.setText(item.getStart_time());
            try {
                // start_time is read as seconds and scaled to milliseconds, e.g. "60" becomes
                // 60000; the pattern also adds the weekday name.
                meetingtime.setText(TimeUtils.getTimeStringByTimetamp(Long.parseLong(item.getStart_time()) * 1000L, "yyyy-MM-dd HH:mm:ss EEE"));
            } catch (Exception e) {
            }
            meetingstate.setText(item.getStatus());
            // Reset on every bind because rows are recycled; only the in-progress case below shows
            // it again.
            livestate.setVisibility(View.GONE);
            // An enter value of "0" hides the enrolled marker; any other value shows it.
            if (item.getEnter().equals("0")) {
                yihbaoming_img.setVisibility(View.GONE);
            } else {
                yihbaoming_img.setVisibility(View.VISIBLE);
            }
            // The status text picks the badge: registration open uses background2 and meeting in
            // progress uses background1, while registration closed and meeting ended both use
            // background3.
            switch (item.getStatus()) {
                case "报名中":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background2);
                    break;
                case "报名已结束":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background3);
                    break;
                case "会议进行中":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background1);
                    // The live marker appears only for an in-progress meeting whose live flag is
                    // not "0".
                    if (!item.getLive().equals("0")) {
                        livestate.setVisibility(View.VISIBLE);
                    }
                    break;
                case "会议结束":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background3);
                    break;
            }
        }
    }
}
