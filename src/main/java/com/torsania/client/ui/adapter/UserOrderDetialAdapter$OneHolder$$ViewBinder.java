/*
 * Binds a OneHolder's item_name text view by id from the given source, failing in findRequiredView
 * when the layout lacks that id. unbind nulls the field so the view is not kept.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$OneHolder$$ViewBinder<T extends UserOrderDetialAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
  }

  @Override public void unbind(T target) {
    target.item_name = null;
  }
}
