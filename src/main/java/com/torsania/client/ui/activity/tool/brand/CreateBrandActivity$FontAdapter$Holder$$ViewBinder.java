/*
 * Fills one font grid cell's holder with its label, background container and selected-mark image,
 * looked up in the row view passed as source. FontAdapter.getView calls bind once for each newly
 * inflated row and keeps the holder in the view's tag. unbind nulls the three fields.
 */
package com.torsania.client.ui.activity.tool.brand;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class CreateBrandActivity$FontAdapter$Holder$$ViewBinder<T extends CreateBrandActivity.FontAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ziti_tv, "field 'ziti_tv'");
    target.ziti_tv = finder.castView(view, R.id.ziti_tv, "field 'ziti_tv'");
    view = finder.findRequiredView(source, R.id.item_back, "field 'item_back'");
    target.item_back = finder.castView(view, R.id.item_back, "field 'item_back'");
    view = finder.findRequiredView(source, R.id.select_ed, "field 'select_ed'");
    target.select_ed = finder.castView(view, R.id.select_ed, "field 'select_ed'");
  }

  @Override public void unbind(T target) {
    target.ziti_tv = null;
    target.item_back = null;
    target.select_ed = null;
  }
}
