/*
 * Binds the name, order state and time text views of the ZeroHolder header row and nulls them on
 * unbind. bind throws, naming the field, when an id is missing or the view is not a TextView.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$ZeroHolder$$ViewBinder<T extends UserCaseDetialAdapter.ZeroHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.orderstate, "field 'orderstate'");
    target.orderstate = finder.castView(view, R.id.orderstate, "field 'orderstate'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these drops the holder's references to the header's views.
    target.name = null;
    target.orderstate = null;
    target.time = null;
  }
}
