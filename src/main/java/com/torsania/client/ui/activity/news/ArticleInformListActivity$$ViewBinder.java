/*
 * Binds the inform list screen's views and click handlers. bind finds each required view by id and
 * casts it into the typed field. It attaches debouncing listeners so that both tab labels and the
 * back button route to target.onclick. unbind nulls the seven stored fields.
 */
package com.torsania.client.ui.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ArticleInformListActivity$$ViewBinder<T extends com.torsania.client.ui.activity.news.ArticleInformListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_msg_tv, "field 'all_msg_tv' and method 'onclick'");
    target.all_msg_tv = finder.castView(view, R.id.all_msg_tv, "field 'all_msg_tv'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weidu_msg_tv, "field 'weidu_msg_tv' and method 'onclick'");
    target.weidu_msg_tv = finder.castView(view, R.id.weidu_msg_tv, "field 'weidu_msg_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // view_all and view_weidu are plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.view_all = view;
    view = finder.findRequiredView(source, R.id.view_weidu, "field 'view_weidu'");
    target.view_weidu = view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    // topback has a click binding but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Fields are cleared in the same set bind filled; the click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.all_msg_tv = null;
    target.weidu_msg_tv = null;
    target.view_all = null;
    target.view_weidu = null;
    target.top_title = null;
    target.listview = null;
    target.mPtrFrame = null;
  }
}
