/*
 * Generated ButterKnife binder for the expert payment screen. It stores the price text, both
 * payment-method options and the title on the activity. Clicks from the two options, the back
 * button and the pay button all go to the one onclick method, which tells them apart by view ID.
 * Every lookup is required, so binding fails if the layout lacks any of these IDs. unbind clears
 * the four fields but leaves all listeners attached.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class UserExpertPayActivity$$ViewBinder<T extends UserExpertPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_price_tv, "field 'all_price_tv'");
    target.all_price_tv = finder.castView(view, R.id.all_price_tv, "field 'all_price_tv'");
    view = finder.findRequiredView(source, R.id.pay_weixin, "field 'pay_weixin' and method 'onclick'");
    target.pay_weixin = finder.castView(view, R.id.pay_weixin, "field 'pay_weixin'");
    // The debouncing listener ignores a second click that lands before the first has finished
    // dispatching, so a quick double tap runs onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_zhiwubao, "field 'pay_zhiwubao' and method 'onclick'");
    target.pay_zhiwubao = finder.castView(view, R.id.pay_zhiwubao, "field 'pay_zhiwubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
    view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    // The pay button needs only a click route, so no field is stored for it.
    view = finder.findRequiredView(source, R.id.to_pay_tv, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.all_price_tv = null;
    target.pay_weixin = null;
    target.pay_zhiwubao = null;
    target.top_title = null;
  }
}
