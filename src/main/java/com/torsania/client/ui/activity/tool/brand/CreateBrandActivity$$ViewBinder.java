/*
 * Connects the views of CreateBrandActivity's inflated layout to its fields and sends their clicks
 * to its onclick method. bind looks up each view by id in the source and casts it into the
 * matching field. For the title-bar right button, the create button and the back button it also
 * sets a DebouncingOnClickListener that passes the clicked view to target.onclick, which then
 * switches on the view's id. The back button gets only a listener and no field. unbind clears the
 * six fields so the activity no longer holds the views.
 */
package com.torsania.client.ui.activity.tool.brand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class CreateBrandActivity$$ViewBinder<T extends CreateBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description, when the id is not in the layout, so every
    // id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    // This description names both the field and the method because the same view serves as a bound
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.topright, "field 'topright' and method 'onclick'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sb_edit, "field 'sb_edit'");
    target.sb_edit = finder.castView(view, R.id.sb_edit, "field 'sb_edit'");
    view = finder.findRequiredView(source, R.id.shengyu_size, "field 'shengyu_size'");
    target.shengyu_size = finder.castView(view, R.id.shengyu_size, "field 'shengyu_size'");
    view = finder.findRequiredView(source, R.id.zitigridview, "field 'zitigridview'");
    target.zitigridview = finder.castView(view, R.id.zitigridview, "field 'zitigridview'");
    view = finder.findRequiredView(source, R.id.create_tuy, "field 'create_tuy' and method 'onclick'");
    target.create_tuy = finder.castView(view, R.id.create_tuy, "field 'create_tuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    target.sb_edit = null;
    target.shengyu_size = null;
    target.zitigridview = null;
    target.create_tuy = null;
  }
}
