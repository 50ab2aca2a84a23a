/*
 * Binds PatentExperience2Activity's views: it looks up the title and list by id, casts them into
 * the target's fields, and attaches a debounced listener to the back button that forwards to the
 * target's onclick; unbind clears only the two view fields.
 */
package com.torsania.client.ui.activity.patent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class PatentExperience2Activity$$ViewBinder<T extends com.torsania.client.ui.activity.patent.PatentExperience2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The description names the handler method, so a missing back button fails with a message
    // pointing at onclick rather than at a field.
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
    target.listview = null;
  }
}
