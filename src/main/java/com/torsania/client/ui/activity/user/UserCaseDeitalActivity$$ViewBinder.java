/*
 * Wires the case-detail activity's views and clicks. bind looks up each required view by id,
 * stores four of them in the target's fields, and routes both title-bar buttons to the target's
 * onlick. unbind clears those four fields again.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserCaseDeitalActivity$$ViewBinder<T extends UserCaseDeitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so every id here must exist in
    // the bound layout. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    // view_lin is kept as a plain View, so it needs no cast.
    target.view_lin = view;
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap reaches onlick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topright, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on their views.
    target.listview = null;
    target.order_state = null;
    target.top_title = null;
    target.view_lin = null;
  }
}
