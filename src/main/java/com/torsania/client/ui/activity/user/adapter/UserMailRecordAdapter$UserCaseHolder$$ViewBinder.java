/*
 * Connects the four TextView fields of a mail-record row holder to their views by id, and clears
 * them again on unbind.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserMailRecordAdapter$UserCaseHolder$$ViewBinder<T extends UserMailRecordAdapter.UserCaseHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each required view by id under source and casts it to TextView before storing it on
   * target. The field name passed with each id lets the Finder report which field failed if a view
   * is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) finder.castView(view, R.id.state, "field 'state'");
    view = (View) finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no references to its row views.
   */
  @Override
  public void unbind(T target) {
    target.name = null;
    target.price = null;
    target.state = null;
    target.type = null;
  }
}
