/*
 * Binds the one TextView of a OneHolder, found under R.id.item_name in the item view, and clears
 * that field in unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$OneHolder$$ViewBinder<T extends UserOrderDetialAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
  }

  /**
   * Clearing the field lets the holder release its view reference.
   */
  @Override public void unbind(T target) {
    target.item_name = null;
  }
}
