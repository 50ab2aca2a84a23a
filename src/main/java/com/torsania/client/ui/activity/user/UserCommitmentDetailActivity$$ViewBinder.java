/*
 * Connects the activity's annotated fields to the views found by id in the given source, and sends
 * clicks on the top-right and back views to the activity's onlick handler. unbind clears those
 * fields again. bind must run before the activity reads any bound field.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserCommitmentDetailActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserCommitmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1, view2 and view_lin are plain View fields, so they are stored without a cast.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    target.view_lin = view;
    view = finder.findRequiredView(source, R.id.topright, "field 'topright' and method 'onlick'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call onlick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    // topback has no field, only a listener, so unbind has nothing to clear for it.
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
    // Clearing the fields drops the activity's references to the views. The click listeners set in
    // bind are left on the views.
    target.listview = null;
    target.order_state = null;
    target.top_title = null;
    target.view1 = null;
    target.view2 = null;
    target.view_lin = null;
    target.topright = null;
  }
}
