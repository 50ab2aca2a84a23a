/*
 * Connects a CallUsActivity's three views to its fields and its click handler. bind looks each id
 * up in source, casts the view to the field's type and stores it, then gives that same view a
 * click listener that forwards to target.onclick, so all three taps end in one method that
 * switches on the view id. unbind clears the three fields.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class CallUsActivity$$ViewBinder<T extends CallUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text only names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.call_phone, "field 'cal_phone' and method 'onclick'");
    target.cal_phone = finder.castView(view, R.id.call_phone, "field 'cal_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv' and method 'onclick'");
    target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line' and method 'onclick'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cal_phone = null;
    target.quxiao_tv = null;
    target.line = null;
  }
}
