/*
 * Binds the day info screen's recycler list and pull-to-refresh frame: bind finds each required
 * view by id and casts it into its field, and unbind nulls both. No click handlers are attached.
 */
package com.torsania.client.ui.activity.news;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DayInfoListActivity$$ViewBinder<T extends com.torsania.client.ui.activity.news.DayInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
  }

  /**
   * Clears the same two fields bind filled.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.mPtrFrame = null;
  }
}
