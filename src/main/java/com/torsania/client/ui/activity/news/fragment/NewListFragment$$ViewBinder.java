/*
 * Binds the news list screen's views by id into the fragment: the auto-loading recycler, the
 * pull-to-refresh frame, the no-message text, the empty-state container and the loading indicator,
 * each found as a required view and cast to its field's type.
 */
package com.torsania.client.ui.activity.news.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewListFragment$$ViewBinder<T extends NewListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (AutoLoadRecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
    // The field name differs from the resource id here, and the description string names the field
    // so a missing view can be reported against it.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.no_msg_tv, "field 'no_msg_tv'");
    target.no_msg_tv = (TextView) finder.castView(view, R.id.no_msg_tv, "field 'no_msg_tv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (RelativeLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.laoding_view, "field 'laoding_view'");
    target.laoding_view = (AVLoadingIndicatorView) finder.castView(view, R.id.laoding_view, "field 'laoding_view'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound reference on unbind lets the fragment release views after its view
    // hierarchy is gone.
    target.listview = null;
    target.mPtrFrame = null;
    target.no_msg_tv = null;
    target.empty_view = null;
    target.laoding_view = null;
  }
}
