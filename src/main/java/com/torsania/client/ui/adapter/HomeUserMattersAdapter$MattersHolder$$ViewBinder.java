/*
 * Connects a MattersHolder to its row layout. bind finds each of eight ids in the source view,
 * casts it to TextView and stores it in the same-named holder field; unbind resets those eight
 * fields to null. Every lookup is required, so a layout missing one of these ids, or holding a
 * non-TextView under one, fails during binding with the quoted field name in the message.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class HomeUserMattersAdapter$MattersHolder$$ViewBinder<T extends HomeUserMattersAdapter.MattersHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'state_tv'");
    target.state_tv = (TextView) finder.castView(view, R.id.state_tv, "field 'state_tv'");
    view = finder.findRequiredView(source, R.id.message_tv, "field 'message_tv'");
    target.message_tv = (TextView) finder.castView(view, R.id.message_tv, "field 'message_tv'");
    view = finder.findRequiredView(source, R.id.leibie_tv, "field 'leibie_tv'");
    target.leibie_tv = (TextView) finder.castView(view, R.id.leibie_tv, "field 'leibie_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = (TextView) finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.jinzhan, "field 'jinzhan'");
    target.jinzhan = (TextView) finder.castView(view, R.id.jinzhan, "field 'jinzhan'");
    view = finder.findRequiredView(source, R.id.jinzhan_message_tv, "field 'jinzhan_message_tv'");
    target.jinzhan_message_tv = (TextView) finder.castView(view, R.id.jinzhan_message_tv, "field 'jinzhan_message_tv'");
    view = finder.findRequiredView(source, R.id.jz_time_tv, "field 'jz_time_tv'");
    target.jz_time_tv = (TextView) finder.castView(view, R.id.jz_time_tv, "field 'jz_time_tv'");
  }

  /**
   * Clears the fields so the released holder keeps no views; a later bind fills them again.
   */
  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.state_tv = null;
    target.message_tv = null;
    target.leibie_tv = null;
    target.time_tv = null;
    target.jinzhan = null;
    target.jinzhan_message_tv = null;
    target.jz_time_tv = null;
  }
}
