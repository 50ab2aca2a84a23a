/*
 * Wires a UserCenterFragment.HeaderHolder to an inflated header view. bind looks up each required
 * id in the source, casts it into the matching holder field and, for clickable ids, attaches a
 * listener that forwards to the holder's onlick. unbind nulls the thirteen stored fields. Three
 * ids get a click listener but no field, so the holder holds no reference to those views.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

/**
 * Holds no state of its own; each anonymous listener captures the final target passed to bind, so
 * clicks reach that holder for as long as the view lives.
 */
public class UserCenterFragment$HeaderHolder$$ViewBinder<T extends com.torsania.client.ui.fragment.UserCenterFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the description
    // string names the field or method in that failure. Every lookup here is required, so the
    // header layout must contain all sixteen ids.
    view = finder.findRequiredView(source, R.id.user_message_lin, "field 'user_message_lin' and method 'onlick'");
    target.user_message_lin = finder.castView(view, R.id.user_message_lin, "field 'user_message_lin'");
    // DebouncingOnClickListener drops further taps that arrive before the current click has been
    // handled. A quick double tap therefore calls onlick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_no_login, "field 'user_no_login'");
    target.user_no_login = finder.castView(view, R.id.user_no_login, "field 'user_no_login'");
    view = finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    target.userimage_img = finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.userphone_tv, "field 'userphone_tv'");
    target.userphone_tv = finder.castView(view, R.id.userphone_tv, "field 'userphone_tv'");
    view = finder.findRequiredView(source, R.id.daiqueren_tv, "field 'daiqueren_tv' and method 'onlick'");
    target.daiqueren_tv = finder.castView(view, R.id.daiqueren_tv, "field 'daiqueren_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daifukuan_tv, "field 'daifukuan_tv' and method 'onlick'");
    target.daifukuan_tv = finder.castView(view, R.id.daifukuan_tv, "field 'daifukuan_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chulizhong_tv, "field 'chulizhong_tv' and method 'onlick'");
    target.chulizhong_tv = finder.castView(view, R.id.chulizhong_tv, "field 'chulizhong_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiwancheng_tv, "field 'yiwancheng_tv' and method 'onlick'");
    target.yiwancheng_tv = finder.castView(view, R.id.yiwancheng_tv, "field 'yiwancheng_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daipingjia_tv, "field 'daipingjia_tv' and method 'onlick'");
    target.daipingjia_tv = finder.castView(view, R.id.daipingjia_tv, "field 'daipingjia_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dingdan_linear, "field 'dingdan_linear'");
    target.dingdan_linear = finder.castView(view, R.id.dingdan_linear, "field 'dingdan_linear'");
    view = finder.findRequiredView(source, R.id.item_linear, "field 'item_linear'");
    target.item_linear = finder.castView(view, R.id.item_linear, "field 'item_linear'");
    view = finder.findRequiredView(source, R.id.lineear1, "field 'lineear1'");
    target.lineear1 = finder.castView(view, R.id.lineear1, "field 'lineear1'");
    // From here on the views are click-only. look_all_order_tv, to_search and to_login_tv are
    // wired to onlick but never stored on the target.
    view = finder.findRequiredView(source, R.id.look_all_order_tv, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_search, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_login_tv, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared. The click listeners remain on the views and still
   * reference the target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.user_message_lin = null;
    target.user_no_login = null;
    target.userimage_img = null;
    target.username_tv = null;
    target.userphone_tv = null;
    target.daiqueren_tv = null;
    target.daifukuan_tv = null;
    target.chulizhong_tv = null;
    target.yiwancheng_tv = null;
    target.daipingjia_tv = null;
    target.dingdan_linear = null;
    target.item_linear = null;
    target.lineear1 = null;
  }
}
