/*
 * Connects the activity's layout views to its bound fields and click handlers when bind runs, and
 * clears those fields in unbind. Each view is looked up by id as a required view. Clicks on
 * to_shaixuan and tosearch both go to onclick, and clicks on topback go to toback, each through a
 * debouncing listener.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserMailRecordListActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserMailRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so the error raised for a view missing from the
    // layout says which binding failed.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // This one view feeds both a field and a click handler, so it is cast and stored before the
    // listener is attached to the same view.
    view = finder.findRequiredView(source, R.id.to_shaixuan, "field 'to_shaixuan' and method 'onclick'");
    target.to_shaixuan = finder.castView(view, R.id.to_shaixuan, "field 'to_shaixuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    // tosearch has only a click binding and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tosearch, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topback, "method 'toback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toback(p0);
        }
      });
  }

  /**
   * Only the four field references are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.top_title = null;
    target.viewPager = null;
    target.to_shaixuan = null;
  }
}
