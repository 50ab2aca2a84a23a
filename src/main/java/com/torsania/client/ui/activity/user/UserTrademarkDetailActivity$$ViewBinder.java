/*
 * Wires the order detail screen's views to its fields. bind looks up each view by id, casts it to
 * its field's type and hooks the back button's click to the screen's handler. unbind clears the
 * fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserTrademarkDetailActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserTrademarkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so every id here
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.quxiao_order_tv, "field 'quxiao_order_tv'");
    target.quxiao_order_tv = finder.castView(view, R.id.quxiao_order_tv, "field 'quxiao_order_tv'");
    view = finder.findRequiredView(source, R.id.youji_tv, "field 'youji_tv'");
    target.youji_tv = finder.castView(view, R.id.youji_tv, "field 'youji_tv'");
    view = finder.findRequiredView(source, R.id.zancun_tv, "field 'zancun_tv'");
    target.zancun_tv = finder.castView(view, R.id.zancun_tv, "field 'zancun_tv'");
    view = finder.findRequiredView(source, R.id.space3, "field 'space3'");
    target.space3 = finder.castView(view, R.id.space3, "field 'space3'");
    view = finder.findRequiredView(source, R.id.space2, "field 'space2'");
    target.space2 = finder.castView(view, R.id.space2, "field 'space2'");
    view = finder.findRequiredView(source, R.id.space1, "field 'space1'");
    target.space1 = finder.castView(view, R.id.space1, "field 'space1'");
    view = finder.findRequiredView(source, R.id.order_state_tv, "field 'order_state_tv'");
    target.order_state_tv = finder.castView(view, R.id.order_state_tv, "field 'order_state_tv'");
    // view_line is declared as a plain View, so the found view is assigned directly, with no
    // castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    // The back button gets only a click listener and no field. The listener passes the clicked
    // view on, so onlick can switch on its id.
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // calls finish only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onlick(p0);
      }
    });
  }

  /**
   * unbind clears the ten field references but leaves the back button's click listener in place.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
    target.quxiao_order_tv = null;
    target.youji_tv = null;
    target.zancun_tv = null;
    target.space3 = null;
    target.space2 = null;
    target.space1 = null;
    target.order_state_tv = null;
    target.view_line = null;
  }
}
