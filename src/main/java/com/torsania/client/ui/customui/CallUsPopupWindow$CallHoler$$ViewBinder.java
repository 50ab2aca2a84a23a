/*
 * Binds the two text views of a CallHoler by id: the view with id call_phone goes into the field
 * cal_phone, and quxiao_tv into quxiao_tv. Each lookup fails in findRequiredView if the id is
 * absent, and unbind nulls both.
 */
package com.torsania.client.ui.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class CallUsPopupWindow$CallHoler$$ViewBinder<T extends CallUsPopupWindow.CallHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_phone, "field 'cal_phone'");
    target.cal_phone = finder.castView(view, R.id.call_phone, "field 'cal_phone'");
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv'");
    target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
  }

  @Override public void unbind(T target) {
    target.cal_phone = null;
    target.quxiao_tv = null;
  }
}
