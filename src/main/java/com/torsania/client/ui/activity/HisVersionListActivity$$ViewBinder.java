/*
 * Connects a HisVersionListActivity to its layout. bind stores the list view and the title view in
 * the activity's fields. It sends taps on topback to onclick through a debouncing listener, which
 * drops rapid repeated taps. unbind nulls the two fields but leaves the listener set.
 */
package com.torsania.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class HisVersionListActivity$$ViewBinder<T extends HisVersionListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listvieww, "field 'listvieww'");
    target.listvieww = finder.castView(view, R.id.listvieww, "field 'listvieww'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listvieww = null;
    target.top_title = null;
  }
}
