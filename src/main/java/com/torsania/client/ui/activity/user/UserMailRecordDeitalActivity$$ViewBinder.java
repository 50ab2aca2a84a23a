/*
 * Binds the detail activity's views by resource id into its package-visible fields and attaches
 * click handling, and clears those fields again on unbind. The btn_one and topback views both
 * route clicks to the activity's onlick method, while btn_two gets a field but no listener.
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

public class UserMailRecordDeitalActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserMailRecordDeitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btn_one is looked up once and the same view serves as both the field and the click source;
    // the description string is what ButterKnife reports if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onlick'");
    target.btn_one = finder.castView(view, R.id.btn_one, "field 'btn_one'");
    // The debouncing listener filters rapid repeat taps, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_two, "field 'btn_two'");
    target.btn_two = finder.castView(view, R.id.btn_two, "field 'btn_two'");
    view = finder.findRequiredView(source, R.id.ex_number, "field 'ex_number'");
    target.ex_number = finder.castView(view, R.id.ex_number, "field 'ex_number'");
    // The field name and the id differ here: lin1 holds the view with id order_bottom, so changing
    // either side means matching the other.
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
    view = finder.findRequiredView(source, R.id.view_lin, "field 'view_lin'");
    // No cast is needed because the field is declared as a plain View.
    target.view_lin = view;
    // topback has no field; it is bound only so its clicks reach onlick, where it closes the
    // screen.
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  /**
   * Only the nine fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.btn_one = null;
    target.btn_two = null;
    target.ex_number = null;
    target.lin1 = null;
    target.listview = null;
    target.order_state = null;
    target.space = null;
    target.top_title = null;
    target.view_lin = null;
  }
}
