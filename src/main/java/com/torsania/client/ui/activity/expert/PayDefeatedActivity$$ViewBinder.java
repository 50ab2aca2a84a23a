/*
 * Wires a PayDefeatedActivity to its views. bind stores top_title and edit_pay in the target's
 * fields and routes clicks on topback, chongxin and chakan to the target's onclick. Each click
 * goes through a DebouncingOnClickListener, so rapid repeat clicks collapse into one call. unbind
 * nulls just the two fields.
 */
package com.torsania.client.ui.activity.expert;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class PayDefeatedActivity$$ViewBinder<T extends com.torsania.client.ui.activity.expert.PayDefeatedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.edit_pay, "field 'edit_pay'");
    target.edit_pay = finder.castView(view, R.id.edit_pay, "field 'edit_pay'");
    // These three views are click sources only, so no field is assigned for them; a missing id
    // makes findRequiredView fail during bind.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongxin, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chakan, "method 'onclick'");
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
    target.edit_pay = null;
  }
}
