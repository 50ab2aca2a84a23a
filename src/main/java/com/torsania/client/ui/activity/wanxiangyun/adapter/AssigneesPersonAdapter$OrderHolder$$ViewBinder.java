/*
 * Butter Knife binder for AssigneesPersonAdapter.OrderHolder: bind finds the five required row
 * views in source, casts each to its field type and stores it on the holder, and unbind nulls the
 * same five fields. A missing id or a wrong view type makes bind fail, with the quoted field name
 * in the error.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class AssigneesPersonAdapter$OrderHolder$$ViewBinder<T extends AssigneesPersonAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Four of the views are stored as InfoLayout fields and the search control as a TextView;
    // castView checks each view against the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.view_assignees_person_item_applicant, "field 'applicant'");
    target.applicant = finder.castView(view, R.id.view_assignees_person_item_applicant, "field 'applicant'");
    view = finder.findRequiredView(source, R.id.view_assignees_person_item_applicant_address, "field 'applicantAddress'");
    target.applicantAddress = finder.castView(view, R.id.view_assignees_person_item_applicant_address, "field 'applicantAddress'");
    view = finder.findRequiredView(source, R.id.view_assignees_person_item_applicant_country, "field 'applicantCountry'");
    target.applicantCountry = finder.castView(view, R.id.view_assignees_person_item_applicant_country, "field 'applicantCountry'");
    view = finder.findRequiredView(source, R.id.view_assignees_person_item_applicant_type, "field 'applicantType'");
    target.applicantType = finder.castView(view, R.id.view_assignees_person_item_applicant_type, "field 'applicantType'");
    view = finder.findRequiredView(source, R.id.view_assignees_person_item_applicant_search, "field 'applicantSearch'");
    target.applicantSearch = finder.castView(view, R.id.view_assignees_person_item_applicant_search, "field 'applicantSearch'");
  }

  /**
   * Clears the same five fields that bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.applicant = null;
    target.applicantAddress = null;
    target.applicantCountry = null;
    target.applicantType = null;
    target.applicantSearch = null;
  }
}
