/*
 * Binds the filter popup's content view to an OrderHolder. The reset, confirm and close views each
 * get a debounced listener that forwards to the holder's single setonclick method, and the list
 * and text views are stored in holder fields. The activity runs this through ButterKnife.bind when
 * it builds a popup, so the holder's fields are usable only after that.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

public class UserOfficialArticleListActivity$OrderHolder$$ViewBinder<T extends UserOfficialArticleListActivity.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view reports
    // every binding that depends on it.
    view = finder.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'setonclick'");
    target.chongzhi = finder.castView(view, R.id.chongzhi, "field 'chongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.queding, "field 'queding' and method 'setonclick'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_close, "field 'view_close' and method 'setonclick'");
    // Assigned without castView because the field is declared as a plain View.
    target.view_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setonclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.chongzhi = null;
    target.listview = null;
    target.queding = null;
    target.view_close = null;
  }
}
