/*
 * Assigns the six views a NineHolder uses for a comment row: the comment text, time, a
 * RatingBarView, the image, the user name and the score text. Each is found by id in the item view
 * and cast to its field type; unbind nulls all six.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.rating.RatingBarView;

public class UserOrderDetialAdapter$NineHolder$$ViewBinder<T extends UserOrderDetialAdapter.NineHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id stops the whole bind with an exception at the
    // first absent view.
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
    view = finder.findRequiredView(source, R.id.comment_time, "field 'comment_time'");
    target.comment_time = finder.castView(view, R.id.comment_time, "field 'comment_time'");
    // star_xiangying is cast to the custom RatingBarView, so the view under R.id.star_xiangying
    // must be that class or a subclass.
    view = finder.findRequiredView(source, R.id.star_xiangying, "field 'star_xiangying'");
    target.star_xiangying = finder.castView(view, R.id.star_xiangying, "field 'star_xiangying'");
    view = finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    target.userimage_img = finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.xiangying_fen, "field 'xiangying_fen'");
    target.xiangying_fen = finder.castView(view, R.id.xiangying_fen, "field 'xiangying_fen'");
  }

  @Override public void unbind(T target) {
    target.comment_content = null;
    target.comment_time = null;
    target.star_xiangying = null;
    target.userimage_img = null;
    target.username_tv = null;
    target.xiangying_fen = null;
  }
}
