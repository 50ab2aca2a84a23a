/*
 * Finds the five views of an EightHolder row by id, casts each to its field's declared type and
 * stores it on the holder, and nulls all five again on unbind. bind must have run before
 * EightHolder.showView reads these fields.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class UserCaseDetialAdapter$EightHolder$$ViewBinder<T extends UserCaseDetialAdapter.EightHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the row lacks this id, and the exception quotes the description
    // string. Every id used here must therefore exist in the row layout.
    view = finder.findRequiredView(source, R.id.lin_zj_type, "field 'lin_zj_type'");
    target.lin_zj_type = finder.castView(view, R.id.lin_zj_type, "field 'lin_zj_type'");
    view = finder.findRequiredView(source, R.id.userimage, "field 'userimage'");
    target.userimage = finder.castView(view, R.id.userimage, "field 'userimage'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    target.zhiwei_tv = finder.castView(view, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    view = finder.findRequiredView(source, R.id.zj_jibie_tv, "field 'zj_jibie_tv'");
    target.zj_jibie_tv = finder.castView(view, R.id.zj_jibie_tv, "field 'zj_jibie_tv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.lin_zj_type = null;
    target.userimage = null;
    target.username_tv = null;
    target.zhiwei_tv = null;
    target.zj_jibie_tv = null;
  }
}
