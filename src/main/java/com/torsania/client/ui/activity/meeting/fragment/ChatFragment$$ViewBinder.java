/*
 * Binds the chat fragment's list, pull-to-refresh frame and load-status layout to its fields by
 * view ID, and sets them back to null on unbind, so the fragment may use them only between the two
 * calls.
 */
package com.torsania.client.ui.activity.meeting.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.torsania.crm.view.LoadLayout;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  public ChatFragment$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the field, if the ID is missing from source; castView then
    // converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.fragment_meeting_chat_recyclerview, "field \'recyclerView\'");
    target.recyclerView = (RecyclerView)finder.castView(view, R.id.fragment_meeting_chat_recyclerview, "field \'recyclerView\'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field \'mPtrFrame\'");
    target.mPtrFrame = (PtrClassicFrameLayout)finder.castView(view, R.id.rotate_header_list_view_frame, "field \'mPtrFrame\'");
    view = finder.findRequiredView(source, R.id.loadlayout, "field \'loadLayout\'");
    target.loadLayout = (LoadLayout)finder.castView(view, R.id.loadlayout, "field \'loadLayout\'");
  }

  @Override
  public void unbind(T target) {
    // After this the three fields are null, so any later access from the fragment's callbacks
    // would fail.
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.loadLayout = null;
  }
}
