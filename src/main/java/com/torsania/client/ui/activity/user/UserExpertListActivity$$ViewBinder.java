/*
 * Generated ButterKnife binder for the followed-experts list screen. For each annotated view it
 * finds the view by resource ID, casts it to the field's declared type and stores it on the
 * activity, and it sends back-button clicks to the activity's onclick method. Every lookup is
 * required, so bind fails if the inflated layout lacks any of these IDs. unbind clears the six
 * view fields but leaves the click listener attached.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserExpertListActivity$$ViewBinder<T extends UserExpertListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.no_msg_tv, "field 'no_msg_tv'");
    target.no_msg_tv = finder.castView(view, R.id.no_msg_tv, "field 'no_msg_tv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.laoding_view, "field 'laoding_view'");
    target.laoding_view = finder.castView(view, R.id.laoding_view, "field 'laoding_view'");
    // Only a listener is attached here, because the back view has no field on the target.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.mPtrFrame = null;
    target.top_title = null;
    target.no_msg_tv = null;
    target.empty_view = null;
    target.laoding_view = null;
  }
}
