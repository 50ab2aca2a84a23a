/*
 * Binds the two divider views and the name, time and type text views of a SixHolder row, then
 * nulls them on unbind. SixHolder.showView writes to all five.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$SixHolder$$ViewBinder<T extends UserCaseDetialAdapter.SixHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // The divider fields are typed View, so the found view is stored as is, without casting.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // Text fields go through castView, which fails with the field name if the view is not a
    // TextView.
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  @Override
  public void unbind(T target) {
    target.line1 = null;
    target.line2 = null;
    target.name = null;
    target.time = null;
    target.type = null;
  }
}
