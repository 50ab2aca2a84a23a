/*
 * Fills the four view fields of a FourHolder by looking each resource id up in the item view, and
 * nulls them all in unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$FourHolder$$ViewBinder<T extends UserOrderDetialAdapter.FourHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.file_type, "field 'file_type'");
    target.file_type = finder.castView(view, R.id.file_type, "field 'file_type'");
    view = finder.findRequiredView(source, R.id.item_count, "field 'item_count'");
    target.item_count = finder.castView(view, R.id.item_count, "field 'item_count'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    // castView converts the found view to the field's declared type, here ImageView for right_img;
    // a view of another type makes the bind fail.
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_img'");
    target.right_img = finder.castView(view, R.id.right_img, "field 'right_img'");
  }

  /**
   * Must clear the same fields bind set, or the holder keeps references to the old views.
   */
  @Override public void unbind(T target) {
    target.file_type = null;
    target.item_count = null;
    target.item_name = null;
    target.right_img = null;
  }
}
