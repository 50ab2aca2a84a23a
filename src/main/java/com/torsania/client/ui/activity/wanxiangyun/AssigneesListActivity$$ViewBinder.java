/*
 * Connects AssigneesListActivity to its layout. bind looks up each required view in source, casts
 * it into the matching target field, and routes clicks on the back button to backOnClick. unbind
 * nulls the three view fields.
 */
package com.torsania.client.ui.activity.wanxiangyun;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class AssigneesListActivity$$ViewBinder<T extends AssigneesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id, so
    // the layout must define it.
    view = finder.findRequiredView(source, R.id.act_assigness_list_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.act_assigness_list_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loadlayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadlayout, "field 'loadLayout'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topback, "method 'backOnClick'");
    // The debouncing listener ignores a tap that comes while an earlier tap is still being
    // handled, so backOnClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields stops the activity from keeping views after unbinding; the back listener
    // is left on its view.
    target.recyclerView = null;
    target.loadLayout = null;
    target.top_title = null;
  }
}
