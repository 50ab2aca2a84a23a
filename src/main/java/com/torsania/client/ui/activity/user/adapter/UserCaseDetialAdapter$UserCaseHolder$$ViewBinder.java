/*
 * Binds the due date, name, received date, state and type text views of a UserCaseHolder row and
 * nulls them on unbind. UserCaseHolder is the holder used for the catch-all view type.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$UserCaseHolder$$ViewBinder<T extends UserCaseDetialAdapter.UserCaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout inflated for that view type must contain all five
    // ids. If one is missing, bind throws with the field named in the description.
    view = finder.findRequiredView(source, R.id.dq_time, "field 'dq_time'");
    target.dq_time = finder.castView(view, R.id.dq_time, "field 'dq_time'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sd_time, "field 'sd_time'");
    target.sd_time = finder.castView(view, R.id.sd_time, "field 'sd_time'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  @Override
  public void unbind(T target) {
    target.dq_time = null;
    target.name = null;
    target.sd_time = null;
    target.state = null;
    target.type = null;
  }
}
