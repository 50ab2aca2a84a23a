/*
 * Binds the video set fragment's recycler view field through ButterKnife: bind finds the required
 * view by id in the source and casts it into the target, and unbind clears the field to null.
 */
package com.torsania.client.ui.activity.meeting.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class VideoSetFragment$$ViewBinder<T extends com.torsania.client.ui.activity.meeting.fragment.VideoSetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_meeting_video_set_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_meeting_video_set_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
