/*
 * Lists a meeting's recorded video clips, one MeetingRecordVideo per row, naming each clip by its
 * ordinal and highlighting the selected one. onCreateViewHolder inflates the row and stores its
 * context. MyHolder.showView then needs that context for image loading and color lookup.
 */
package com.torsania.client.ui.activity.meeting.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.meeting.MeetingRecordVideo;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.NumChineseUtils;
import com.torsania.client.base.utils.TimeUtils;

import java.util.List;

public class VideoRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Set in onCreateViewHolder; showView relies on it, which holds because a holder is created
     * before it is bound.
     */
    private Context context;

    public VideoRecordAdapter(List<MeetingRecordVideo> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_record_item, parent, false);
        context = parent.getContext();
        return new MyHolder(view);
    }

    public class MyHolder extends BaseViewHolder<MeetingRecordVideo> {
        @Bind(R.id.view_video_record_item_img)
        ImageView syncImageView;

        @Bind(R.id.view_video_record_item_time)
        TextView tvTime;
        @Bind(R.id.view_video_record_item_name)
        TextView tvName;
        @Bind(R.id.view_video_record_item_hint)
        TextView tvHint;


        public MyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int position, MeetingRecordVideo item) {
            ImageUtils.showFilletImage(context, syncImageView, item.getSnapshot(), R.mipmap.cf_moren_image, 5);
            // Duration is parsed as seconds, and the cast to long happens before the multiply, so
            // fractions drop, e.g. "12.7" becomes 12000 ms.
            tvTime.setText(TimeUtils.formatTime((long) Double.parseDouble(item.getDuration()) * 1000));
            // The ordinal counts from one: position 0 passes 1 to numberToChinese for the first
            // clip's label.
            tvName.setText("第" + NumChineseUtils.numberToChinese(position+1) + "段视频");
            if (item.isSelect()) {
                tvHint.setVisibility(View.VISIBLE);
                tvName.setTextColor(ContextCompat.getColor(context,R.color.app_main_color));
            } else {
                // INVISIBLE rather than GONE keeps the hint's space, so rows keep the same layout
                // whether selected or not.
                tvHint.setVisibility(View.INVISIBLE);
                tvName.setTextColor(ContextCompat.getColor(context,R.color.app_title_main));
            }
        }
    }
}
