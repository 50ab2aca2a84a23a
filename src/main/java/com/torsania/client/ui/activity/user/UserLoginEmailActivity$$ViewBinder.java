/*
 * Binds the login email screen. bind stores the email and title views in the target, then gives
 * the back button and the change button each a debounced listener. Both listeners forward the
 * clicked view to the same onclick method, which tells them apart by id. unbind clears the two
 * view fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserLoginEmailActivity$$ViewBinder<T extends UserLoginEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_email_tv, "field 'user_email_tv'");
    target.user_email_tv = finder.castView(view, R.id.user_email_tv, "field 'user_email_tv'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // Each findRequiredView fails with its quoted description when that id is missing from the
    // layout, so all four ids must be present.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.genghuan_tv, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the two view fields are cleared; nothing is done to the listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.user_email_tv = null;
    target.top_title = null;
  }
}
