/*
 * Connects the search screen's layout to its activity. bind looks up ten required views by
 * resource ID, casts each into the matching field of the target, and gives the back button a
 * debounced click listener that forwards to onclickback. unbind clears the same ten fields so the
 * activity stops holding those views. The back-button listener is attached to the view and never
 * stored in a field, so unbind has nothing to clear for it.
 */
package com.torsania.client.ui.activity.wanxiangyun;

import android.view.View;

import com.torsania.client.R;

public class WXYSearchActivity$$ViewBinder<T extends com.torsania.client.ui.activity.wanxiangyun.WXYSearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the ID is absent from the layout, and
    // castView does the same when the view is not of the field's type. A layout change that drops
    // or retypes a view therefore fails here, at bind time.
    view = finder.findRequiredView(source, R.id.act_wxy_search_recyclerview, "field 'autoLoadRecyclerView'");
    target.autoLoadRecyclerView = finder.castView(view, R.id.act_wxy_search_recyclerview, "field 'autoLoadRecyclerView'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_editetext, "field 'editText'");
    target.editText = finder.castView(view, R.id.act_wxy_search_editetext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_clear, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.act_wxy_search_clear, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_ec, "field 'tvEC'");
    target.tvEC = finder.castView(view, R.id.act_wxy_search_ec, "field 'tvEC'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.act_wxy_search_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_flowlayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.act_wxy_search_flowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_searchlayout, "field 'llSearchlayout'");
    target.llSearchlayout = finder.castView(view, R.id.act_wxy_search_searchlayout, "field 'llSearchlayout'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_cleardb, "field 'tvClearDB'");
    target.tvClearDB = finder.castView(view, R.id.act_wxy_search_cleardb, "field 'tvClearDB'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_loadlayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.act_wxy_search_loadlayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.act_wxy_search_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onclickback'");
    // The debouncing wrapper drops rapid repeat taps, so a quick double tap finishes the activity
    // once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclickback(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.autoLoadRecyclerView = null;
    target.editText = null;
    target.ivClear = null;
    target.tvEC = null;
    target.progressBar = null;
    target.flowLayout = null;
    target.llSearchlayout = null;
    target.tvClearDB = null;
    target.loadLayout = null;
    target.tvHint = null;
  }
}
