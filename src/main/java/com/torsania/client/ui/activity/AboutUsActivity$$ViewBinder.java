/*
 * Connects AboutUsActivity to its layout: bind looks up three TextViews by id and stores them in
 * the activity's fields, then routes clicks on the back, check-version and version-notes views to
 * the activity's single onclick method. unbind clears only the three fields; the click listeners
 * stay on their views.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is absent from the source, so every bound
    // id must exist in the layout.
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.version_text, "field 'version_text'");
    target.version_text = finder.castView(view, R.id.version_text, "field 'version_text'");
    view = finder.findRequiredView(source, R.id.new_version, "field 'new_version'");
    target.new_version = finder.castView(view, R.id.new_version, "field 'new_version'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    // DebouncingOnClickListener suppresses further clicks until the current one has been handled,
    // so fast repeated taps trigger onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_version, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banben_shuoming, "method 'onclick'");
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
    target.version_text = null;
    target.new_version = null;
  }
}
