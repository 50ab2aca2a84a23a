/*
 * Fills the three view fields of one grid-item holder from an inflated item view, and nulls them
 * on unbind. FontAdapter.getView binds each holder once, when it inflates a new item view, and
 * reuses it afterwards through the view's tag.
 */
package com.torsania.client.ui.activity.patent;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class PatentExperienceActivity$FontAdapter$Holder$$ViewBinder<T extends com.torsania.client.ui.activity.patent.PatentExperienceActivity.FontAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ziti_tv, "field 'ziti_tv'");
    target.ziti_tv = finder.castView(view, R.id.ziti_tv, "field 'ziti_tv'");
    view = finder.findRequiredView(source, R.id.item_back, "field 'item_back'");
    target.item_back = finder.castView(view, R.id.item_back, "field 'item_back'");
    view = finder.findRequiredView(source, R.id.select_ed, "field 'select_ed'");
    target.select_ed = finder.castView(view, R.id.select_ed, "field 'select_ed'");
  }

  @Override
  public void unbind(T target) {
    target.ziti_tv = null;
    target.item_back = null;
    target.select_ed = null;
  }
}
