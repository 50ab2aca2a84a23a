/*
 * Connects the five TextView fields of an official-document row holder to their views by id, and
 * clears them again on unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserOfficialArticleAdapter$UserCaseHolder$$ViewBinder<T extends UserOfficialArticleAdapter.UserCaseHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each required view under source by its id and casts it to TextView before assigning it
   * to target. The accompanying field name lets the Finder name the field if the view is missing
   * or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.dq_time, "field 'dq_time'");
    target.dq_time = (TextView) finder.castView(view, R.id.dq_time, "field 'dq_time'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.sd_time, "field 'sd_time'");
    target.sd_time = (TextView) finder.castView(view, R.id.sd_time, "field 'sd_time'");
    view = (View) finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) finder.castView(view, R.id.state, "field 'state'");
    view = (View) finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
  }

  /**
   * Nulls all five fields set in bind, so the holder no longer holds its row views.
   */
  @Override
  public void unbind(T target) {
    target.dq_time = null;
    target.name = null;
    target.sd_time = null;
    target.state = null;
    target.type = null;
  }
}
