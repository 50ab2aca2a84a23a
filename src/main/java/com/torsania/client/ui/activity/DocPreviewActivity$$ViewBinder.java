/*
 * Connects a DocPreviewActivity's title text and PDF view to its fields and routes taps on the
 * back view to target.onclick. The back view gets only a listener and no field, so unbind clears
 * just the two fields.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.github.barteksc.pdfviewer.PDFView;

public class DocPreviewActivity$$ViewBinder<T extends DocPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // The view with id pdfView is stored in the field named webView.
    view = finder.findRequiredView(source, R.id.pdfView, "field 'webView'");
    target.webView = finder.castView(view, R.id.pdfView, "field 'webView'");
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
  }
}
