/*
 * Connects UserOrderCancelActivity to its layout. The title view and the reason input are stored
 * in the activity's fields. The back button and the submit button both send their clicks to the
 * single onclick method, which tells them apart by view id. unbind clears only the two fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserOrderCancelActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserOrderCancelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.yuanyin_edit, "field 'yuanyin_edit'");
    target.yuanyin_edit = finder.castView(view, R.id.yuanyin_edit, "field 'yuanyin_edit'");
    // Each button gets its own debouncing listener, so rapid repeat taps on one button are
    // suppressed before they reach onclick.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tijiao, "method 'onclick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.top_title = null;
    target.yuanyin_edit = null;
  }
}
