/*
 * Binds the adapter's row Holder for ButterKnife: bind casts the row's required name view into
 * holder.name, and unbind clears it.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class AddressSelectActivity$AreaAdapter$Holder$$ViewBinder<T extends AddressSelectActivity.AreaAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the row layout has no name view.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
