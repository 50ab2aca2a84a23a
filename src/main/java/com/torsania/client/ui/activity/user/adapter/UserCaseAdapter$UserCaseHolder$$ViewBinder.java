/*
 * Binds the name, price, state and type text views of a case row into
 * UserCaseAdapter.UserCaseHolder. Each view goes through findRequiredView, so a missing id fails
 * with the quoted field name, and is then cast to the field type. unbind sets all four fields to
 * null.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseAdapter$UserCaseHolder$$ViewBinder<T extends UserCaseAdapter.UserCaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.price = null;
    target.state = null;
    target.type = null;
  }
}
