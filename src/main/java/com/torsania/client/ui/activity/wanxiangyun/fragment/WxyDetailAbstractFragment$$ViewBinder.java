/*
 * Wires the six view fields of WxyDetailAbstractFragment to views found by id in an inflated
 * layout, and clears them again on unbind, following the ButterKnife.ViewBinder contract for that
 * fragment.
 */
package com.torsania.client.ui.activity.wanxiangyun.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

import custom.widgets.image.SyncImageView;

public class WxyDetailAbstractFragment$$ViewBinder<T extends WxyDetailAbstractFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source and fails with the
   * quoted field name if the id is absent. castView then casts the view to the field's declared
   * type: ScrollView, TextView or SyncImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_wxy_abstract_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.fragment_wxy_abstract_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fragment_wxy_abstract_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.fragment_wxy_abstract_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fragment_wxy_abstract_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.fragment_wxy_abstract_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.fragment_wxy_abstract_title_en, "field 'tvTitleEn'");
    target.tvTitleEn = finder.castView(view, R.id.fragment_wxy_abstract_title_en, "field 'tvTitleEn'");
    view = finder.findRequiredView(source, R.id.fragment_wxy_abstract_content_en, "field 'tvContentEn'");
    target.tvContentEn = finder.castView(view, R.id.fragment_wxy_abstract_content_en, "field 'tvContentEn'");
    view = finder.findRequiredView(source, R.id.fragment_wxy_abstract_figure, "field 'ivFigure'");
    target.ivFigure = finder.castView(view, R.id.fragment_wxy_abstract_figure, "field 'ivFigure'");
  }

  /**
   * Nulls all six references bound above, so after unbind the fragment holds no views and any
   * later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTitleEn = null;
    target.tvContentEn = null;
    target.ivFigure = null;
  }
}
