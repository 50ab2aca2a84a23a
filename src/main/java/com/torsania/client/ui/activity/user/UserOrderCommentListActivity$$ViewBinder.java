/*
 * Connects UserOrderCommentListActivity to its layout. The tab strip, title, pager, filter label
 * and search label are stored in the activity's fields. Clicks on the filter label and the back
 * button are passed to the activity. unbind clears all five fields but leaves the listeners on the
 * views.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserOrderCommentListActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserOrderCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The filter label is both a field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.to_shaixuan, "field 'to_shaixuan' and method 'onclick'");
    target.to_shaixuan = finder.castView(view, R.id.to_shaixuan, "field 'to_shaixuan'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tosearch, "field 'tosearch'");
    target.tosearch = finder.castView(view, R.id.tosearch, "field 'tosearch'");
    // The back button is bound to two methods, so each debounced tap calls onclick and then
    // toback, in that order. Both end in finish for this id.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick' and method 'toback'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
          target.toback(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.top_title = null;
    target.viewPager = null;
    target.to_shaixuan = null;
    target.tosearch = null;
  }
}
