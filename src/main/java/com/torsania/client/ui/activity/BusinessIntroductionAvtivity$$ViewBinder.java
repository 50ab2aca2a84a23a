/*
 * Connects BusinessIntroductionAvtivity's WebView, progress bar and load-failure layout to their
 * ids, and forwards taps on the back and top-right buttons to its onclick, which branches on view
 * id. unbind clears the three view fields.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

import net.torsania.crm.view.LoadLayout;

public class BusinessIntroductionAvtivity$$ViewBinder<T extends BusinessIntroductionAvtivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes binding throw.
    view = finder.findRequiredView(source, R.id.act_web_view_webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.act_web_view_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.act_web_pro, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.act_web_pro, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadlayout, "field 'loadLayout'");
    target.loadLayout = (LoadLayout) finder.castView(view, R.id.loadlayout, "field 'loadLayout'");
    // These two buttons are only wired for clicks; no field holds them.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topright, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.loadLayout = null;
  }
}
