/*
 * Connects the count TextView of an order "more" row holder to its view by id, and clears it on
 * unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderAdapter$MoreHolder$$ViewBinder<T extends UserOrderAdapter.MoreHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds the all_count view as required and casts it to TextView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.all_count, "field 'all_count'");
    target.all_count = (TextView) finder.castView(view, R.id.all_count, "field 'all_count'");
  }

  /**
   * Clears the one field that bind set.
   */
  @Override
  public void unbind(T target) {
    target.all_count = null;
  }
}
