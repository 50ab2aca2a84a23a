/*
 * Butter Knife binder for the search home screen: bind looks up four required views in source,
 * casts each to the type of its target field and stores it, then routes taps on the topback view
 * to target.onclick. unbind sets the same four fields back to null so the activity stops holding
 * the views.
 */
package com.torsania.client.ui.activity.wanxiangyun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class WXYSearchHomeActivity$$ViewBinder<T extends WXYSearchHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted string names the
    // field in that error; castView likewise reports a view whose type does not match the field.
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_flowlayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.act_wxy_search_home_flowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_search_history, "field 'llSearchHistory'");
    target.llSearchHistory = finder.castView(view, R.id.act_wxy_search_home_search_history, "field 'llSearchHistory'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_cleardb, "field 'tvClearDB'");
    target.tvClearDB = finder.castView(view, R.id.act_wxy_search_home_cleardb, "field 'tvClearDB'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_home_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.act_wxy_search_home_search, "field 'llSearch'");
    // The topback view is looked up only to attach a listener, so it gets no field on the target
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap runs target.onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the four bound fields are nulled here; the listener set on topback in bind is left in
   * place.
   */
  @Override public void unbind(T target) {
    target.flowLayout = null;
    target.llSearchHistory = null;
    target.tvClearDB = null;
    target.llSearch = null;
  }
}
