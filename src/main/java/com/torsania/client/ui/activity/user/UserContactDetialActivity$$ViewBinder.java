/*
 * Wires the activity's annotated views and its back button at bind time. It takes each required
 * view from the source and stores it on the target. Unbind clears the two view fields afterward.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserContactDetialActivity$$ViewBinder<T extends UserContactDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // Clicks on the back view are forwarded to the target's onlick, and the debouncing listener
    // suppresses repeated clicks in quick succession.
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
  }
}
