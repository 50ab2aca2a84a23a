/*
 * Binds the order detail screen's views to the activity's fields and sends clicks on the two
 * action buttons and the back control to the activity's single onlick handler. bind looks up each
 * required view in the source, casts it to the field's type and assigns it, and unbind clears the
 * same fields afterwards.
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

public class UserPatentOrderDeitalActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserPatentOrderDeitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onlick'");
    target.btn_one = (TextView) finder.castView(view, R.id.btn_one, "field 'btn_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onlick'");
    target.btn_two = (TextView) finder.castView(view, R.id.btn_two, "field 'btn_two'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    // The ids order_bottom and space1 fill fields named lin1 and space, so here the field names do
    // not match the layout ids.
    view = finder.findRequiredView(source, R.id.order_bottom, "field 'lin1'");
    target.lin1 = (LinearLayout) finder.castView(view, R.id.order_bottom, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (AutoLoadRecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = (TextView) finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.space1, "field 'space'");
    target.space = (Space) finder.castView(view, R.id.space1, "field 'space'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = (TextView) finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    // view_lin is stored as a plain View, so no cast is needed.
    target.view_lin = view;
    // The back control gets only a click listener and no field.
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
