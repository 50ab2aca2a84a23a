/*
 * Connects HomeSearchActivity's five view fields and its onclick handler to the activity layout.
 * Each field is found with findRequiredView, which fails with the quoted field name if the id is
 * missing, and is then cast to the field's type. The deletc_img view gets a
 * DebouncingOnClickListener that forwards clicks to target.onclick and ignores repeat clicks that
 * arrive before the first is handled. unbind clears only the five fields; the listener stays on
 * its view.
 */
package com.torsania.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv'");
    target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.sousuo_et, "field 'sousuo_et'");
    target.sousuo_et = finder.castView(view, R.id.sousuo_et, "field 'sousuo_et'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    // The label names the handler method, since this view is not stored on the target.
    view = finder.findRequiredView(source, R.id.deletc_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.quxiao_tv = null;
    target.flowLayout = null;
    target.sousuo_et = null;
    target.listview = null;
    target.mPtrFrame = null;
  }
}
