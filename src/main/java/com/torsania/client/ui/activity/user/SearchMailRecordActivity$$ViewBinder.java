/*
 * Wires the search screen's views to its fields and click handlers: bind looks up each view by id
 * in the given source, casts it into the matching field of the target and attaches debounced click
 * listeners, and unbind clears the same fields. bind has to run after the activity's layout is
 * inflated, because every lookup here is required.
 */
package com.torsania.client.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class SearchMailRecordActivity$$ViewBinder<T extends SearchMailRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent, so each id
        // listed here must exist in the layout the activity inflates.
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
        // DebouncingOnClickListener ignores clicks arriving right after a handled one, so a double
        // tap runs onclick once; deletc_img below shares the same onclick, which tells the two
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sousuo_et, "field 'sousuo_et'");
        target.sousuo_et = finder.castView(view, R.id.sousuo_et, "field 'sousuo_et'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
        // deletc_img and topback are bound only for clicks, so no field is set for them and unbind
        // has nothing to clear.
        view = finder.findRequiredView(source, R.id.deletc_img, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topback, "method 'toback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.toback(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven view fields are nulled; the click listeners stay attached to the views
        // themselves.
        target.flowLayout = null;
        target.lishi_lin = null;
        target.listview = null;
        target.mPtrFrame = null;
        target.quxiao_tv = null;
        target.sousuo_et = null;
        target.empty_view = null;
    }
}
