/*
 * Binds the one name text view of an OrderScreenAdapter grid cell holder. bind requires R.id.name
 * to be present, and unbind clears the field to null.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class OrderScreenAdapter$GirdAdapter$GirdHolder$$ViewBinder<T extends OrderScreenAdapter.GirdAdapter.GirdHolder> implements ButterKnife.ViewBinder<T> {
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
