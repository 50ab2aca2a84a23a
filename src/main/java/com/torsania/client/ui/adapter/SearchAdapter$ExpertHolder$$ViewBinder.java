/*
 * Finds the five views of an expert search row in the given source and assigns each to the
 * holder's field of the same name. Each lookup is required, so a layout missing any of these ids
 * fails during bind. castView converts every view to its field's declared type.
 */
package com.torsania.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class SearchAdapter$ExpertHolder$$ViewBinder<T extends SearchAdapter.ExpertHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userimage_img, "field 'userimage_img'");
    target.userimage_img = finder.castView(view, R.id.userimage_img, "field 'userimage_img'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    target.zhiwei_tv = finder.castView(view, R.id.zhiwei_tv, "field 'zhiwei_tv'");
    view = finder.findRequiredView(source, R.id.jiashao_tv, "field 'jiashao_tv'");
    target.jiashao_tv = finder.castView(view, R.id.jiashao_tv, "field 'jiashao_tv'");
    view = finder.findRequiredView(source, R.id.feiyong_tv, "field 'feiyong_tv'");
    target.feiyong_tv = finder.castView(view, R.id.feiyong_tv, "field 'feiyong_tv'");
  }

  /**
   * Must follow bind. Afterwards the holder's view fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.userimage_img = null;
    target.username_tv = null;
    target.zhiwei_tv = null;
    target.jiashao_tv = null;
    target.feiyong_tv = null;
  }
}
