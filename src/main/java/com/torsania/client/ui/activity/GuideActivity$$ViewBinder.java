/*
 * Connects a GuideActivity to its layout. bind finds seven views by id: the pager, four indicator
 * images, and the start and tiaoguo text views. It casts each one to its field's type and assigns
 * it. unbind sets those same seven fields back to null. No click listeners are attached here;
 * GuideActivity registers its own in initListener.
 */
package com.torsania.client.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torsania.client.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing, so the layout must provide all seven views before
    // any field is usable.
    view = finder.findRequiredView(source, R.id.act_guide_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.act_guide_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.act_guide_indicator_one, "field 'indicatorOne'");
    target.indicatorOne = finder.castView(view, R.id.act_guide_indicator_one, "field 'indicatorOne'");
    view = finder.findRequiredView(source, R.id.act_guide_indicator_two, "field 'indicatorTwo'");
    target.indicatorTwo = finder.castView(view, R.id.act_guide_indicator_two, "field 'indicatorTwo'");
    view = finder.findRequiredView(source, R.id.act_guide_indicator_three, "field 'indicatorThree'");
    target.indicatorThree = finder.castView(view, R.id.act_guide_indicator_three, "field 'indicatorThree'");
    view = finder.findRequiredView(source, R.id.act_guide_indicator_four, "field 'indicatorFour'");
    target.indicatorFour = finder.castView(view, R.id.act_guide_indicator_four, "field 'indicatorFour'");
    view = finder.findRequiredView(source, R.id.view_guide_image_start, "field 'start'");
    target.start = finder.castView(view, R.id.view_guide_image_start, "field 'start'");
    view = finder.findRequiredView(source, R.id.tiaoguo, "field 'tiaoguo'");
    target.tiaoguo = finder.castView(view, R.id.tiaoguo, "field 'tiaoguo'");
  }

  @Override public void unbind(T target) {
    // After unbind, any use of these fields inside the activity hits null.
    target.viewPager = null;
    target.indicatorOne = null;
    target.indicatorTwo = null;
    target.indicatorThree = null;
    target.indicatorFour = null;
    target.start = null;
    target.tiaoguo = null;
  }
}
