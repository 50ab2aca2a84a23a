/*
 * Connects the five fields of a PatentPersonAdapter row holder to views in the row: bind looks up
 * each id in the row and casts it to the field's type, and unbind clears the same fields.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

import net.torsania.crm.view.InfoLayout;

public class PatentPersonAdapter$OrderHolder$$ViewBinder<T extends PatentPersonAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source for the id and fails with the quoted field description if
    // the layout lacks it, so every id listed here must exist in the row layout. castView then
    // converts the view to the field's declared type: InfoLayout for the first four fields and
    // TextView for the search link.
    view = finder.findRequiredView(source, R.id.view_applicants_person_item_applicant, "field 'applicant'");
    target.applicant = finder.castView(view, R.id.view_applicants_person_item_applicant, "field 'applicant'");
    view = finder.findRequiredView(source, R.id.view_applicants_person_item_applicant_address, "field 'applicantAddress'");
    target.applicantAddress = finder.castView(view, R.id.view_applicants_person_item_applicant_address, "field 'applicantAddress'");
    view = finder.findRequiredView(source, R.id.view_applicants_person_item_applicant_country, "field 'applicantCountry'");
    target.applicantCountry = finder.castView(view, R.id.view_applicants_person_item_applicant_country, "field 'applicantCountry'");
    view = finder.findRequiredView(source, R.id.view_applicants_person_item_applicant_type, "field 'applicantType'");
    target.applicantType = finder.castView(view, R.id.view_applicants_person_item_applicant_type, "field 'applicantType'");
    view = finder.findRequiredView(source, R.id.view_applicants_person_item_applicant_search, "field 'applicantSearch'");
    target.applicantSearch = finder.castView(view, R.id.view_applicants_person_item_applicant_search, "field 'applicantSearch'");
  }

  @Override
  public void unbind(T target) {
    // Sets each field bound above back to null, so any field added to bind needs a matching reset
    // here.
    target.applicant = null;
    target.applicantAddress = null;
    target.applicantCountry = null;
    target.applicantType = null;
    target.applicantSearch = null;
  }
}
