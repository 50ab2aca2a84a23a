/*
 * Connects the views of an inflated UserLoginActivity layout to the activity's fields and routes
 * their clicks, following the ButterKnife ViewBinder contract. bind looks up each id through the
 * Finder and casts it into the matching field. For eleven of the ids it also installs a
 * DebouncingOnClickListener that forwards to target.onclick, which then switches on the view id.
 * unbind clears the seventeen fields again, so bind has to run before the activity reads any of
 * them.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

/**
 * Generic over T, so the same binder serves UserLoginActivity and any subclass of it. Every access
 * goes through the target's package-visible fields and its onclick method.
 */
public class UserLoginActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.UserLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is needed only long enough to cast it and,
    // for clickable ids, to attach a listener.
    View view;
    // findRequiredView throws an exception naming this description when the id is not in the
    // layout. A removed view therefore stops binding at once instead of leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.chanfan_xieyi, "field 'chanfan_xieyi' and method 'onclick'");
    target.chanfan_xieyi = finder.castView(view, R.id.chanfan_xieyi, "field 'chanfan_xieyi'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled and
    // re-enabled on the main thread. A quick double tap therefore reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The input fields and containers bound without listeners are read or toggled directly by the
    // activity.
    view = finder.findRequiredView(source, R.id.ed_yzm, "field 'ed_yzm'");
    target.ed_yzm = finder.castView(view, R.id.ed_yzm, "field 'ed_yzm'");
    view = finder.findRequiredView(source, R.id.find_pw_tv, "field 'find_pw_tv' and method 'onclick'");
    target.find_pw_tv = finder.castView(view, R.id.find_pw_tv, "field 'find_pw_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // get_yzm_tv is bound as a field only; the activity installs its own click listener on it in
    // initData.
    view = finder.findRequiredView(source, R.id.get_yzm_tv, "field 'get_yzm_tv'");
    target.get_yzm_tv = finder.castView(view, R.id.get_yzm_tv, "field 'get_yzm_tv'");
    view = finder.findRequiredView(source, R.id.lin_login_one, "field 'lin_login_one'");
    target.lin_login_one = finder.castView(view, R.id.lin_login_one, "field 'lin_login_one'");
    view = finder.findRequiredView(source, R.id.lin_login_two, "field 'lin_login_two'");
    target.lin_login_two = finder.castView(view, R.id.lin_login_two, "field 'lin_login_two'");
    view = finder.findRequiredView(source, R.id.mima_eyes, "field 'mima_eyes' and method 'onclick'");
    target.mima_eyes = finder.castView(view, R.id.mima_eyes, "field 'mima_eyes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouji_login_tv, "field 'shouji_login_tv' and method 'onclick'");
    target.shouji_login_tv = finder.castView(view, R.id.shouji_login_tv, "field 'shouji_login_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onclick'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tv_shuoming'");
    target.tv_shuoming = finder.castView(view, R.id.tv_shuoming, "field 'tv_shuoming'");
    view = finder.findRequiredView(source, R.id.user_login_et, "field 'user_login_et'");
    target.user_login_et = finder.castView(view, R.id.user_login_et, "field 'user_login_et'");
    view = finder.findRequiredView(source, R.id.userphone_et, "field 'userphone_et'");
    target.userphone_et = finder.castView(view, R.id.userphone_et, "field 'userphone_et'");
    view = finder.findRequiredView(source, R.id.userpw_et, "field 'userpw_et'");
    target.userpw_et = finder.castView(view, R.id.userpw_et, "field 'userpw_et'");
    view = finder.findRequiredView(source, R.id.zhanghao_login_tv, "field 'zhanghao_login_tv' and method 'onclick'");
    target.zhanghao_login_tv = finder.castView(view, R.id.zhanghao_login_tv, "field 'zhanghao_login_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhuc_and_finf_linear, "field 'zhuc_and_finf_linear'");
    target.zhuc_and_finf_linear = finder.castView(view, R.id.zhuc_and_finf_linear, "field 'zhuc_and_finf_linear'");
    // delete_login_img is both stored and clickable: onclick uses it to clear the account field,
    // and the account watcher toggles its visibility.
    view = finder.findRequiredView(source, R.id.delete_login_img, "field 'delete_login_img' and method 'onclick'");
    target.delete_login_img = finder.castView(view, R.id.delete_login_img, "field 'delete_login_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_login_lin, "field 'weixin_login_lin'");
    target.weixin_login_lin = finder.castView(view, R.id.weixin_login_lin, "field 'weixin_login_lin'");
    // These four ids get only a click listener and no field, so the activity reaches them solely
    // through onclick.
    view = finder.findRequiredView(source, R.id.close_login_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_zhuce_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chaofan_xiey1, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_login, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the activity no longer holds the views. The click
   * listeners stay on the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.chanfan_xieyi = null;
    target.ed_yzm = null;
    target.find_pw_tv = null;
    target.get_yzm_tv = null;
    target.lin_login_one = null;
    target.lin_login_two = null;
    target.mima_eyes = null;
    target.shouji_login_tv = null;
    target.submit_tv = null;
    target.tv_shuoming = null;
    target.user_login_et = null;
    target.userphone_et = null;
    target.userpw_et = null;
    target.zhanghao_login_tv = null;
    target.zhuc_and_finf_linear = null;
    target.delete_login_img = null;
    target.weixin_login_lin = null;
  }
}
