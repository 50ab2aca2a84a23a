/*
 * Binds the select-country screen's views to the activity's fields and routes their clicks to its
 * onclick method. bind looks up each view by layout id, casts it and stores it in the matching
 * field on the target. Six of the views also get a click listener, and three of those get only a
 * listener with no field. unbind nulls the eleven stored fields.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

import custom.widgets.ripples.RippleTextView;

public class SelectCityListActivity$$ViewBinder<T extends SelectCityListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted description if the layout lacks that id, so
     * a renamed id in activity_select_city_list stops the screen at bind time rather than leaving
     * a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.now_select_count, "field 'now_select_count'");
        target.now_select_count = finder.castView(view, R.id.now_select_count, "field 'now_select_count'");
        // The description names both the field and the onclick method because this view is stored
        // and also wired for clicks.
        view = finder.findRequiredView(source, R.id.qingchu_btn, "field 'qingchu_btn' and method 'onclick'");
        target.qingchu_btn = finder.castView(view, R.id.qingchu_btn, "field 'qingchu_btn'");
        // The debouncing listener swallows rapid repeat clicks, so a double tap reaches onclick
        // once. Every listener here forwards the clicked view, and onclick then switches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.baocun_btn, "field 'baocun_btn' and method 'onclick'");
        target.baocun_btn = finder.castView(view, R.id.baocun_btn, "field 'baocun_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.searchre, "field 'searchre'");
        target.searchre = finder.castView(view, R.id.searchre, "field 'searchre'");
        view = finder.findRequiredView(source, R.id.select_line, "field 'select_line'");
        target.select_line = finder.castView(view, R.id.select_line, "field 'select_line'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
        view = finder.findRequiredView(source, R.id.act_wxy_search_editetext, "field 'editText'");
        target.editText = finder.castView(view, R.id.act_wxy_search_editetext, "field 'editText'");
        view = finder.findRequiredView(source, R.id.act_wxy_search_ec, "field 'tvEC' and method 'onclick'");
        target.tvEC = finder.castView(view, R.id.act_wxy_search_ec, "field 'tvEC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nodata_view, "field 'nodata_view'");
        target.nodata_view = finder.castView(view, R.id.nodata_view, "field 'nodata_view'");
        // topback, topright and topbackview have no field on the activity, so only a listener is
        // attached.
        view = finder.findRequiredView(source, R.id.topback, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topright, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topbackview, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.now_select_count = null;
        target.qingchu_btn = null;
        target.baocun_btn = null;
        target.searchre = null;
        target.select_line = null;
        target.recycler_view = null;
        target.editText = null;
        target.tvEC = null;
        target.nodata_view = null;
    }
}
