/*
 * Fills a version row holder. bind finds the name and time text views inside the row view passed
 * as source and stores them in the holder, and unbind clears both. HisVersionAdaptyer reaches this
 * through ButterKnife.bind when it inflates a new row.
 */
package com.torsania.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torsania.client.R;

public class HisVersionListActivity$HisVersionAdaptyer$Holder$$ViewBinder<T extends HisVersionListActivity.HisVersionAdaptyer.Holder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
  }
}
