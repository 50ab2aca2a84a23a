/*
 * Wires MailProgressActivity's views. bind looks up the list and title views in the source by id,
 * casts them and assigns them to the target's fields, and attaches a debounced click handler on
 * the back view that forwards to onclick. unbind clears the two fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class MailProgressActivity$$ViewBinder<T extends MailProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    // The back view is never stored in a field, so unbind leaves this listener attached and only
    // nulls the list and title.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
  }
}
