/*
 * Connects the views of RegisterActivity's layout to its fields and click handler. bind looks up
 * each required view by ID in source and casts it into the matching target field. For the submit
 * button, the password-visibility icon and the back button it also installs a
 * DebouncingOnClickListener that forwards the click to target.onclick. unbind sets the same seven
 * fields back to null, and the listeners stay on the views themselves.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class RegisterActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted description, when the ID is absent, so each listed
    // view must exist in the layout searched through source.
    view = finder.findRequiredView(source, R.id.ed_yanzhengma, "field 'ed_yanzhengma'");
    target.ed_yanzhengma = finder.castView(view, R.id.ed_yanzhengma, "field 'ed_yanzhengma'");
    view = finder.findRequiredView(source, R.id.get_yzm_tv, "field 'get_yzm_tv'");
    target.get_yzm_tv = finder.castView(view, R.id.get_yzm_tv, "field 'get_yzm_tv'");
    // The field name nuserpw_et differs from its ID userpw_et, and the description string names
    // the field so that a failed lookup points to it.
    view = finder.findRequiredView(source, R.id.userpw_et, "field 'nuserpw_et'");
    target.nuserpw_et = finder.castView(view, R.id.userpw_et, "field 'nuserpw_et'");
    view = finder.findRequiredView(source, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img' and method 'onclick'");
    target.show_hidden_pw_img = finder.castView(view, R.id.show_hidden_pw_img, "field 'show_hidden_pw_img'");
    // Both the field assignment and the listener are needed here, because onclick reads
    // show_hidden_pw_img's tag as well as receiving its clicks.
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
    view = finder.findRequiredView(source, R.id.top_title, "field 'toptitle'");
    target.toptitle = finder.castView(view, R.id.top_title, "field 'toptitle'");
    view = finder.findRequiredView(source, R.id.user_login_et, "field 'user_login_et'");
    target.user_login_et = finder.castView(view, R.id.user_login_et, "field 'user_login_et'");
    // topback has no field, so its view is looked up only to attach the click forwarder, and
    // unbind has nothing to clear for it.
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
    target.ed_yanzhengma = null;
    target.get_yzm_tv = null;
    target.nuserpw_et = null;
    target.show_hidden_pw_img = null;
    target.submit_tv = null;
    target.toptitle = null;
    target.user_login_et = null;
  }
}
