/*
 * Binds each field of the call popup's view holder to the view with the matching id in the
 * inflated layout, and sets every field back to null on unbind. HomeCallPhonePopupWindow calls
 * ButterKnife.bind with its holder and content view, and that call runs bind here.
 */
package com.torsania.client.ui.customui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class HomeCallPhonePopupWindow$CallHoler$$ViewBinder<T extends com.torsania.client.ui.customui.HomeCallPhonePopupWindow.CallHoler> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when an id is missing from the layout. castView converts
   * each view to the field's type, a TextView or a LinearLayout.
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

  /**
   * After unbind, every holder field reads null.
   */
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
