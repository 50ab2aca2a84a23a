/*
 * Binds HomeCallPhoneActivity's seven view fields to the views of its layout, and releases them
 * again. bind looks up each id in source with findRequiredView; the quoted field name is only used
 * to label the failure when an id is absent. castView then converts the View to the field's
 * declared type before it is assigned. unbind sets the same seven fields back to null so the
 * activity stops holding view references. No listeners are attached here, because the activity
 * wires its own clicks.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class HomeCallPhoneActivity$$ViewBinder<T extends HomeCallPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Writes the target's fields directly, so the activity must keep them non-private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_cl, "field 'text_cl'");
    target.text_cl = finder.castView(view, R.id.text_cl, "field 'text_cl'");
    view = finder.findRequiredView(source, R.id.shouji_tv, "field 'shouji_tv'");
    target.shouji_tv = finder.castView(view, R.id.shouji_tv, "field 'shouji_tv'");
    view = finder.findRequiredView(source, R.id.zuoji_tv, "field 'zuoji_tv'");
    target.zuoji_tv = finder.castView(view, R.id.zuoji_tv, "field 'zuoji_tv'");
    view = finder.findRequiredView(source, R.id.zuoji_lin, "field 'zuoji_lin'");
    target.zuoji_lin = finder.castView(view, R.id.zuoji_lin, "field 'zuoji_lin'");
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv'");
    target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    view = finder.findRequiredView(source, R.id.cu_name, "field 'cu_name'");
    target.cu_name = finder.castView(view, R.id.cu_name, "field 'cu_name'");
    view = finder.findRequiredView(source, R.id.shouji_lin, "field 'shouji_lin'");
    target.shouji_lin = finder.castView(view, R.id.shouji_lin, "field 'shouji_lin'");
  }

  @Override public void unbind(T target) {
    target.text_cl = null;
    target.shouji_tv = null;
    target.zuoji_tv = null;
    target.zuoji_lin = null;
    target.quxiao_tv = null;
    target.cu_name = null;
    target.shouji_lin = null;
  }
}
