/*
 * Connects PayOrderAffirmActivity's annotated fields and its onclick handler to the views of an
 * inflated layout. bind resolves each id through the finder, stores the cast view in the matching
 * field of the target, and for clickable ids installs a debouncing listener that forwards the
 * click to target.onclick. unbind later clears the stored fields. The target's bound fields must
 * be reachable from this package, and bind must run after the layout exists.
 */
package com.torsania.client.ui.activity.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class PayOrderAffirmActivity$$ViewBinder<T extends PayOrderAffirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is absent,
   * so every id looked up here must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_price_tv, "field 'all_price_tv'");
    target.all_price_tv = finder.castView(view, R.id.all_price_tv, "field 'all_price_tv'");
    view = finder.findRequiredView(source, R.id.lin_zj_type, "field 'lin_zj_type'");
    target.lin_zj_type = finder.castView(view, R.id.lin_zj_type, "field 'lin_zj_type'");
    // pay_weixin, pay_zhiwubao and select_xieyi are both stored and clickable; the listener passes
    // the clicked view on so onclick can branch on its id.
    view = finder.findRequiredView(source, R.id.pay_weixin, "field 'pay_weixin' and method 'onclick'");
    target.pay_weixin = finder.castView(view, R.id.pay_weixin, "field 'pay_weixin'");
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a quick
    // double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_zhiwubao, "field 'pay_zhiwubao' and method 'onclick'");
    target.pay_zhiwubao = finder.castView(view, R.id.pay_zhiwubao, "field 'pay_zhiwubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_image, "field 'select_image'");
    target.select_image = finder.castView(view, R.id.select_image, "field 'select_image'");
    view = finder.findRequiredView(source, R.id.select_xieyi, "field 'select_xieyi' and method 'onclick'");
    target.select_xieyi = finder.castView(view, R.id.select_xieyi, "field 'select_xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.userimage, "field 'userimage'");
    target.userimage = finder.castView(view, R.id.userimage, "field 'userimage'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    target.zhiwei_tv = finder.castView(view, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    view = finder.findRequiredView(source, R.id.zj_jibie_tv, "field 'zj_jibie_tv'");
    target.zj_jibie_tv = finder.castView(view, R.id.zj_jibie_tv, "field 'zj_jibie_tv'");
    // topback and to_pay_tv get only a click listener; no field is assigned for them.
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_pay_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned; the click listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.all_price_tv = null;
    target.lin_zj_type = null;
    target.pay_weixin = null;
    target.pay_zhiwubao = null;
    target.select_image = null;
    target.select_xieyi = null;
    target.top_title = null;
    target.userimage = null;
    target.username_tv = null;
    target.zhiwei_tv = null;
    target.zj_jibie_tv = null;
  }
}
