/*
 * Connects the account-and-security screen's views to its fields and its click handler. bind looks
 * up each required view in source, casts it into the matching field of target, and routes clicks
 * from five views through a debouncing listener to the single onlick method, which tells them
 * apart by view id. unbind clears the five fields so the activity stops holding references to
 * those views.
 */
package com.torsania.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class AccountSafelyActivity$$ViewBinder<T extends com.torsania.client.ui.activity.AccountSafelyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id looked
    // up here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.user_phone_tv, "field 'user_phone_tv'");
    target.user_phone_tv = finder.castView(view, R.id.user_phone_tv, "field 'user_phone_tv'");
    view = finder.findRequiredView(source, R.id.user_emial_tv, "field 'user_emial_tv'");
    target.user_emial_tv = finder.castView(view, R.id.user_emial_tv, "field 'user_emial_tv'");
    view = finder.findRequiredView(source, R.id.update_password_tv, "field 'update_password_tv' and method 'onlick'");
    target.update_password_tv = finder.castView(view, R.id.update_password_tv, "field 'update_password_tv'");
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a double
    // tap on this row starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_weixin, "field 'check_weixin' and method 'onlick'");
    target.check_weixin = finder.castView(view, R.id.check_weixin, "field 'check_weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    // topback, to_update_email and to_update_phone get a click listener but no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.topback, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_update_email, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_update_phone, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.top_title = null;
    target.user_phone_tv = null;
    target.user_emial_tv = null;
    target.update_password_tv = null;
    target.check_weixin = null;
  }
}
