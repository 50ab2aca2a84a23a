/*
 * Connects the activity's layout views to its fields and click handling when the activity binds,
 * and clears those fields when it unbinds. bind looks up each view by id through the finder, casts
 * it to the field's declared type and stores it on the target. Five views get a listener that
 * forwards every click to target.onclick, which then dispatches on the view id: the three tabs,
 * create_tuy and topback. unbind nulls the twelve fields. bind must run before the activity reads
 * any bound field, because each field stays null until then.
 */
package com.torsania.client.ui.activity.patent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class PatentExperienceActivity$$ViewBinder<T extends com.torsania.client.ui.activity.patent.PatentExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and this message string
    // is what names the field and method in that error.
    view = finder.findRequiredView(source, R.id.faming_tv, "field 'faming_tv' and method 'onclick'");
    target.faming_tv = finder.castView(view, R.id.faming_tv, "field 'faming_tv'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shiyong_tv, "field 'shiyong_tv' and method 'onclick'");
    target.shiyong_tv = finder.castView(view, R.id.shiyong_tv, "field 'shiyong_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alltype_tv, "field 'alltype_tv' and method 'onclick'");
    target.alltype_tv = finder.castView(view, R.id.alltype_tv, "field 'alltype_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.anjian_name, "field 'anjian_name'");
    target.anjian_name = finder.castView(view, R.id.anjian_name, "field 'anjian_name'");
    view = finder.findRequiredView(source, R.id.zitigridview, "field 'zitigridview'");
    target.zitigridview = finder.castView(view, R.id.zitigridview, "field 'zitigridview'");
    view = finder.findRequiredView(source, R.id.qita_edit, "field 'qita_edit'");
    target.qita_edit = finder.castView(view, R.id.qita_edit, "field 'qita_edit'");
    view = finder.findRequiredView(source, R.id.qita_lin, "field 'qita_lin'");
    target.qita_lin = finder.castView(view, R.id.qita_lin, "field 'qita_lin'");
    view = finder.findRequiredView(source, R.id.fangan_edit, "field 'fangan_edit'");
    target.fangan_edit = finder.castView(view, R.id.fangan_edit, "field 'fangan_edit'");
    view = finder.findRequiredView(source, R.id.create_tuy, "field 'create_tuy' and method 'onclick'");
    target.create_tuy = finder.castView(view, R.id.create_tuy, "field 'create_tuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // topback is bound only for its click and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.faming_tv = null;
    target.shiyong_tv = null;
    target.alltype_tv = null;
    target.anjian_name = null;
    target.zitigridview = null;
    target.qita_edit = null;
    target.qita_lin = null;
    target.fangan_edit = null;
    target.create_tuy = null;
    target.scrollview = null;
    target.top_title = null;
    target.listview = null;
  }
}
