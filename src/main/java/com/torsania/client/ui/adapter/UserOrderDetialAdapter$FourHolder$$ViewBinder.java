/*
 * Fills the three view fields of a FourHolder from an item view and clears them again. bind looks
 * up file_type, item_name and item_count by id in source and casts each one to its field's type.
 * If the layout lacks one of these ids, findRequiredView fails instead of leaving the field null.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$FourHolder$$ViewBinder<T extends UserOrderDetialAdapter.FourHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.file_type, "field 'file_type'");
    target.file_type = finder.castView(view, R.id.file_type, "field 'file_type'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_count, "field 'item_count'");
    target.item_count = finder.castView(view, R.id.item_count, "field 'item_count'");
  }

  @Override public void unbind(T target) {
    target.file_type = null;
    target.item_name = null;
    target.item_count = null;
  }
}
