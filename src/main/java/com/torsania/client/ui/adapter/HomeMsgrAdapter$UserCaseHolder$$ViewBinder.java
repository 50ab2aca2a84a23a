/*
 * Binds and unbinds the four text views of a UserCaseHolder row. bind looks up each id in the
 * row's source view and casts it into the matching holder field. unbind sets all four fields back
 * to null, so the holder keeps no view references.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class HomeMsgrAdapter$UserCaseHolder$$ViewBinder<T extends HomeMsgrAdapter.UserCaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; the quoted field name labels the error if an id is absent or has
    // the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.price = null;
    target.state = null;
    target.type = null;
  }
}
