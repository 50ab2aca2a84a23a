/*
 * Fills a HeaderHolder's view fields from the header layout passed in as source, wires click
 * handling, and on unbind drops the field references. Each lookup goes through findRequiredView
 * and then castView, so a missing id or a view of the wrong class fails at bind time rather than
 * later. All nine clickable views forward to the holder's single onlick method, which tells them
 * apart by the clicked view's id. Three of those views are bound only for clicks and keep no
 * field.
 */
package com.torsania.client.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.ui.customui.CornerMarkTextView;

public class UserTemPoraryCenterFragment$HeaderHolder$$ViewBinder<T extends UserTemPoraryCenterFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names what needed this view and appears in the error ButterKnife raises
    // when source lacks the id.
    view = (View) finder.findRequiredView(source, R.id.user_message_lin, "field 'user_message_lin' and method 'onlick'");
    target.user_message_lin = (LinearLayout) finder.castView(view, R.id.user_message_lin, "field 'user_message_lin'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, since onlick distinguishes its sources
        // only by getId.
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_no_login, "field 'user_no_login'");
    target.user_no_login = (LinearLayout) finder.castView(view, R.id.user_no_login, "field 'user_no_login'");
    view = (View) finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    target.userimage_img = (ImageView) finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
    view = (View) finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = (TextView) finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = (View) finder.findRequiredView(source, R.id.userphone_tv, "field 'userphone_tv'");
    target.userphone_tv = (TextView) finder.castView(view, R.id.userphone_tv, "field 'userphone_tv'");
    // The five order-state badges are both fields and click sources; the fragment later updates
    // their counts through these fields.
    view = (View) finder.findRequiredView(source, R.id.daiqueren_tv, "field 'daiqueren_tv' and method 'onlick'");
    target.daiqueren_tv = (CornerMarkTextView) finder.castView(view, R.id.daiqueren_tv, "field 'daiqueren_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.daifukuan_tv, "field 'daifukuan_tv' and method 'onlick'");
    target.daifukuan_tv = (CornerMarkTextView) finder.castView(view, R.id.daifukuan_tv, "field 'daifukuan_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chulizhong_tv, "field 'chulizhong_tv' and method 'onlick'");
    target.chulizhong_tv = (CornerMarkTextView) finder.castView(view, R.id.chulizhong_tv, "field 'chulizhong_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.yiwancheng_tv, "field 'yiwancheng_tv' and method 'onlick'");
    target.yiwancheng_tv = (CornerMarkTextView) finder.castView(view, R.id.yiwancheng_tv, "field 'yiwancheng_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.daipingjia_tv, "field 'daipingjia_tv' and method 'onlick'");
    target.daipingjia_tv = (CornerMarkTextView) finder.castView(view, R.id.daipingjia_tv, "field 'daipingjia_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    // These three containers are fields only, with no listener; the fragment uses them just to
    // hide sections of the header.
    view = (View) finder.findRequiredView(source, R.id.dingdan_linear, "field 'dingdan_linear'");
    target.dingdan_linear = (LinearLayout) finder.castView(view, R.id.dingdan_linear, "field 'dingdan_linear'");
    view = (View) finder.findRequiredView(source, R.id.item_linear, "field 'item_linear'");
    target.item_linear = (LinearLayout) finder.castView(view, R.id.item_linear, "field 'item_linear'");
    view = (View) finder.findRequiredView(source, R.id.lineear1, "field 'lineear1'");
    target.lineear1 = (LinearLayout) finder.castView(view, R.id.lineear1, "field 'lineear1'");
    // From here on the views get only a listener and no field is assigned, so unbind has nothing
    // of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.look_all_order_tv, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.to_search, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.to_login_tv, "method 'onlick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields assigned in bind; the listeners set in bind stay attached to
   * the views.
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
