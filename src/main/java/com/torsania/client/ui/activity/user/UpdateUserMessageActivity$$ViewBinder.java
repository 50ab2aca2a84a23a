/*
 * Binds the single-field edit activity's views by id. It looks up nicheng_edit and title, casts
 * them and stores them on the target, and wires quxiao_tv and shezhi_tv to target.onclick through
 * debouncing listeners. unbind sets the two view fields to null.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UpdateUserMessageActivity$$ViewBinder<T extends UpdateUserMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind (final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nicheng_edit, "field 'nicheng_edit'");
    target.nicheng_edit = finder.castView(view, R.id.nicheng_edit, "field 'nicheng_edit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // One onclick handler serves both views and switches on the view id.
    view = finder.findRequiredView(source, R.id.quxiao_tv, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shezhi_tv, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind (T target) {
    target.nicheng_edit = null;
    target.title = null;
  }
}
