/*
 * Binds the single name text view of a OneHolder row and clears it on unbind; a layout lacking the
 * id makes bind fail with an exception.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$OneHolder$$ViewBinder<T extends UserCaseDetialAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
  }

  @Override
  public void unbind(T target) {
    // After this, showView would find a null field until bind runs again.
    target.item_name = null;
  }
}
