/*
 * Fills an OrderHolder from the inflated filter popup view. chongzhi, queding and view_close each
 * get a debouncing click listener that calls setonclick on the holder, while listview is only
 * stored. unbind clears the four fields so the holder no longer points at the popup's views.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserMailRecordListActivity$OrderHolder$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserMailRecordListActivity.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the popup layout lacks the id, which names
    // the field and method involved.
    view = finder.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'setonclick'");
    target.chongzhi = finder.castView(view, R.id.chongzhi, "field 'chongzhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setonclick(p0);
        }
      });
    // listview gets no listener; the activity installs its layout manager and adapter later in
    // setListview.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.queding, "field 'queding' and method 'setonclick'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {target.setonclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_close, "field 'view_close' and method 'setonclick'");
    // view_close is declared as a plain View in the holder, so it is stored without a castView
    // call.
    target.view_close = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setonclick(p0);
        }
      });
  }

  /**
   * The click listeners stay on the popup's views; only the holder's references are dropped.
   */
  @Override public void unbind(T target) {
    target.chongzhi = null;
    target.listview = null;
    target.queding = null;
    target.view_close = null;
  }
}
