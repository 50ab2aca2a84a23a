/*
 * Connects the order-number and order-state TextViews of an order header-row holder to their views
 * by id, and clears them on unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderAdapter$HeaderHolder$$ViewBinder<T extends UserOrderAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up both views as required by id and casts each to TextView. The field names let a failed
   * lookup be reported against the right field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = (TextView) finder.castView(view, R.id.order_number, "field 'order_number'");
    view = (View) finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = (TextView) finder.castView(view, R.id.order_state, "field 'order_state'");
  }

  /**
   * Clears both fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.order_number = null;
    target.order_state = null;
  }
}
