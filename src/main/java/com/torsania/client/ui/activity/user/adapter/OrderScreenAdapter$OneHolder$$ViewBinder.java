/*
 * Binds the title text view of an OrderScreenAdapter title row. bind requires R.id.name, and
 * unbind sets the field to null.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class OrderScreenAdapter$OneHolder$$ViewBinder<T extends OrderScreenAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
  }
}
