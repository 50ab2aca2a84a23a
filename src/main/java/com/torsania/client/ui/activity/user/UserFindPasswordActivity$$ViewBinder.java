/*
 * Connects the activity's views and click handling when bind runs. bind looks up each view by id
 * in source, casts it into the matching field on target, and fails through the Finder if a
 * required view is absent. submit_tv and topback are both routed to target.onclick. unbind clears
 * the stored view fields.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserFindPasswordActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserFindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'toptitle'");
    target.toptitle = finder.castView(view, R.id.top_title, "field 'toptitle'");
    view = finder.findRequiredView(source, R.id.user_login_et, "field 'user_login_et'");
    target.user_login_et = finder.castView(view, R.id.user_login_et, "field 'user_login_et'");
    view = finder.findRequiredView(source, R.id.get_yzm_tv, "field 'get_yzm_tv'");
    target.get_yzm_tv = finder.castView(view, R.id.get_yzm_tv, "field 'get_yzm_tv'");
    view = finder.findRequiredView(source, R.id.ed_yanzhengma, "field 'ed_yanzhengma'");
    target.ed_yanzhengma = finder.castView(view, R.id.ed_yanzhengma, "field 'ed_yanzhengma'");
    // submit_tv is both stored in a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onclick'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    // DebouncingOnClickListener forwards to onclick through doClick, so a burst of rapid taps
    // produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // topback only gets a listener and is never stored, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toptitle = null;
    target.user_login_et = null;
    target.get_yzm_tv = null;
    target.ed_yanzhengma = null;
    target.submit_tv = null;
  }
}
