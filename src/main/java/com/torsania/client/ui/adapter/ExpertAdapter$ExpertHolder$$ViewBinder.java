/*
 * ButterKnife binder for ExpertAdapter's row holder: bind finds each of the eight required views
 * by id in the source and casts it into the same-named holder field, and unbind sets all eight
 * back to null. Both methods must stay in step with the @Bind fields declared on ExpertHolder.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

  public class ExpertAdapter$ExpertHolder$$ViewBinder<T extends ExpertAdapter.ExpertHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description when the inflated row
    // lacks that id, so item_expert must contain all eight views.
    view = finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    // castView converts the found view to the field's declared type: ImageView here, and TextView
    // or LinearLayout for the others.
    target.userimage_img = finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    target.zhiwei_tv = finder.castView(view, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    view = finder.findRequiredView(source, R.id.jiashao_tv, "field 'jiashao_tv'");
    target.jiashao_tv = finder.castView(view, R.id.jiashao_tv, "field 'jiashao_tv'");
    view = finder.findRequiredView(source, R.id.feiyong_tv, "field 'feiyong_tv'");
    target.feiyong_tv = finder.castView(view, R.id.feiyong_tv, "field 'feiyong_tv'");
    view = finder.findRequiredView(source, R.id.zj_jibie_tv, "field 'zj_jibie_tv'");
    target.zj_jibie_tv = finder.castView(view, R.id.zj_jibie_tv, "field 'zj_jibie_tv'");
    view = finder.findRequiredView(source, R.id.lin_zj_type, "field 'lin_zj_type'");
    target.lin_zj_type = finder.castView(view, R.id.lin_zj_type, "field 'lin_zj_type'");
    view = finder.findRequiredView(source, R.id.online_stae, "field 'online_stae'");
    target.online_stae = finder.castView(view, R.id.online_stae, "field 'online_stae'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.userimage_img = null;
    target.username_tv = null;
    target.zhiwei_tv = null;
    target.jiashao_tv = null;
    target.feiyong_tv = null;
    target.zj_jibie_tv = null;
    target.lin_zj_type = null;
    target.online_stae = null;
  }
}
