/*
 * Butter Knife binder for FigureAdapter.MyHolder: bind finds and casts the single required image
 * view and stores it as img, and unbind sets img back to null.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class FigureAdapter$MyHolder$$ViewBinder<T extends FigureAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.view_wxy_figure_item_img, "field 'img'");
    target.img = finder.castView(view, R.id.view_wxy_figure_item_img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
