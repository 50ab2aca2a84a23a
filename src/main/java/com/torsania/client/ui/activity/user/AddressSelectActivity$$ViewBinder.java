/*
 * Binds AddressSelectActivity's views for ButterKnife. bind looks up each required view in source
 * and casts it into the matching target field. It also wires city, close and the field-less
 * textview to target.onlcick through DebouncingOnClickListener, which drops rapid repeat taps.
 * unbind clears the seven fields so the activity no longer holds the views; textview has no field
 * to clear.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class AddressSelectActivity$$ViewBinder<T extends AddressSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception if the id is missing from the layout, naming the field
    // and method given in this description.
    view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'onlcick'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    // AddressSelectActivity.onCreate later sets its own listener on city, which replaces this one
    // because a view keeps only its last click listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlcick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onlcick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlcick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.province, "field 'province'");
    target.province = finder.castView(view, R.id.province, "field 'province'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view = finder.findRequiredView(source, R.id.zone, "field 'zone'");
    target.zone = finder.castView(view, R.id.zone, "field 'zone'");
    // textview is bound only for its click, so nothing is stored on the target.
    view = finder.findRequiredView(source, R.id.textview, "method 'onlcick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlcick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.city = null;
    target.close = null;
    target.country = null;
    target.listview = null;
    target.province = null;
    target.select = null;
    target.zone = null;
  }
}
