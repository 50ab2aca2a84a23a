/*
 * Connects a HomeFragment.HomeOrder to the header view it is bound against. Fourteen views are
 * looked up by id and cast into the holder's fields. Twelve ids get a debouncing listener that
 * passes the tapped view to the holder's single onclick, which tells them apart by id; seven of
 * these are also stored as fields and five are clickable only. unbind clears the fields but leaves
 * every listener on its view.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class HomeFragment$HomeOrder$$ViewBinder<T extends HomeFragment.HomeOrder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn, so every setOnClickListener must come right after
    // its own lookup and before view is reassigned; moved below the next lookup, it would attach
    // the listener to the wrong view.
    View view;
    // The text names the field and method being bound and appears in the failure raised when the
    // id is missing from source.
    view = finder.findRequiredView(source, R.id.queren_tv, "field 'queren_tv' and method 'onclick'");
    target.queren_tv = finder.castView(view, R.id.queren_tv, "field 'queren_tv'");
    // DebouncingOnClickListener ignores further taps until a task it posts to the view re-enables
    // it, so a double tap within one frame calls onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fukuan_tv, "field 'fukuan_tv' and method 'onclick'");
    target.fukuan_tv = finder.castView(view, R.id.fukuan_tv, "field 'fukuan_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pingjia_tv, "field 'pingjia_tv' and method 'onclick'");
    target.pingjia_tv = finder.castView(view, R.id.pingjia_tv, "field 'pingjia_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // These three views are only stored; the fragment fills their image and text from the
    // counselor reply or from the logged-out state.
    view = finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    target.userimage_img = finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
    view = finder.findRequiredView(source, R.id.usermsg_tv, "field 'usermsg_tv'");
    target.usermsg_tv = finder.castView(view, R.id.usermsg_tv, "field 'usermsg_tv'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.liaotian_img, "field 'liaotian_img' and method 'onclick'");
    target.liaotian_img = finder.castView(view, R.id.liaotian_img, "field 'liaotian_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // Only stored; the fragment shows or hides it depending on whether a user is cached.
    view = finder.findRequiredView(source, R.id.nologin_re, "field 'nologin_re'");
    target.nologin_re = finder.castView(view, R.id.nologin_re, "field 'nologin_re'");
    view = finder.findRequiredView(source, R.id.all_dangan_lin, "field 'all_dangan_lin' and method 'onclick'");
    target.all_dangan_lin = finder.castView(view, R.id.all_dangan_lin, "field 'all_dangan_lin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lingqu_tv, "field 'lingqu_tv' and method 'onclick'");
    target.lingqu_tv = finder.castView(view, R.id.lingqu_tv, "field 'lingqu_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qianshou_tv, "field 'qianshou_tv' and method 'onclick'");
    target.qianshou_tv = finder.castView(view, R.id.qianshou_tv, "field 'qianshou_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_ims, "field 'show_ims'");
    target.show_ims = finder.castView(view, R.id.show_ims, "field 'show_ims'");
    view = finder.findRequiredView(source, R.id.guwen_line, "field 'guwen_line'");
    target.guwen_line = finder.castView(view, R.id.guwen_line, "field 'guwen_line'");
    view = finder.findRequiredView(source, R.id.wlslistview, "field 'wlslistview'");
    target.wlslistview = finder.castView(view, R.id.wlslistview, "field 'wlslistview'");
    // From here on the ids are bound for clicks only: the holder has no field for them, so onclick
    // reaches them only through the view it is passed.
    view = finder.findRequiredView(source, R.id.call_phont_img, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_tv, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tologin_tv, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // These two buttons also go to the holder's onclick, where wl_zixun_btn opens a chat with the
    // first WlsMessage and wl_pingjia_btn opens its comment screen.
    view = finder.findRequiredView(source, R.id.wl_zixun_btn, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wl_pingjia_btn, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Clears the fourteen fields so the holder stops pointing at the header views; the listeners
   * still capture target, so a tap after unbind still reaches onclick.
   */
  @Override
  public void unbind(T target) {
    target.queren_tv = null;
    target.fukuan_tv = null;
    target.pingjia_tv = null;
    target.userimage_img = null;
    target.usermsg_tv = null;
    target.username_tv = null;
    target.liaotian_img = null;
    target.nologin_re = null;
    target.all_dangan_lin = null;
    target.lingqu_tv = null;
    target.qianshou_tv = null;
    target.show_ims = null;
    target.guwen_line = null;
    target.wlslistview = null;
  }
}
