/*
 * Binds CreateBrandResultActivity's title, share button, save button and brand image to its
 * fields. Clicks on the share, save and back buttons go through debouncing listeners to
 * target.onclick, which dispatches by view id. The back button gets only a listener and has no
 * field. Each lookup is required, so a layout without one of these ids fails at bind time with the
 * quoted description. unbind nulls the four fields.
 */
package com.torsania.client.ui.activity.tool.brand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class CreateBrandResultActivity$$ViewBinder<T extends CreateBrandResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topright, "field 'topright' and method 'onclick'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This listener leads to onclick, which checks the button's tag before saving.
    view = finder.findRequiredView(source, R.id.baocun_img, "field 'baocun_img' and method 'onclick'");
    target.baocun_img = finder.castView(view, R.id.baocun_img, "field 'baocun_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_brand, "field 'image_brand'");
    target.image_brand = finder.castView(view, R.id.image_brand, "field 'image_brand'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.top_title = null;
    target.topright = null;
    target.baocun_img = null;
    target.image_brand = null;
  }
}
