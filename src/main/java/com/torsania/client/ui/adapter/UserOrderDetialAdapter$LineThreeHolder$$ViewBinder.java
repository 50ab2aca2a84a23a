/*
 * Binds the linear layout of a LineThreeHolder by its id from the item view, failing in
 * findRequiredView if the id is absent. unbind sets the field back to null.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$LineThreeHolder$$ViewBinder<T extends UserOrderDetialAdapter.LineThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  @Override public void unbind(T target) {
    target.linear = null;
  }
}
