/*
 * Finds the five views of a user-center row and stores them in the holder; unbind sets each back
 * to null. thisview and bottom_line are kept as plain Views, and the rest are cast to their field
 * types. A missing id makes bind fail.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCenterAdapter$UserCenterHolder$$ViewBinder<T extends UserCenterAdapter.UserCenterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'item_name_tv'");
    target.item_name_tv = finder.castView(view, R.id.item_name_tv, "field 'item_name_tv'");
    view = finder.findRequiredView(source, R.id.thisview, "field 'thisview'");
    target.thisview = view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The layout id is item_name2_tv while the field is item_name_tv2. The message string names
    // the field.
    view = finder.findRequiredView(source, R.id.item_name2_tv, "field 'item_name_tv2'");
    target.item_name_tv2 = finder.castView(view, R.id.item_name2_tv, "field 'item_name_tv2'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = view;
  }

  @Override public void unbind(T target) {
    target.item_name_tv = null;
    target.thisview = null;
    target.image = null;
    target.item_name_tv2 = null;
    target.bottom_line = null;
  }
}
