/*
 * Wires ProtectReadmeActivity's views. top_title and topright are found by id and cast into the
 * activity's fields, and taps on topback reach onclick through ButterKnife's debouncing listener,
 * which drops rapid repeat taps. unbind clears only the two fields; the click listener stays on
 * the view.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class ProtectReadmeActivity$$ViewBinder<T extends ProtectReadmeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topright, "field 'topright'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.top_title = null;
    target.topright = null;
  }
}
