/*
 * Binds PaySuccessActivity's four view fields to the inflated layout and routes clicks on to_chat,
 * to_order and topback to the activity's onclick through debouncing listeners; unbind clears the
 * fields.
 */
package com.torsania.client.ui.activity.expert;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.to_chat, "field 'to_chat' and method 'onclick'");
    target.to_chat = finder.castView(view, R.id.to_chat, "field 'to_chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // yihuahua is only stored; it gets no click listener.
    view = finder.findRequiredView(source, R.id.yihuahua, "field 'yihuahua'");
    target.yihuahua = finder.castView(view, R.id.yihuahua, "field 'yihuahua'");
    view = finder.findRequiredView(source, R.id.to_order, "field 'to_order' and method 'onclick'");
    target.to_order = finder.castView(view, R.id.to_order, "field 'to_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // topback has a listener but no field.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.top_title = null;
    target.to_chat = null;
    target.yihuahua = null;
    target.to_order = null;
  }
}
