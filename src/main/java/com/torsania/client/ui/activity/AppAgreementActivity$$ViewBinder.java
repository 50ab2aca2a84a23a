/*
 * Binds AppAgreementActivity's title view: bind looks the view up by id and stores it in
 * top_title, and unbind clears that field again.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class AppAgreementActivity$$ViewBinder<T extends AppAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = (TextView) finder.castView(view, R.id.top_title, "field 'top_title'");
  }

  @Override
  public void unbind(T target) {
    target.top_title = null;
  }
}
