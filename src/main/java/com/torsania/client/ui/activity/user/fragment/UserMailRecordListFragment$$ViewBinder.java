/*
 * Connects the five view fields of UserMailRecordListFragment to views in its layout and lets go
 * of them again. bind looks up each view by id within source, casts it to the field's type and
 * assigns it to target. unbind sets the same five fields to null, so the fragment must not touch
 * these views after that.
 */
package com.torsania.client.ui.activity.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserMailRecordListFragment$$ViewBinder<T extends com.torsania.client.ui.activity.user.fragment.UserMailRecordListFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the field when the id is not found under
    // source, so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.no_msg_tv, "field 'no_msg_tv'");
    target.no_msg_tv = finder.castView(view, R.id.no_msg_tv, "field 'no_msg_tv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.laoding_view, "field 'laoding_view'");
    target.laoding_view = finder.castView(view, R.id.laoding_view, "field 'laoding_view'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.mPtrFrame = null;
    target.no_msg_tv = null;
    target.empty_view = null;
    target.laoding_view = null;
  }
}
