/*
 * Connects the three views a meeting room fragment uses to its fields through ButterKnife: bind
 * looks up the web view, progress bar and load layout by id in the given source and casts each
 * into the target, failing if any is absent, and unbind sets the same three fields back to null so
 * the views can be released.
 */
package com.torsania.client.ui.activity.meeting.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.torsania.client.R;

import net.torsania.crm.view.LoadLayout;

public class MeetingRoomFragment$$ViewBinder<T extends com.torsania.client.ui.activity.meeting.fragment.MeetingRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_web_view_webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.act_web_view_webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.act_web_pro, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.act_web_pro, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadlayout, "field 'loadLayout'");
    target.loadLayout = (LoadLayout) finder.castView(view, R.id.loadlayout, "field 'loadLayout'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.progressBar = null;
    target.loadLayout = null;
  }
}
