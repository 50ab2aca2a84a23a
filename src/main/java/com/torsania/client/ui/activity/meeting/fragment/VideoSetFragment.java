/*
 * Lists meeting record videos in a vertical RecyclerView and tracks which one is selected. setList
 * adds the given videos to recordVideoList, which the adapter displays, marking the first one
 * selected. A tap clears every flag, marks the tapped item, reports it to the optional
 * OnSelectVideoListener, refreshes the list and logs a statistics event.
 */
package com.torsania.client.ui.activity.meeting.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.meeting.MeetingRecordVideo;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.utils.DensityUtil;
import com.torsania.client.ui.activity.meeting.adapter.VideoRecordAdapter;
import com.torsania.client.ui.customui.DecorationSpaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频集锦
 */
public class VideoSetFragment extends BaseFragment {
    @Bind(R.id.fragment_meeting_video_set_recyclerview)
    RecyclerView recyclerView;
    private VideoRecordAdapter videoRecordAdapter;
    /**
     * The same list object is handed to the adapter in initView, so items added by setList are the
     * adapter's data.
     */
    private List<MeetingRecordVideo> recordVideoList = new ArrayList<MeetingRecordVideo>();
    private OnSelectVideoListener onSelectVideoListener = null;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_meeting_video_set;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initView(@NonNull View rootView, @NonNull Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Spacing of 12 dp converted to pixels for each of the three gap values.
        recyclerView.addItemDecoration(new DecorationSpaceItem(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getActivity(), 12), DensityUtil.dip2px(getActivity(), 12), DensityUtil.dip2px(getActivity(), 12)));
        videoRecordAdapter = new VideoRecordAdapter(recordVideoList);
        recyclerView.setAdapter(videoRecordAdapter);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        videoRecordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MeetingRecordVideo>() {
            @Override
            public void onItemClick(View v, int position, MeetingRecordVideo item) {
                // Every item is cleared before the tapped one is set, so after a tap only that
                // position is selected.
                for (int i = 0; i < recordVideoList.size(); i++) {
                    recordVideoList.get(i).setSelect(false);
                }
                recordVideoList.get(position).setSelect(true);
                if (onSelectVideoListener != null) {
                    onSelectVideoListener.onSelect(position, item);
                }
                // Redraws all rows so both the old and the new selection update.
                videoRecordAdapter.notifyDataSetChanged();
                //统计
                DataStatisticsUtils.getInstance(getActivity()).clickActivity("2010006");
            }
        });
    }

    public void setList(List<MeetingRecordVideo> list) {
        // The list must hold at least one item, since its first video is marked selected before
        // the copy; items are appended, not replacing what was there.
        list.get(0).setSelect(true);
        recordVideoList.addAll(list);
    }

    public void setOnSelectVideoListener(OnSelectVideoListener onSelectVideoListener) {
        this.onSelectVideoListener = onSelectVideoListener;
    }

    /**
     * Receives the tapped position and its video after the selection flags have changed.
     */
    public interface OnSelectVideoListener {
        void onSelect(int position, MeetingRecordVideo meetingRecordVideo);
    }
}
