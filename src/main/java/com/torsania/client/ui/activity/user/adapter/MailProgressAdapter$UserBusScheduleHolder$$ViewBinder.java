/*
 * Binds the five views of a mail progress row into the fields of
 * MailProgressAdapter.UserBusScheduleHolder, and clears them again. bind looks up each id through
 * the finder's findRequiredView, which fails with the quoted field name if the row lacks that id,
 * and casts the two text fields to their declared type. unbind sets every field back to null.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class MailProgressAdapter$UserBusScheduleHolder$$ViewBinder<T extends MailProgressAdapter.UserBusScheduleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The dot and the two line views are stored as plain View, so they need no cast.
    view = finder.findRequiredView(source, R.id.view_dian, "field 'view_dian'");
    target.view_dian = view;
    view = finder.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.view_line2 = view;
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.view_dian = null;
    target.view_line1 = null;
    target.view_line2 = null;
  }
}
