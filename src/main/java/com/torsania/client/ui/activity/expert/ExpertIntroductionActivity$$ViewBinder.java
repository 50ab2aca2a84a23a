/*
 * Wires an ExpertIntroductionActivity to its inflated views. bind looks up each required id,
 * stores three of the views in the target's fields, and routes clicks from user_coll, topback and
 * kaishi_zx to the target's single onclick method. Each click goes through a
 * DebouncingOnClickListener, so a burst of rapid clicks on these views is reduced to one call.
 * unbind nulls the three fields only, and the listeners stay attached to their views.
 */
package com.torsania.client.ui.activity.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class ExpertIntroductionActivity$$ViewBinder<T extends com.torsania.client.ui.activity.expert.ExpertIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // user_coll is both a field and a click source, so the same found view is cast into the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.user_coll, "field 'user_coll' and method 'onclick'");
    target.user_coll = finder.castView(view, R.id.user_coll, "field 'user_coll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // topback and kaishi_zx are only click sources, so no field is assigned for them; a missing id
    // makes findRequiredView fail during bind.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kaishi_zx, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.top_title = null;
    target.user_coll = null;
  }
}
