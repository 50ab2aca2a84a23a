/*
 * Binds the seven views WLXMessageFragment works with: three text fields, two clickable text views
 * and two linear layouts. bind resolves each id in source through findRequiredView, which fails
 * when the id is absent, then casts the result to the field's type with castView. unbind nulls all
 * seven fields so the fragment holds no references to a destroyed view.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class WLXMessageFragment$$ViewBinder<T extends WLXMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wlstate, "field 'wlstate'");
    target.wlstate = finder.castView(view, R.id.wlstate, "field 'wlstate'");
    view = finder.findRequiredView(source, R.id.wlmessage, "field 'wlmessage'");
    target.wlmessage = finder.castView(view, R.id.wlmessage, "field 'wlmessage'");
    view = finder.findRequiredView(source, R.id.wlstime, "field 'wlstime'");
    target.wlstime = finder.castView(view, R.id.wlstime, "field 'wlstime'");
    view = finder.findRequiredView(source, R.id.wl_zixun_btn, "field 'wl_zixun_btn'");
    target.wl_zixun_btn = finder.castView(view, R.id.wl_zixun_btn, "field 'wl_zixun_btn'");
    view = finder.findRequiredView(source, R.id.wl_pingjia_btn, "field 'wl_pingjia_btn'");
    target.wl_pingjia_btn = finder.castView(view, R.id.wl_pingjia_btn, "field 'wl_pingjia_btn'");
    view = finder.findRequiredView(source, R.id.wls_state_lin, "field 'wls_state_lin'");
    target.wls_state_lin = finder.castView(view, R.id.wls_state_lin, "field 'wls_state_lin'");
    view = finder.findRequiredView(source, R.id.wls_linear, "field 'wls_linear'");
    target.wls_linear = finder.castView(view, R.id.wls_linear, "field 'wls_linear'");
  }

  @Override public void unbind(T target) {
    target.wlstate = null;
    target.wlmessage = null;
    target.wlstime = null;
    target.wl_zixun_btn = null;
    target.wl_pingjia_btn = null;
    target.wls_state_lin = null;
    target.wls_linear = null;
  }
}
