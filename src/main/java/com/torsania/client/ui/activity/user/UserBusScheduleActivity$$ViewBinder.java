/*
 * Wires UserBusScheduleActivity to its layout with ButterKnife: bind finds the list and title
 * views by id, casts them into the target's fields and sends debounced taps on the back button to
 * onclick, while unbind clears only the two view fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserBusScheduleActivity$$ViewBinder<T extends UserBusScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain listview, top_title and topback.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
  }
}
