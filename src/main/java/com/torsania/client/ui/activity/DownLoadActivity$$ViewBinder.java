/*
 * Connects a DownLoadActivity's nine views to its fields and sends taps on the stop, submit and
 * back views to target.onclick, where the view id decides the action. Each view is found by id in
 * source and cast to its field's type; findRequiredView throws when an id is missing. The back
 * view has a listener but no field, so unbind clears only the nine fields and leaves the listeners
 * on the views.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.HorizontalProgressBarWithNumber;

public class DownLoadActivity$$ViewBinder<T extends DownLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.doc_type, "field 'doc_type'");
    target.doc_type = finder.castView(view, R.id.doc_type, "field 'doc_type'");
    view = finder.findRequiredView(source, R.id.xiazai_lin, "field 'xiazai_lin'");
    target.xiazai_lin = finder.castView(view, R.id.xiazai_lin, "field 'xiazai_lin'");
    view = finder.findRequiredView(source, R.id.xiazai_text, "field 'xiazai_text'");
    target.xiazai_text = finder.castView(view, R.id.xiazai_text, "field 'xiazai_text'");
    view = finder.findRequiredView(source, R.id.stop_download, "field 'stop_download' and method 'onclick'");
    target.stop_download = finder.castView(view, R.id.stop_download, "field 'stop_download'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onclick'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The layout id top_title is stored in the field named toptitle.
    view = finder.findRequiredView(source, R.id.top_title, "field 'toptitle'");
    target.toptitle = finder.castView(view, R.id.top_title, "field 'toptitle'");
    // topback only forwards to onclick, which closes the screen.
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
    target.name = null;
    target.size = null;
    target.progressBar = null;
    target.doc_type = null;
    target.xiazai_lin = null;
    target.xiazai_text = null;
    target.stop_download = null;
    target.submit_tv = null;
    target.toptitle = null;
  }
}
