/*
 * Connects AppSettingActivity's fields and click handling to its views. bind looks up each view by
 * id, casts it to the field's type and stores it. The four menu rows plus the back and logout
 * buttons also get listeners that forward every tap to the single onclick method, which tells them
 * apart by view id. unbind nulls only the stored fields, so the listeners stay on the views.
 */
package com.torsania.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;
import com.torsania.client.ui.customui.UserMesageItemView;
import com.suke.widget.SwitchButton;

public class AppSettingActivity$$ViewBinder<T extends AppSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switch_button'");
    target.switch_button = (SwitchButton) finder.castView(view, R.id.switch_button, "field 'switch_button'");
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not of the field's type, so a layout change must keep both.
    view = finder.findRequiredView(source, R.id.zhanghao_msg, "field 'zhanghao_msg' and method 'onclick'");
    target.zhanghao_msg = (UserMesageItemView) finder.castView(view, R.id.zhanghao_msg, "field 'zhanghao_msg'");
    // The debouncing listener drops further taps until the current click has been handled, so a
    // quick double tap reaches onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qingchu_nmsg, "field 'qingchu_nmsg' and method 'onclick'");
    target.qingchu_nmsg = (UserMesageItemView) finder.castView(view, R.id.qingchu_nmsg, "field 'qingchu_nmsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jianyi_msg, "field 'jianyi_msg' and method 'onclick'");
    target.jianyi_msg = (UserMesageItemView) finder.castView(view, R.id.jianyi_msg, "field 'jianyi_msg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guanyu_msg, "field 'guanyu_msg' and method 'onclick'");
    target.guanyu_msg = (UserMesageItemView) finder.castView(view, R.id.guanyu_msg, "field 'guanyu_msg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = (TextView) finder.castView(view, R.id.top_title, "field 'top_title'");
    // zhanghao_line is a plain View, so no cast is needed.
    target.zhanghao_line = finder.findRequiredView(source, R.id.zhanghao_line, "field 'zhanghao_line'");
    // topback and tuichu_login have no field; they are looked up only to attach the click
    // forwarder.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tuichu_login, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.switch_button = null;
    target.zhanghao_msg = null;
    target.qingchu_nmsg = null;
    target.jianyi_msg = null;
    target.guanyu_msg = null;
    target.top_title = null;
    target.zhanghao_line = null;
  }
}
