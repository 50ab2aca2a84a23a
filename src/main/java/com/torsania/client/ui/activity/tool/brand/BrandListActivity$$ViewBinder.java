/*
 * Connects a BrandListActivity to its inflated layout through ButterKnife. bind looks up each
 * required view by id, casts it into the matching field of the target, and gives the back button a
 * click listener that forwards to the activity's onclick. unbind sets the six view fields back to
 * null so the activity stops referring to those views.
 */
package com.torsania.client.ui.activity.tool.brand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class BrandListActivity$$ViewBinder<T extends com.torsania.client.ui.activity.tool.brand.BrandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topright, "field 'topright'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.no_msg_tv, "field 'no_msg_tv'");
    target.no_msg_tv = finder.castView(view, R.id.no_msg_tv, "field 'no_msg_tv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    // findRequiredView fails with the quoted field or method description when the id is missing
    // from the layout, so every id listed here must exist.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.top_title = null;
    target.topright = null;
    target.listview = null;
    target.mPtrFrame = null;
    target.no_msg_tv = null;
    target.empty_view = null;
  }
}
