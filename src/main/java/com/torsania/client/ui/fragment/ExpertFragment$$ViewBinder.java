/*
 * Wires ExpertFragment to its layout. bind looks up each required view in source, casts it into
 * the matching fragment field, and attaches click listeners that forward five views to the
 * fragment's onclick. unbind later sets the seven view fields back to null; the listeners stay
 * attached to their views.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

public class ExpertFragment$$ViewBinder<T extends com.torsania.client.ui.fragment.ExpertFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the given field or method description, when the id is
        // absent. Every id here must therefore exist in the view passed as source.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        // castView converts to the field's declared type, so a mismatch between the layout and the
        // field type fails at bind time rather than at first use.
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");

        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");

        view = finder.findRequiredView(source, R.id.laoding_view, "field 'loading_view'");
        target.loading_view = finder.castView(view, R.id.laoding_view, "field 'loading_view'");

        view = finder.findRequiredView(source, R.id.tv_fenlei, "field 'tv_fenlei'");
        target.tv_fenlei = finder.castView(view, R.id.tv_fenlei, "field 'tv_fenlei'");

        view = finder.findRequiredView(source, R.id.tv_zhineng, "field 'tv_zhineng'");
        target.tv_zhineng = finder.castView(view, R.id.tv_zhineng, "field 'tv_zhineng'");

        view = finder.findRequiredView(source, R.id.tv_zhuanjia, "field 'tv_zhuanjia'");
        target.tv_zhuanjia = finder.castView(view, R.id.tv_zhuanjia, "field 'tv_zhuanjia'");

        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");

        // Each of the five views gets its own listener, but all forward to the same
        // target.onclick, which tells them apart by view id. The debouncing wrapper drops a click
        // that arrives while a previous one is still being dispatched.
        view = finder.findRequiredView(source, R.id.all_fenlei_re, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.all_zj_re, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zhienng_re, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ex_top_re, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.to_search, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners attached in bind remain on their
        // views.
        target.listview = null;
        target.mPtrFrame = null;
        target.loading_view = null;
        target.tv_fenlei = null;
        target.tv_zhineng = null;
        target.tv_zhuanjia = null;
        target.empty_view = null;

    }
}
