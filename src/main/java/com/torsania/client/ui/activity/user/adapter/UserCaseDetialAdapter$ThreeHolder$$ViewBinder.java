/*
 * Binds the name and value text views plus the two divider views of a ThreeHolder row, and clears
 * all four on unbind. After that, showView cannot run until the holder is bound again.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$ThreeHolder$$ViewBinder<T extends UserCaseDetialAdapter.ThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with the quoted field name if the id is absent.
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_value, "field 'item_value'");
    target.item_value = finder.castView(view, R.id.item_value, "field 'item_value'");
    // Dividers are plain View fields and are stored directly; only the text views need castView.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  @Override
  public void unbind(T target) {
    target.item_name = null;
    target.item_value = null;
    target.line1 = null;
    target.line2 = null;
  }
}
