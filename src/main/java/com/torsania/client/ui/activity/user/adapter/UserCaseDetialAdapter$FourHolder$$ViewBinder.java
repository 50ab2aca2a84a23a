/*
 * Binds the image, count and name views that FourHolder.showView fills and whose image it makes
 * clickable, and nulls them again on unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$FourHolder$$ViewBinder<T extends UserCaseDetialAdapter.FourHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name in the description string appears in the exception thrown when the id is
    // missing or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.file_type, "field 'file_type'");
    target.file_type = finder.castView(view, R.id.file_type, "field 'file_type'");
    view = finder.findRequiredView(source, R.id.item_count, "field 'item_count'");
    target.item_count = finder.castView(view, R.id.item_count, "field 'item_count'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
  }

  @Override
  public void unbind(T target) {
    target.file_type = null;
    target.item_count = null;
    target.item_name = null;
  }
}
