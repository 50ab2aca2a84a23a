/*
 * Binds the figure fragment's views for ButterKnife: bind looks up the grid RecyclerView and the
 * LoadLayout by id in the source and stores them in the fragment's fields, and unbind clears both
 * references.
 */
package com.torsania.client.ui.activity.wanxiangyun.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

import net.torsania.crm.view.LoadLayout;

public class WxyDetailFigureFragment$$ViewBinder<T extends WxyDetailFigureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description appears in the error that findRequiredView raises when this id
    // is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.fragment_wxy_figure_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_wxy_figure_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loadlayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadlayout, "field 'loadLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.loadLayout = null;
  }
}
