/*
 * Connects UserExpertDetailActivity's fields to the views in its layout and sends clicks on
 * btn_one, btn_two and topback to the activity's onlick method, using ButterKnife's Finder. bind
 * looks up each id in source, and each lookup is a required one, so a layout missing any of these
 * views fails during binding. unbind clears the same fields so the activity stops holding on to
 * its views.
 */
package com.torsania.client.ui.activity.user;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserExpertDetailActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserExpertDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btn_one gets both a field and a click listener. DebouncingOnClickListener ignores a click
    // that arrives while an earlier one is still being handled, then passes the view to onlick,
    // which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onlick'");
    target.btn_one = finder.castView(view, R.id.btn_one, "field 'btn_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onlick'");
    target.btn_two = finder.castView(view, R.id.btn_two, "field 'btn_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    // The field lin1 is bound to the view with id order_bottom. The description string names the
    // field, so the error for a missing view points to lin1.
    view = finder.findRequiredView(source, R.id.order_bottom, "field 'lin1'");
    target.lin1 = finder.castView(view, R.id.order_bottom, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.space1, "field 'space'");
    target.space = finder.castView(view, R.id.space1, "field 'space'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // view_lin is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    target.view_lin = view;
    // topback is bound only for its click and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btn_one = null;
    target.btn_two = null;
    target.lin1 = null;
    target.listview = null;
    target.order_state = null;
    target.space = null;
    target.top_title = null;
    target.view_lin = null;
  }
}
