/*
 * Attaches the filter popup's content views to an OrderHolder instance. bind looks up the confirm,
 * reset and close views and the recycler list by resource id, and stores each one in the holder.
 * Clicks on the first three go through a debounced listener to the holder's setonclick, which
 * tells them apart by view id. unbind nulls all four fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserOrderListActivity$OrderHolder$$ViewBinder<T extends UserOrderListActivity.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'setonclick'");
    target.chongzhi = finder.castView(view, R.id.chongzhi, "field 'chongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setonclick(view);
      }
    });
    // The list gets no listener; it is stored only so the activity can set its layout manager and
    // adapter.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.queding, "field 'queding' and method 'setonclick'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setonclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_close, "field 'view_close' and method 'setonclick'");
    // view_close is stored as a plain View, so no cast is needed.
    target.view_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setonclick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.chongzhi = null;
    target.listview = null;
    target.queding = null;
    target.view_close = null;
  }
}
