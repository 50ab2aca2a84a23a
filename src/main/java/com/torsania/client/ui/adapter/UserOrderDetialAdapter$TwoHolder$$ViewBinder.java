/*
 * Binds the five views of a TwoHolder from an item view by id: four text views and the rightimage
 * image view. Each is looked up with findRequiredView and then cast to the field's declared type.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOrderDetialAdapter$TwoHolder$$ViewBinder<T extends UserOrderDetialAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // rightimage is cast to ImageView because the field is declared as one, so a layout with
    // another widget type at that id fails in castView.
    view = finder.findRequiredView(source, R.id.rightimage, "field 'rightimage'");
    target.rightimage = finder.castView(view, R.id.rightimage, "field 'rightimage'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.type = null;
    target.state = null;
    target.price = null;
    target.rightimage = null;
  }
}
