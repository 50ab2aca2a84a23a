/*
 * Butter Knife binder for InventorsPersonAdapter.OrderHolder: bind finds four required views in
 * the inventor row layout, casts each to its field type and stores it on the holder; unbind nulls
 * the same four fields. Unlike the assignee row, there is no type field to bind.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class InventorsPersonAdapter$OrderHolder$$ViewBinder<T extends InventorsPersonAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source, with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.view_inventors_person_item_applicant, "field 'applicant'");
    target.applicant = finder.castView(view, R.id.view_inventors_person_item_applicant, "field 'applicant'");
    view = finder.findRequiredView(source, R.id.view_inventors_person_item_applicant_address, "field 'applicantAddress'");
    target.applicantAddress = finder.castView(view, R.id.view_inventors_person_item_applicant_address, "field 'applicantAddress'");
    view = finder.findRequiredView(source, R.id.view_inventors_person_item_applicant_country, "field 'applicantCountry'");
    target.applicantCountry = finder.castView(view, R.id.view_inventors_person_item_applicant_country, "field 'applicantCountry'");
    view = finder.findRequiredView(source, R.id.view_inventors_person_item_applicant_search, "field 'applicantSearch'");
    target.applicantSearch = finder.castView(view, R.id.view_inventors_person_item_applicant_search, "field 'applicantSearch'");
  }

  /**
   * Clears the four fields that bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.applicant = null;
    target.applicantAddress = null;
    target.applicantCountry = null;
    target.applicantSearch = null;
  }
}
