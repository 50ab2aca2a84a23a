/*
 * Binds each field of the chat rating popup's view holder to the view with the matching id in the
 * inflated layout, and sets every field back to null on unbind. ChatCommentPopupWindow calls
 * ButterKnife.bind with its holder and content view, and that call runs bind here.
 */
package com.torsania.client.ui.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.rating.RatingBarView;

public class ChatCommentPopupWindow$CallHoler$$ViewBinder<T extends com.torsania.client.ui.customui.ChatCommentPopupWindow.CallHoler> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id under source and fails with an
   * error if it is absent. castView then converts the view to the field's declared type. The
   * quoted field names appear only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_tv, "field 'close_tv'");
    target.close_tv = finder.castView(view, R.id.close_tv, "field 'close_tv'");
    view = finder.findRequiredView(source, R.id.edit_msg, "field 'edit_msg'");
    target.edit_msg = finder.castView(view, R.id.edit_msg, "field 'edit_msg'");
    view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv'");
    target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
    view = finder.findRequiredView(source, R.id.star_wenti, "field 'star_wenti'");
    target.star_wenti = finder.castView(view, R.id.star_wenti, "field 'star_wenti'");
    view = finder.findRequiredView(source, R.id.star_xiangying, "field 'star_xiangying'");
    target.star_xiangying = finder.castView(view, R.id.star_xiangying, "field 'star_xiangying'");
    view = finder.findRequiredView(source, R.id.tijiao_tv, "field 'tijiao_tv'");
    target.tijiao_tv = finder.castView(view, R.id.tijiao_tv, "field 'tijiao_tv'");
    view = finder.findRequiredView(source, R.id.wenti_fen, "field 'wenti_fen'");
    target.wenti_fen = finder.castView(view, R.id.wenti_fen, "field 'wenti_fen'");
    view = finder.findRequiredView(source, R.id.xiangying_fen, "field 'xiangying_fen'");
    target.xiangying_fen = finder.castView(view, R.id.xiangying_fen, "field 'xiangying_fen'");
  }

  /**
   * Clearing the fields releases the holder's references to the views. Any code that reads the
   * fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.close_tv = null;
    target.edit_msg = null;
    target.quxiao_tv = null;
    target.star_wenti = null;
    target.star_xiangying = null;
    target.tijiao_tv = null;
    target.wenti_fen = null;
    target.xiangying_fen = null;
  }
}
