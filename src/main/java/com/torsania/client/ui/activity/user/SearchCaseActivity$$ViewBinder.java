/*
 * Binds the views of a SearchCaseActivity into its fields, attaches its click handlers, and clears
 * those fields on unbind. bind looks up each id in the source with findRequiredView, casts the
 * view to the field's type and stores it on the target. Three views get DebouncingOnClickListener
 * wrappers that forward to target.onclick or target.toback. unbind sets only the seven view fields
 * to null.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lankton.flowlayout.FlowLayout;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchCaseActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.SearchCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so every id bound here must exist in the inflated layout or binding
    // fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.flowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.lishi_lin, "field 'lishi_lin'");
    target.lishi_lin = (LinearLayout) finder.castView(view, R.id.lishi_lin, "field 'lishi_lin'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (AutoLoadRecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv' and method 'onclick'");
    target.quxiao_tv = (TextView) finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    // quxiao_tv and deletc_img both forward to the same onclick, which switches on the view id to
    // tell them apart; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (RelativeLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.sousuo_et, "field 'sousuo_et'");
    target.sousuo_et = (EditText) finder.castView(view, R.id.sousuo_et, "field 'sousuo_et'");
    // deletc_img has no field on the target, so it is looked up only to attach the listener and is
    // not touched in unbind.
    view = finder.findRequiredView(source, R.id.deletc_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.topback, "method 'toback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toback(view);
      }
    });
  }

  /**
   * Only the field references are dropped here; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.flowLayout = null;
    target.lishi_lin = null;
    target.listview = null;
    target.mPtrFrame = null;
    target.quxiao_tv = null;
    target.empty_view = null;
    target.sousuo_et = null;
  }
}
