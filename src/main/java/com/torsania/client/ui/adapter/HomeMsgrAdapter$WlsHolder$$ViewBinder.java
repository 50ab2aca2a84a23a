/*
 * Fills the seven view fields of a WlsHolder row from its inflated layout and clears them again.
 * bind resolves each id against the source view in turn and casts it to LinearLayout or TextView
 * to match the field's declared type. unbind sets the same seven fields to null. Field names and
 * ids must agree with the @Bind annotations in HomeMsgrAdapter.WlsHolder.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class HomeMsgrAdapter$WlsHolder$$ViewBinder<T extends HomeMsgrAdapter.WlsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wlx_linear, "field 'wlx_linear'");
    target.wlx_linear = (LinearLayout) finder.castView(view, R.id.wlx_linear, "field 'wlx_linear'");
    view = finder.findRequiredView(source, R.id.wlstate, "field 'wlstate'");
    target.wlstate = (TextView) finder.castView(view, R.id.wlstate, "field 'wlstate'");
    view = finder.findRequiredView(source, R.id.wlmessage, "field 'wlmessage'");
    target.wlmessage = (TextView) finder.castView(view, R.id.wlmessage, "field 'wlmessage'");
    view = finder.findRequiredView(source, R.id.wl_zixun_btn, "field 'wl_zixun_btn'");
    target.wl_zixun_btn = (TextView) finder.castView(view, R.id.wl_zixun_btn, "field 'wl_zixun_btn'");
    view = finder.findRequiredView(source, R.id.wl_pingjia_btn, "field 'wl_pingjia_btn'");
    target.wl_pingjia_btn = (TextView) finder.castView(view, R.id.wl_pingjia_btn, "field 'wl_pingjia_btn'");
    view = finder.findRequiredView(source, R.id.guwen_line, "field 'guwen_line'");
    target.guwen_line = (LinearLayout) finder.castView(view, R.id.guwen_line, "field 'guwen_line'");
    view = finder.findRequiredView(source, R.id.wls_state_lin, "field 'wls_state_lin'");
    target.wls_state_lin = (LinearLayout) finder.castView(view, R.id.wls_state_lin, "field 'wls_state_lin'");
  }

  /**
   * Runs once the row is released; afterwards every field is null, so showView cannot use them
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.wlx_linear = null;
    target.wlstate = null;
    target.wlmessage = null;
    target.wl_zixun_btn = null;
    target.wl_pingjia_btn = null;
    target.guwen_line = null;
    target.wls_state_lin = null;
  }
}
