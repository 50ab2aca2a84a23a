/*
 * Fills the five view fields of a TwoHolder from its item view by resource id and clears them in
 * unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$TwoHolder$$ViewBinder<T extends UserOrderDetialAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The field order_state is bound from R.id.state, not from an id of the same name, and the
    // description string names the field so a failure message points at order_state.
    view = finder.findRequiredView(source, R.id.state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // rightimage is cast to the ImageView that TwoHolder shows or hides per row.
    view = finder.findRequiredView(source, R.id.rightimage, "field 'rightimage'");
    target.rightimage = finder.castView(view, R.id.rightimage, "field 'rightimage'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.order_state = null;
    target.price = null;
    target.rightimage = null;
    target.type = null;
  }
}
