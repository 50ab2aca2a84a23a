/*
 * Generated binding that looks up the activity's views by id, assigns them to its fields, then
 * wires click handlers. Each lookup is required, so a missing id fails during bind instead of
 * leaving a null field. quxiao_tv and deletc_img both route to onclick, which tells them apart by
 * view id, and topback routes to toback.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import com.torsania.client.R;

public class SearchOrderActivity$$ViewBinder<T extends com.torsania.client.ui.activity.user.SearchOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flowlayout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.lishi_lin, "field 'lishi_lin'");
        target.lishi_lin = finder.castView(view, R.id.lishi_lin, "field 'lishi_lin'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv' and method 'onclick'");
        target.quxiao_tv = finder.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'");
        // The debouncing listener ignores a click that comes too soon after another, so a double
        // tap does not search or finish twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
        view = finder.findRequiredView(source, R.id.sousuo_et, "field 'sousuo_et'");
        target.sousuo_et = finder.castView(view, R.id.sousuo_et, "field 'sousuo_et'");
        // The delete icon is bound only for its click, so it has no field on the activity.
        view = finder.findRequiredView(source, R.id.deletc_img, "method 'onclick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topback, "method 'toback'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.toback(p0);
            }
        });
    }

    /**
     * Clears only the fields set in bind; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.flowLayout = null;
        target.lishi_lin = null;
        target.listview = null;
        target.mPtrFrame = null;
        target.quxiao_tv = null;
        target.empty_view = null;
        target.sousuo_et = null;
    }
}
