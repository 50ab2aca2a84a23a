/*
 * Looks up the five views an ElevenHolder displays, by resource id in its item view, and stores
 * them in its fields; unbind sets all five back to null so the holder drops its view references.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$ElevenHolder$$ViewBinder<T extends UserOrderDetialAdapter.ElevenHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every id looked up
    // here.
    view = finder.findRequiredView(source, R.id.file_type, "field 'file_type'");
    target.file_type = finder.castView(view, R.id.file_type, "field 'file_type'");
    view = finder.findRequiredView(source, R.id.item_count, "field 'item_count'");
    target.item_count = finder.castView(view, R.id.item_count, "field 'item_count'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 and line2 are typed as plain View, so they are stored without castView.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  @Override public void unbind(T target) {
    target.file_type = null;
    target.item_count = null;
    target.item_name = null;
    target.line1 = null;
    target.line2 = null;
  }
}
