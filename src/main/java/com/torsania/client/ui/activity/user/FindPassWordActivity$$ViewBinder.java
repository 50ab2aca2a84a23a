/*
 * Connects FindPassWordActivity's views. bind stores the title, the password field and the
 * visibility toggle image in the target's fields. It then sends clicks on the toggle, the back
 * button and the submit button to the shared onclick method through debounced listeners. unbind
 * nulls the three fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class FindPassWordActivity$$ViewBinder<T extends FindPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.userpw_et, "field 'userpw_et'");
    target.userpw_et = finder.castView(view, R.id.userpw_et, "field 'userpw_et'");
    // The toggle image is both a bound field and a click source, so the same looked-up view is
    // cast into the field and then given a listener.
    view = finder.findRequiredView(source, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img' and method 'onclick'");
    target.show_hidden_pw_img = finder.castView(view, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are released; the listeners set in bind stay attached.
    target.top_title = null;
    target.userpw_et = null;
    target.show_hidden_pw_img = null;
  }
}
