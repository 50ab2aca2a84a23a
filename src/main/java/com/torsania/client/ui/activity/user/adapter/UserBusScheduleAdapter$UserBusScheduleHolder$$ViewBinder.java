/*
 * Binds the seven views of a schedule row into the fields of
 * UserBusScheduleAdapter.UserBusScheduleHolder, and clears them on unbind. Each lookup goes
 * through findRequiredView, which fails with the quoted field name when the row lacks the id. The
 * four text fields are cast to their type, while the dot and the two line views are kept as plain
 * View.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserBusScheduleAdapter$UserBusScheduleHolder$$ViewBinder<T extends UserBusScheduleAdapter.UserBusScheduleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.view_dian, "field 'view_dian'");
    target.view_dian = view;
    view = finder.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.view_line2 = view;
  }

  /**
   * Nulls all seven fields, so the holder stops referring to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.name = null;
    target.state = null;
    target.time = null;
    target.type = null;
    target.view_dian = null;
    target.view_line1 = null;
    target.view_line2 = null;
  }
}
