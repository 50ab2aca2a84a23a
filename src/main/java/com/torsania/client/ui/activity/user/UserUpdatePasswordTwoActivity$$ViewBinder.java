/*
 * Connects the views of the set-new-password screen to the fields and click handler of
 * UserUpdatePasswordTwoActivity. bind looks up each required view by id and casts it into the
 * target's field. It also puts a debouncing click listener on four views, and every listener
 * forwards to the same onclick method, which switches on the view id. unbind clears the five view
 * fields again.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserUpdatePasswordTwoActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserUpdatePasswordTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the member in that error, so a renamed layout id fails here at bind time.
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.userpw_et, "field 'userpw_et'");
    target.userpw_et = finder.castView(view, R.id.userpw_et, "field 'userpw_et'");
    // This view is both a field and a click source, so its description names both; the listener
    // goes on the same view that was just cast into the field.
    view = finder.findRequiredView(source, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img' and method 'onclick'");
    target.show_hidden_pw_img = finder.castView(view, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img'");
    // A DebouncingOnClickListener drops further clicks from any such listener until the main
    // thread runs its next posted task, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userpw_et_new, "field 'userpw_et_new'");
    target.userpw_et_new = finder.castView(view, R.id.userpw_et_new, "field 'userpw_et_new'");
    view = finder.findRequiredView(source, R.id.show_hidden_pw_img_new, "field 'show_hidden_pw_img_new' and method 'onclick'");
    target.show_hidden_pw_img_new = finder.castView(view, R.id.show_hidden_pw_img_new, "field 'show_hidden_pw_img_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // topback and submit_tv only get listeners, not fields, which is why unbind has nothing to
    // clear for them.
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
    // Only field references are nulled; the click listeners stay attached to the views.
    target.top_title = null;
    target.userpw_et = null;
    target.show_hidden_pw_img = null;
    target.userpw_et_new = null;
    target.show_hidden_pw_img_new = null;
  }
}
