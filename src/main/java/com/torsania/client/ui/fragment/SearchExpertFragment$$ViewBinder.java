/*
 * Wires the three views SearchExpertFragment uses from its inflated layout into its fields, and
 * clears them again. bind looks each id up with findRequiredView, which fails when the id is
 * absent, then casts the view to the field's type. unbind nulls the same three fields so the
 * fragment keeps no view references.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class SearchExpertFragment$$ViewBinder<T extends SearchExpertFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.mPtrFrame = null;
    target.empty_view = null;
  }
}
