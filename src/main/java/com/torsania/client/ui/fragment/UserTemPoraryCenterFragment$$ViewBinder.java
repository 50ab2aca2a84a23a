/*
 * Binds the fragment's listview field to the R.id.listview view in the given source, and sets the
 * field back to null on unbind.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserTemPoraryCenterFragment$$ViewBinder<T extends UserTemPoraryCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no such id, so the fragment layout must contain this
    // view.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (AutoLoadRecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
