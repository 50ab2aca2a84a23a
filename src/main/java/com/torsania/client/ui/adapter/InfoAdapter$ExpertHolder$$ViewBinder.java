/*
 * Binds the six views of an InfoAdapter.ExpertHolder row and clears them on unbind. Five are cast
 * to TextView; line is stored as a plain View, so any view type under that id is accepted.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class InfoAdapter$ExpertHolder$$ViewBinder<T extends InfoAdapter.ExpertHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chakan, "field 'chakan'");
    target.chakan = (TextView) finder.castView(view, R.id.chakan, "field 'chakan'");
    // No cast here, matching the View type of the line field.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = (TextView) finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Sets all six fields to null, so the holder needs another bind before showView can use them.
   */
  @Override
  public void unbind(T target) {
    target.chakan = null;
    target.line = null;
    target.message = null;
    target.state = null;
    target.time = null;
    target.title = null;
  }
}
