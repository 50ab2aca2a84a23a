/*
 * Binds the four row views of a SelectCommonCityAdapter.UserCaseHolder by id from the given
 * source, casting each into the matching holder field, and nulls them again in unbind.
 * findRequiredView throws, naming the field, when an id is missing, so bind must be handed a view
 * inflated from a layout that has all four.
 */
package com.torsania.client.ui.activity.brandprotect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class SelectCommonCityAdapter$UserCaseHolder$$ViewBinder<T extends SelectCommonCityAdapter.UserCaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sticky_header_view, "field 'tvStickyHeader'");
    target.tvStickyHeader = finder.castView(view, R.id.tv_sticky_header_view, "field 'tvStickyHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.selectimg, "field 'selectimg'");
    target.selectimg = finder.castView(view, R.id.selectimg, "field 'selectimg'");
    view = finder.findRequiredView(source, R.id.selectitem_lin, "field 'selectitem_lin'");
    target.selectitem_lin = finder.castView(view, R.id.selectitem_lin, "field 'selectitem_lin'");
  }

  @Override
  public void unbind(T target) {
    target.tvStickyHeader = null;
    target.tvName = null;
    target.selectimg = null;
    target.selectitem_lin = null;
  }
}
