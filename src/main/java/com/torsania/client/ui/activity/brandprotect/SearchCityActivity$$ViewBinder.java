/*
 * Wires the search screen's views into a SearchCityActivity: bind looks up each required view by
 * id from the source, casts it into the matching target field, and hooks the search/cancel, clear
 * and save views to target.onclick through debouncing listeners. unbind nulls the same seven
 * fields. Bind must run before the activity touches any of these fields, and after unbind they are
 * null again.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

import custom.widgets.ripples.RippleTextView;

public class SearchCityActivity$$ViewBinder<T extends SearchCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the layout lacks this id, so
    // a layout change shows up here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_editetext, "field 'editText'");
    target.editText = finder.castView(view, R.id.act_wxy_search_editetext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.act_wxy_search_ec, "field 'tvEC' and method 'onclick'");
    target.tvEC = finder.castView(view, R.id.act_wxy_search_ec, "field 'tvEC'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step runs on the
    // main thread, so a rapid double tap reaches onclick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onclick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.now_select_count, "field 'now_select_count'");
    target.now_select_count = finder.castView(view, R.id.now_select_count, "field 'now_select_count'");
    // The clear and save views share the same onclick entry point, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.qingchu_btn, "field 'qingchu_btn' and method 'onclick'");
    target.qingchu_btn = finder.castView(view, R.id.qingchu_btn, "field 'qingchu_btn'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onclick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.baocun_btn, "field 'baocun_btn' and method 'onclick'");
    target.baocun_btn = finder.castView(view, R.id.baocun_btn, "field 'baocun_btn'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onclick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.nodata_view, "field 'nodata_view'");
    target.nodata_view = finder.castView(view, R.id.nodata_view, "field 'nodata_view'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released with the layout; the listeners set in
    // bind stay on the views.
    target.recycler_view = null;
    target.editText = null;
    target.tvEC = null;
    target.now_select_count = null;
    target.qingchu_btn = null;
    target.baocun_btn = null;
    target.nodata_view = null;
  }
}
