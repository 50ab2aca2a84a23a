/*
 * Connects the search screen's layout views to the activity's fields and routes their clicks to
 * its handlers. bind looks up each view by id through the Finder, casts it to the field's type and
 * stores it on the target. Clicks on quxiao_tv and deletc_img go to onclick, and clicks on topback
 * go to toback. unbind sets only the seven view fields back to null.
 */
package com.torsania.client.ui.activity.expert;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lankton.flowlayout.FlowLayout;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class SearchExpertActivity$$ViewBinder<T extends com.torsania.client.ui.activity.expert.SearchExpertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, so a failed lookup or cast can report
    // which binding broke.
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv' and method 'onclick'");
    target.quxiao_tv = finder.<TextView>castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowLayout'");
    target.flowLayout = finder.<FlowLayout>castView(view, R.id.flowlayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.sousuo_et, "field 'sousuo_et'");
    target.sousuo_et = finder.<EditText>castView(view, R.id.sousuo_et, "field 'sousuo_et'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<AutoLoadRecyclerView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.<PtrClassicFrameLayout>castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.<RelativeLayout>castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.lishi_lin, "field 'lishi_lin'");
    target.lishi_lin = finder.<LinearLayout>castView(view, R.id.lishi_lin, "field 'lishi_lin'");
    // Only the click is bound for this view. The activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.deletc_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topback, "method 'toback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toback(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached to the views. Only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.quxiao_tv = null;
    target.flowLayout = null;
    target.sousuo_et = null;
    target.listview = null;
    target.mPtrFrame = null;
    target.empty_view = null;
    target.lishi_lin = null;
  }
}
