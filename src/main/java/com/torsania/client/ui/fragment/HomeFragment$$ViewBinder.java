/*
 * Connects a HomeFragment to its inflated layout. bind finds the list view and the pull-to-refresh
 * frame by id, casts them into the target's fields and sends taps on search_re to target.onclick.
 * unbind clears only those two fields and leaves the listener on the view.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given text when the id is absent from source, so the layout
    // must hold every id bound here.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.search_re, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.mPtrFrame = null;
  }
}
