/*
 * Binds the five views an ElevenHolder row uses (the image, name and count views plus two divider
 * views) and clears them on unbind. showView depends on all five being set.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$ElevenHolder$$ViewBinder<T extends UserCaseDetialAdapter.ElevenHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, makes bind fail with an exception that names the
    // field.
    view = finder.findRequiredView(source, R.id.file_type, "field 'file_type'");
    target.file_type = finder.castView(view, R.id.file_type, "field 'file_type'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_count, "field 'item_count'");
    target.item_count = finder.castView(view, R.id.item_count, "field 'item_count'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // The dividers are declared as plain View, so they are stored without a castView step.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  @Override
  public void unbind(T target) {
    target.file_type = null;
    target.item_name = null;
    target.item_count = null;
    target.line1 = null;
    target.line2 = null;
  }
}
