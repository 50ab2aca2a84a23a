/*
 * Wires this activity's views once its layout is inflated: bind looks up the list and title views
 * by id, casts them into the activity's fields, and routes back-view clicks through ButterKnife's
 * debouncing listener to onlick. unbind clears the two fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserProposerDetailActivity$$ViewBinder<T extends UserProposerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // findRequiredView throws when an id is absent, so the layout must contain topback as well as
    // both bound views.
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
  }
}
