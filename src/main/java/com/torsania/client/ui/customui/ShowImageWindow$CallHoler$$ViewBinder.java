/*
 * Binds ShowImageWindow.CallHoler's three view fields by id and hooks a click on the topback view
 * to the holder's onclickl method. The plain View field is stored without a cast, while the other
 * two are cast to ImageView and PhotoView. unbind clears the three fields but leaves the click
 * listener on topback.
 */
package com.torsania.client.ui.customui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

import uk.co.senab.photoview.PhotoView;

public class ShowImageWindow$CallHoler$$ViewBinder<T extends ShowImageWindow.CallHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backview, "field 'backview'");
    target.backview = view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.img, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.img, "field 'photoView'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclickl'");
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession before
    // it calls onclickl.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickl(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.backview = null;
    target.imageview = null;
    target.photoView = null;
  }
}
