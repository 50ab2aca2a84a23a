/*
 * Finds the name and value TextViews of a ThreeHolder by id in its item view, stores them in
 * item_name and item_value, and nulls both in unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$ThreeHolder$$ViewBinder<T extends UserOrderDetialAdapter.ThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    // Both ids are required; binding throws if either is missing from the layout.
    view = finder.findRequiredView(source, R.id.item_value, "field 'item_value'");
    target.item_value = finder.castView(view, R.id.item_value, "field 'item_value'");
  }

  @Override public void unbind(T target) {
    target.item_name = null;
    target.item_value = null;
  }
}
