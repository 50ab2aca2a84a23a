/*
 * Binds the four views WXYSearchHomeFragment uses: the history flow layout, the history section,
 * the clear button and the search bar. bind looks each id up in source with findRequiredView,
 * which fails if the id is absent, then casts the view to the field's type. unbind nulls all four
 * fields so no view outlives its layout through the fragment.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class WXYSearchHomeFragment$$ViewBinder<T extends WXYSearchHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_flowlayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.act_wxy_search_home_flowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_search_history, "field 'llSearchHistory'");
    target.llSearchHistory = finder.castView(view, R.id.act_wxy_search_home_search_history, "field 'llSearchHistory'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_cleardb, "field 'tvClearDB'");
    target.tvClearDB = finder.castView(view, R.id.act_wxy_search_home_cleardb, "field 'tvClearDB'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.act_wxy_search_home_search, "field 'llSearch'");
  }

  @Override public void unbind(T target) {
    target.flowLayout = null;
    target.llSearchHistory = null;
    target.tvClearDB = null;
    target.llSearch = null;
  }
}
