/*
 * Connects the seven view fields of a WxySearchAdapter row holder to views in the row layout: bind
 * finds each required id in source, casts it to the field's type and assigns it, and unbind resets
 * the same fields to null.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class WxySearchAdapter$OrderHolder$$ViewBinder<T extends WxySearchAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the layout lacks the id, so the row
    // layout must contain all seven. Only the icon is cast to ImageView; the rest are cast to
    // TextView.
    view = finder.findRequiredView(source, R.id.view_exy_search_item_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.view_exy_search_item_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.view_exy_search_item_applicants, "field 'tvApplicants'");
    target.tvApplicants = finder.castView(view, R.id.view_exy_search_item_applicants, "field 'tvApplicants'");
    view = finder.findRequiredView(source, R.id.view_exy_search_item_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.view_exy_search_item_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.view_exy_search_item_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.view_exy_search_item_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.view_exy_search_item_apply_num, "field 'tvApplyNum'");
    target.tvApplyNum = finder.castView(view, R.id.view_exy_search_item_apply_num, "field 'tvApplyNum'");
    view = finder.findRequiredView(source, R.id.view_exy_search_item_apply_date, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.view_exy_search_item_apply_date, "field 'tvApplyDate'");
    view = finder.findRequiredView(source, R.id.view_exy_search_item_assignees, "field 'tvAssignees'");
    target.tvAssignees = finder.castView(view, R.id.view_exy_search_item_assignees, "field 'tvAssignees'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so any field added there needs a null reset here as well.
    target.ivIcon = null;
    target.tvApplicants = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvApplyNum = null;
    target.tvApplyDate = null;
    target.tvAssignees = null;
  }
}
