/*
 * ButterKnife view binder for ProtectSchemeActivity: bind looks up each view by id in the given
 * source, casts it to the field's type and stores it in the activity's package-private fields. It
 * also routes clicks on four views to the activity's single onclick method, and unbind clears the
 * stored fields. A view missing from the layout makes findRequiredView fail with an exception, so
 * the layout must contain every id used here.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProtectSchemeActivity$$ViewBinder<T extends com.torsania.client.ui.activity.brandprotect.ProtectSchemeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = (TextView) finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.shengcheng_btn, "field 'shengcheng_btn' and method 'onclick'");
    target.shengcheng_btn = (TextView) finder.castView(view, R.id.shengcheng_btn, "field 'shengcheng_btn'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been dispatched, so rapid taps reach onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.nowcount, "field 'nowcount'");
    target.nowcount = (EditText) finder.castView(view, R.id.nowcount, "field 'nowcount'");
    view = finder.findRequiredView(source, R.id.jian_btn, "field 'jian_btn' and method 'onclick'");
    target.jian_btn = (ImageView) finder.castView(view, R.id.jian_btn, "field 'jian_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jia_btn, "field 'jia_btn' and method 'onclick'");
    target.jia_btn = (ImageView) finder.castView(view, R.id.jia_btn, "field 'jia_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back view is bound only for its click and gets no field, which is why unbind leaves
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.top_title = null;
    target.shengcheng_btn = null;
    target.mFlowLayout = null;
    target.nowcount = null;
    target.jian_btn = null;
    target.jia_btn = null;
  }
}
