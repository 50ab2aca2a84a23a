/*
 * Binds the article detail screen's WebView into its activity: bind finds the required view by id,
 * casts it and stores it in web_view. unbind clears that field again.
 */
package com.torsania.client.ui.activity.news;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class ArticleDetailActivity$$ViewBinder<T extends com.torsania.client.ui.activity.news.ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'web_view'");
    target.web_view = finder.castView(view, R.id.webview, "field 'web_view'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field drops the activity's hold on the view once the binding ends.
    target.web_view = null;
  }
}
