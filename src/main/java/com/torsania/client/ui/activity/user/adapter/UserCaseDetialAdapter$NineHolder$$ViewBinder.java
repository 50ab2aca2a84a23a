/*
 * Binds the six views of a NineHolder comment row (two RatingBarView widgets and four text views)
 * and nulls all six on unbind. Each lookup is required, so the row layout must contain every id
 * here, and bind must come before NineHolder.showView reads the fields.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.rating.RatingBarView;

public class UserCaseDetialAdapter$NineHolder$$ViewBinder<T extends UserCaseDetialAdapter.NineHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'comment_time'");
    target.comment_time = finder.castView(view, R.id.comment_time, "field 'comment_time'");
    // castView converts to the project's RatingBarView type, so the view with this id must be that
    // widget or a subclass; otherwise bind fails naming the field.
    view = finder.findRequiredView(source, R.id.star_wenti, "field 'star_wenti'");
    target.star_wenti = finder.castView(view, R.id.star_wenti, "field 'star_wenti'");
    view = finder.findRequiredView(source, R.id.star_xiangying, "field 'star_xiangying'");
    target.star_xiangying = finder.castView(view, R.id.star_xiangying, "field 'star_xiangying'");
    view = finder.findRequiredView(source, R.id.wentyi_fen, "field 'wentyi_fen'");
    target.wentyi_fen = finder.castView(view, R.id.wentyi_fen, "field 'wentyi_fen'");
    view = finder.findRequiredView(source, R.id.xiangying_fen, "field 'xiangying_fen'");
    target.xiangying_fen = finder.castView(view, R.id.xiangying_fen, "field 'xiangying_fen'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference that bind created.
    target.comment_content = null;
    target.comment_time = null;
    target.star_wenti = null;
    target.star_xiangying = null;
    target.wentyi_fen = null;
    target.xiangying_fen = null;
  }
}
