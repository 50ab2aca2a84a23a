/*
 * Binds the address-edit activity's views by resource id and wires its header clicks. bind looks
 * up each required view in source, casts it to the type of the matching field on target and stores
 * it. It then sends clicks on topback and top_right to target.onclick. unbind sets the five view
 * fields back to null; the click listeners set on the two header views stay in place.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UpdateAddressActivity$$ViewBinder<T extends UpdateAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind (final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // views fails here at bind time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.dianhua, "field 'dianhua'");
    target.dianhua = finder.castView(view, R.id.dianhua, "field 'dianhua'");
    view = finder.findRequiredView(source, R.id.diqu, "field 'diqu'");
    target.diqu = finder.castView(view, R.id.diqu, "field 'diqu'");
    view = finder.findRequiredView(source, R.id.dizhi, "field 'dizhi'");
    target.dizhi = finder.castView(view, R.id.dizhi, "field 'dizhi'");
    view = finder.findRequiredView(source, R.id.shoujianren, "field 'shoujianren'");
    target.shoujianren = finder.castView(view, R.id.shoujianren, "field 'shoujianren'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // Both header views share one handler, which tells them apart by view id;
    // DebouncingOnClickListener suppresses rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_right, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind (T target) {
    target.dianhua = null;
    target.diqu = null;
    target.dizhi = null;
    target.shoujianren = null;
    target.top_title = null;
  }
}
