/*
 * Binds the single all_read TextView of ShowReadedPopup.Holder by id, throwing if the layout lacks
 * it, and clears the field on unbind.
 */
package com.torsania.client.ui.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class ShowReadedPopup$Holder$$ViewBinder<T extends ShowReadedPopup.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_read, "field 'all_read'");
    target.all_read = finder.castView(view, R.id.all_read, "field 'all_read'");
  }

  @Override public void unbind(T target) {
    target.all_read = null;
  }
}
