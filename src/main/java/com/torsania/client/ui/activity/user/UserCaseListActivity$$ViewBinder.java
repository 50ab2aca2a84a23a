/*
 * Connects UserCaseListActivity's views to its fields and click handler. bind looks up each view
 * by id under source, casts the tab layout, title and pager into target's fields, and routes
 * clicks on the tosearch, to_shaixuan and topback views to target.onclick, which switches on the
 * view id. unbind nulls only the three fields, so the click listeners stay attached to the views.
 */
package com.torsania.client.ui.activity.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserCaseListActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserCaseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the layout lacks
    // this id, so every bound id must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tosearch, "method 'onclick'");
    // The debouncing listener drops a repeat click that arrives while the previous click is still
    // being handled, so a quick double tap calls onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_shaixuan, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the three click views were never stored in fields, so
    // there is nothing else to release.
    target.tabLayout = null;
    target.top_title = null;
    target.viewPager = null;
  }
}
