/*
 * Connects the attachment preview screen's views to its fields. bind stores top_title, webView and
 * topright into the target and routes clicks on topright and topback through a debouncing listener
 * to onclick, which tells them apart by id. unbind clears the three fields.
 */
package com.torsania.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class AdjunctPreviewActivity$$ViewBinder<T extends com.torsania.client.ui.activity.AdjunctPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.act_web_view_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.act_web_view_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.topright, "field 'topright' and method 'onclick'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // topback gets only a click listener and no field, so unbind leaves it alone.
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
    target.webView = null;
    target.topright = null;
  }
}
