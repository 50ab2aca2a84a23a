/*
 * Wires the first password-change screen's views to its fields. Three views share the screen's
 * single onclick handler, which tells them apart by view id.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserUpdatePasswordOneActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserUpdatePasswordOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.userpw_et, "field 'userpw_et'");
    target.userpw_et = finder.castView(view, R.id.userpw_et, "field 'userpw_et'");
    // show_hidden_pw_img is both a bound field and a click target, so the one found view is cast
    // into the field and also given the listener.
    view = finder.findRequiredView(source, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img' and method 'onclick'");
    target.show_hidden_pw_img = finder.castView(view, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    // The back and submit buttons have listeners but no fields.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onclick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the three field references are cleared. The listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.top_title = null;
    target.userpw_et = null;
    target.show_hidden_pw_img = null;
  }
}
