/*
 * Connects a FeedbackActivity to its layout. bind looks up the title and content views by id,
 * casts them and stores them in the activity's fields. It then sends taps on the back and submit
 * views to the activity's onclick through a debouncing listener. unbind clears only the two
 * fields.
 */
package com.torsania.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain both topback and submit_tv.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The click listeners stay attached to their views; only the field references are dropped.
    target.top_title = null;
    target.content = null;
  }
}
