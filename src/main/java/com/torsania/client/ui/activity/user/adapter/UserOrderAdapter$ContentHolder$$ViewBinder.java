/*
 * Connects the four TextView fields of an order content-row holder to their views by id, and
 * clears them again on unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderAdapter$ContentHolder$$ViewBinder<T extends UserOrderAdapter.ContentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each required view under source by id, then casts it to TextView and stores it on
   * target. The field name passed with each id lets the Finder say which field is missing or has
   * the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = (TextView) finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = (View) finder.findRequiredView(source, R.id.order_price, "field 'order_price'");
    target.order_price = (TextView) finder.castView(view, R.id.order_price, "field 'order_price'");
    view = (View) finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = (TextView) finder.castView(view, R.id.order_state, "field 'order_state'");
    view = (View) finder.findRequiredView(source, R.id.order_type, "field 'order_type'");
    target.order_type = (TextView) finder.castView(view, R.id.order_type, "field 'order_type'");
  }

  /**
   * Nulls every field set in bind, so the holder drops its references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.name_tv = null;
    target.order_price = null;
    target.order_state = null;
    target.order_type = null;
  }
}
