/*
 * Wires the activity's layout to its fields and click handler. bind looks up each view by resource
 * id in the source, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners that all forward to the target's onlick method. unbind clears the
 * stored view references, so bind must run before any field is used.
 */
package com.torsania.client.ui.activity.user;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserOfficialArticleDetailActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserOfficialArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the inflated layout; the same view then gets both the field and the click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onlick'");
    target.btn_one = (TextView) finder.castView(view, R.id.btn_one, "field 'btn_one'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
    // reaches onlick once rather than opening a dialog or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onlick'");
    target.btn_two = (TextView) finder.castView(view, R.id.btn_two, "field 'btn_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = (FrameLayout) finder.castView(view, R.id.frame, "field 'frame'");
    // Field names do not always follow the ids: order_bottom fills lin1 and space1 fills space.
    view = (View) finder.findRequiredView(source, R.id.order_bottom, "field 'lin1'");
    target.lin1 = (LinearLayout) finder.castView(view, R.id.order_bottom, "field 'lin1'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (AutoLoadRecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = (TextView) finder.castView(view, R.id.order_state, "field 'order_state'");
    view = (View) finder.findRequiredView(source, R.id.space1, "field 'space'");
    target.space = (Space) finder.castView(view, R.id.space1, "field 'space'");
    view = (View) finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = (TextView) finder.castView(view, R.id.top_title, "field 'top_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = (TextView) finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = (View) finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    // view_lin is stored as a plain View, so no cast is needed.
    target.view_lin = view;
    // topback gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, releasing the view references; the listeners attached to
   * the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.btn_one = null;
    target.btn_two = null;
    target.frame = null;
    target.lin1 = null;
    target.listview = null;
    target.order_state = null;
    target.space = null;
    target.top_title = null;
    target.tv_one = null;
    target.view_lin = null;
  }
}
