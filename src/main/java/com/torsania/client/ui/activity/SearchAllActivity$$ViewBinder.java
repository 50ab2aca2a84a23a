/*
 * Wires the activity's layout views into its fields and click handlers. bind looks up each
 * required view by id in the source, casts it into the matching field on the target, and attaches
 * click listeners that forward to onclick or toback. unbind then clears the eight view fields. The
 * quxiao_tv view is both a stored field and a click source, while deletc_img and topback only get
 * listeners and are never stored.
 */
package com.torsania.client.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lankton.flowlayout.FlowLayout;

import com.torsania.client.R;

public class SearchAllActivity$$ViewBinder<T extends SearchAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent from the inflated
    // layout, so renaming a layout id breaks binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv' and method 'onclick'");
    target.quxiao_tv = (TextView) finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled, so onclick cannot run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.flowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.sousuo_et, "field 'sousuo_et'");
    target.sousuo_et = (EditText) finder.castView(view, R.id.sousuo_et, "field 'sousuo_et'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.lishi_lin, "field 'lishi_lin'");
    target.lishi_lin = (LinearLayout) finder.castView(view, R.id.lishi_lin, "field 'lishi_lin'");
    view = finder.findRequiredView(source, R.id.textvone, "field 'textvone'");
    target.textvone = (TextView) finder.castView(view, R.id.textvone, "field 'textvone'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
    // The shared view variable is reused for deletc_img, which has no field, so only its listener
    // remains afterwards.
    view = finder.findRequiredView(source, R.id.deletc_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topback, "method 'toback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toback(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners stay attached to the views, and they still call
   * back into the target.
   */
  @Override public void unbind(T target) {
    target.quxiao_tv = null;
    target.flowLayout = null;
    target.sousuo_et = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.lishi_lin = null;
    target.textvone = null;
    target.linear = null;
  }
}
