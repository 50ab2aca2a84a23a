/*
 * Binds the single LinearLayout field of a LineThreeHolder from R.id.linear in its item view and
 * clears it in unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$LineThreeHolder$$ViewBinder<T extends UserOrderDetialAdapter.LineThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the layout lacks R.id.linear, since the view is required.
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  @Override public void unbind(T target) {
    target.linear = null;
  }
}
