/*
 * Connects an OrderHolder to the views of the filter popup. source is the popup's inflated content
 * view, which SelectOrderScreenPopupWindow passes with the holder to ButterKnife.bind. The
 * chongzhi, queding and view_close views are stored in fields and their clicks go to
 * target.setonclick. listview is only stored.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserCaseListActivity$OrderHolder$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserCaseListActivity.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, so the description names both in
    // case the id is missing.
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
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.queding, "field 'queding' and method 'setonclick'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.setonclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_close, "field 'view_close' and method 'setonclick'");
    // view_close is declared as a plain View, so it is assigned without a cast.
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

  @Override
  public void unbind(T target) {
    // unbind clears all four fields and leaves the click listeners on the views.
    target.chongzhi = null;
    target.listview = null;
    target.queding = null;
    target.view_close = null;
  }
}
