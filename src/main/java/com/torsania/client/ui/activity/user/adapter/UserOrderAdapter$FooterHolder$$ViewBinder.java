/*
 * Connects the total-price and order-time TextViews of an order footer-row holder to their views
 * by id, and clears them on unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderAdapter$FooterHolder$$ViewBinder<T extends UserOrderAdapter.FooterHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required by id and cast to TextView. The field name is passed so a
   * failure can be reported against it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.all_price, "field 'all_price'");
    target.all_price = (TextView) finder.castView(view, R.id.all_price, "field 'all_price'");
    view = (View) finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = (TextView) finder.castView(view, R.id.order_time, "field 'order_time'");
  }

  /**
   * Clears both fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.all_price = null;
    target.order_time = null;
  }
}
