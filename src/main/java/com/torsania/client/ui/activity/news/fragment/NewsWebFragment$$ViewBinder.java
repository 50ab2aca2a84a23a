/*
 * Binds the web fragment's web view, progress bar and load-state layout by id, casting each to its
 * field type; unbind clears the three fields.
 */
package com.torsania.client.ui.activity.news.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.torsania.client.R;

import net.torsania.crm.view.LoadLayout;

public class NewsWebFragment$$ViewBinder<T extends NewsWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from the ids, so the description strings name webView, progressBar and
    // loadLayout.
    view = finder.findRequiredView(source, R.id.act_web_view_webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.act_web_view_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.act_web_pro, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.act_web_pro, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadlayout, "field 'loadLayout'");
    target.loadLayout = (LoadLayout) finder.castView(view, R.id.loadlayout, "field 'loadLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind means no view is reachable from the fragment until the next
    // bind.
    target.webView = null;
    target.progressBar = null;
    target.loadLayout = null;
  }
}
