/*
 * Binds the inventor detail screen's views to its activity. bind looks up the list and title views
 * in the source and stores them in the target's fields, then gives the back button a debounced
 * click listener that forwards to the target's onlick method. unbind clears the two view fields
 * afterwards.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserInventorsDetailActivity$$ViewBinder<T extends UserInventorsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view of this id,
    // so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onlick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; nothing is done to the back button's listener.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
  }
}
