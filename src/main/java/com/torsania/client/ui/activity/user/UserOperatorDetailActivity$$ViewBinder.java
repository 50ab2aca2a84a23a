/*
 * Connects UserOperatorDetailActivity to its layout. bind looks up the list and title views in
 * source and stores them in the activity's fields, and sends taps on the back button to onlick.
 * unbind clears the two fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserOperatorDetailActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserOperatorDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // The back button has no field; it is looked up only to attach a listener, and
    // findRequiredView fails if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onlick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
  }
}
