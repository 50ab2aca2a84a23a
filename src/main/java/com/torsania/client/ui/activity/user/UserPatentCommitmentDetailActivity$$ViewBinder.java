/*
 * Binds the activity's views and click handler: bind finds each required view in source, casts the
 * typed ones and stores them on target, and gives the topright and topback views debouncing click
 * listeners that both call target.onlick. unbind clears the same six fields afterwards.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserPatentCommitmentDetailActivity$$ViewBinder<T extends UserPatentCommitmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument to findRequiredView names the field or method the view serves; view2 and
    // view_lin are stored as plain View, so they skip castView.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    target.view_lin = view;
    // topright serves both a field and the click method, so it is cast, stored and given a
    // listener.
    view = finder.findRequiredView(source, R.id.topright, "field 'topright' and method 'onlick'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    // topback only gets the listener, so it has no field and unbind leaves it alone.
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
    // Only the fields are nulled; the listeners set in bind stay on their views.
    target.listview = null;
    target.order_state = null;
    target.top_title = null;
    target.view2 = null;
    target.view_lin = null;
    target.topright = null;
  }
}
