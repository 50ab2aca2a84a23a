/*
 * Binds the two text views a ThreeHolder shows, item_name and item_value, by looking each id up in
 * source and casting it to the field's type. A missing id fails in findRequiredView, and unbind
 * nulls both fields.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$ThreeHolder$$ViewBinder<T extends UserOrderDetialAdapter.ThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_value, "field 'item_value'");
    target.item_value = finder.castView(view, R.id.item_value, "field 'item_value'");
  }

  @Override public void unbind(T target) {
    target.item_name = null;
    target.item_value = null;
  }
}
