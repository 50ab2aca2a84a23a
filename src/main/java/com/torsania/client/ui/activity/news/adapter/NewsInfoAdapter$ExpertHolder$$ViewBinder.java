/*
 * Looks up the three views of one news row by resource id and stores them in the holder's fields,
 * casting the two text views; unbind sets the same fields back to null.
 */
package com.torsania.client.ui.activity.news.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class NewsInfoAdapter$ExpertHolder$$ViewBinder<T extends NewsInfoAdapter.ExpertHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_title, "field 'news_title'");
    target.news_title = (TextView) finder.castView(view, R.id.news_title, "field 'news_title'");
    view = finder.findRequiredView(source, R.id.news_time, "field 'news_time'");
    target.news_time = (TextView) finder.castView(view, R.id.news_time, "field 'news_time'");
    // line1 stays a plain View with no cast, since the holder only toggles its visibility.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
  }

  @Override
  public void unbind(T target) {
    target.news_title = null;
    target.news_time = null;
    target.line1 = null;
  }
}
