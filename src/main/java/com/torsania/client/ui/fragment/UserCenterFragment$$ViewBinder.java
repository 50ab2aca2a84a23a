/*
 * Binds the fragment's listview field to the required view with id listview found in the given
 * source. On unbind it clears that field, so the fragment stops holding the view.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCenterFragment$$ViewBinder<T extends com.torsania.client.ui.fragment.UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
