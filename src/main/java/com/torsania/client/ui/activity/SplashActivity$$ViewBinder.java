/*
 * Connects SplashActivity's adimage field to the view with id adimage when the activity binds.
 * findRequiredView fails if that id is missing, and unbind sets the field back to null.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adimage, "field 'adimage'");
    target.adimage = finder.castView(view, R.id.adimage, "field 'adimage'");
  }

  @Override
  public void unbind(T target) {
    target.adimage = null;
  }
}
