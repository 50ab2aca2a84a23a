/*
 * Looks up the seven views a message row needs in the given source and stores each in the matching
 * holder field; unbind clears them again. Every lookup goes through findRequiredView, so a layout
 * without any one of these ids fails during bind instead of leaving a null field. castView
 * converts each found view to its field's declared type. unbind is meant to follow bind.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class MessageAdapter$MessageHolder$$ViewBinder<T extends MessageAdapter.MessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_tv, "field 'message_tv'");
    target.message_tv = finder.castView(view, R.id.message_tv, "field 'message_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    target.userimage_img = finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
    view = finder.findRequiredView(source, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    target.zhiwei_tv = finder.castView(view, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    view = finder.findRequiredView(source, R.id.unread_count, "field 'unread_count'");
    target.unread_count = finder.castView(view, R.id.unread_count, "field 'unread_count'");
    // end_line is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.end_line, "field 'end_line'");
    target.end_line = view;
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder holds no row views until it
   * is bound again.
   */
  @Override public void unbind(T target) {
    target.message_tv = null;
    target.name_tv = null;
    target.time_tv = null;
    target.userimage_img = null;
    target.zhiwei_tv = null;
    target.unread_count = null;
    target.end_line = null;
  }
}
