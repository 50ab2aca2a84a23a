/*
 * Binds the count, name and classss text views of a ThriteenHolder row and nulls them on unbind. A
 * layout missing any of the three ids makes bind throw.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$ThriteenHolder$$ViewBinder<T extends UserCaseDetialAdapter.ThriteenHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_count, "field 'item_count'");
    target.item_count = finder.castView(view, R.id.item_count, "field 'item_count'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    // classss is used exactly as the id and the field are named. The id, the field and the
    // description string must stay in step if any of them is renamed.
    view = finder.findRequiredView(source, R.id.classss, "field 'classss'");
    target.classss = finder.castView(view, R.id.classss, "field 'classss'");
  }

  @Override
  public void unbind(T target) {
    target.item_count = null;
    target.item_name = null;
    target.classss = null;
  }
}
