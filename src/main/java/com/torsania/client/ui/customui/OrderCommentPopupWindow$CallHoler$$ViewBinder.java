/*
 * Links the seven view fields of OrderCommentPopupWindow.CallHoler to the views in the inflated
 * comment layout, and releases them. bind fetches each view by id through the finder, which throws
 * if the id is absent, then casts it to the field's type, for example RatingBarView for
 * star_xiangying. unbind nulls the same seven fields and nothing more.
 */
package com.torsania.client.ui.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.rating.RatingBarView;

public class OrderCommentPopupWindow$CallHoler$$ViewBinder<T extends OrderCommentPopupWindow.CallHoler> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup runs in turn, so the first missing or mistyped view ends binding with an exception
   * naming that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_msg, "field 'edit_msg'");
    target.edit_msg = finder.castView(view, R.id.edit_msg, "field 'edit_msg'");
    view = finder.findRequiredView(source, R.id.fenshu, "field 'fenshu'");
    target.fenshu = finder.castView(view, R.id.fenshu, "field 'fenshu'");
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv'");
    target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    view = finder.findRequiredView(source, R.id.star_xiangying, "field 'star_xiangying'");
    target.star_xiangying = finder.castView(view, R.id.star_xiangying, "field 'star_xiangying'");
    view = finder.findRequiredView(source, R.id.tijiao_tv, "field 'tijiao_tv'");
    target.tijiao_tv = finder.castView(view, R.id.tijiao_tv, "field 'tijiao_tv'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    target.userimage_img = finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
  }

  /**
   * Fields are nulled without touching listeners that the popup set on the views.
   */
  @Override public void unbind(T target) {
    target.edit_msg = null;
    target.fenshu = null;
    target.quxiao_tv = null;
    target.star_xiangying = null;
    target.tijiao_tv = null;
    target.username_tv = null;
    target.userimage_img = null;
  }
}
