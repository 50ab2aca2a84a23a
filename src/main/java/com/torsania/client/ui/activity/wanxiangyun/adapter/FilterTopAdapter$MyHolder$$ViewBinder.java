/*
 * Butter Knife binder for FilterTopAdapter.MyHolder: bind finds and casts the single required text
 * view into textView, and unbind nulls it.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class FilterTopAdapter$MyHolder$$ViewBinder<T extends FilterTopAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view that is not a TextView makes bind fail, naming 'textView' in the
    // error.
    view = finder.findRequiredView(source, R.id.view_patent_filter_top, "field 'textView'");
    target.textView = finder.castView(view, R.id.view_patent_filter_top, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
