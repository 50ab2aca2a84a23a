/*
 * Wires the order list screen's views and click handlers to an activity instance found under a
 * given source. bind looks up each required view by resource id, casts and stores the tab layout,
 * title and pager in the target's fields, and attaches debounced click listeners to the filter,
 * back and search buttons. unbind clears only the three stored fields, and the listeners stay on
 * the views.
 */
package com.torsania.client.ui.activity.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserOrderListActivity$$ViewBinder<T extends UserOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The filter and search buttons are looked up only so listeners can be attached to them, and
    // no field keeps them.
    view = finder.findRequiredView(source, R.id.to_shaixuan, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    // The back button carries two handlers, so one click runs onclick first and then toback on the
    // same view.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick' and method 'toback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
        target.toback(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tosearch, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.top_title = null;
    target.viewPager = null;
  }
}
