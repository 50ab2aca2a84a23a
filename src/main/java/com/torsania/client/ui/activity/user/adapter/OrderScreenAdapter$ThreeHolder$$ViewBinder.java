/*
 * Binds the MyGridView of an OrderScreenAdapter ThreeHolder row. bind requires R.id.gridview, and
 * unbind sets the field to null.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class OrderScreenAdapter$ThreeHolder$$ViewBinder<T extends OrderScreenAdapter.ThreeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override
  public void unbind(T target) {
    target.gridview = null;
  }
}
