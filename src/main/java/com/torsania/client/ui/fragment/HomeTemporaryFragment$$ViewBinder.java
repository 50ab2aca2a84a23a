/*
 * Connects HomeTemporaryFragment to its inflated layout. bind looks up each annotated view id in
 * the source and stores the view in the matching fragment field. It also attaches click listeners
 * that all forward to onlcick, and unbind clears the same fields. The string passed with each
 * lookup names the field or method and is used to describe a failed lookup or cast. bind must run
 * after the layout exists, and unbind must run before the fragment's views are discarded, so the
 * fragment stops holding them.
 */
package com.torsania.client.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torsania.client.R;

/**
 * The type parameter lets the same binder fill a HomeTemporaryFragment or any subclass, since
 * every field is reached through target.
 */
public class HomeTemporaryFragment$$ViewBinder<T extends HomeTemporaryFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * One local view is reused for each lookup. findRequiredView fails on a missing id instead of
     * returning null, so every listed id must exist in the layout or binding aborts.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.meetingimg, "field 'meetingimg'");
        target.meetingimg = finder.castView(view, R.id.meetingimg, "field 'meetingimg'");
        view = finder.findRequiredView(source, R.id.meetingstate, "field 'meetingstate'");
        target.meetingstate = finder.castView(view, R.id.meetingstate, "field 'meetingstate'");
        view = finder.findRequiredView(source, R.id.livestate, "field 'livestate'");
        target.livestate = finder.castView(view, R.id.livestate, "field 'livestate'");
        view = finder.findRequiredView(source, R.id.meetingname, "field 'meetingname'");
        target.meetingname = finder.castView(view, R.id.meetingname, "field 'meetingname'");
        view = finder.findRequiredView(source, R.id.meetingtime, "field 'meetingtime'");
        target.meetingtime = finder.castView(view, R.id.meetingtime, "field 'meetingtime'");
        // show_all_meeting is both stored in a field and made clickable, so its lookup message
        // names both the field and the handler.
        view = finder.findRequiredView(source, R.id.show_all_meeting, "field 'show_all_meeting' and method 'onlcick'");
        target.show_all_meeting = finder.castView(view, R.id.show_all_meeting, "field 'show_all_meeting'");
        // DebouncingOnClickListener suppresses rapid repeat taps, and doClick hands the tapped
        // view to onlcick, which chooses its action from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onlcick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_meeting, "field 'linear_meeting'");
        target.linear_meeting = finder.castView(view, R.id.linear_meeting, "field 'linear_meeting'");
        // wls_line, meeting_line and meeting_bottom_line are declared as plain View, so the found
        // view is assigned without castView.
        view = finder.findRequiredView(source, R.id.wls_line, "field 'wls_line'");
        target.wls_line = view;
        view = finder.findRequiredView(source, R.id.wls_lab, "field 'wls_lab'");
        target.wls_lab = finder.castView(view, R.id.wls_lab, "field 'wls_lab'");
        view = finder.findRequiredView(source, R.id.nologin_re, "field 'nologin_re'");
        target.nologin_re = finder.castView(view, R.id.nologin_re, "field 'nologin_re'");
        view = finder.findRequiredView(source, R.id.meeting_line, "field 'meeting_line'");
        target.meeting_line = view;
        view = finder.findRequiredView(source, R.id.meeting_bottom_line, "field 'meeting_bottom_line'");
        target.meeting_bottom_line = view;
        view = finder.findRequiredView(source, R.id.yihbaoming_img, "field 'yihbaoming_img'");
        target.yihbaoming_img = finder.castView(view, R.id.yihbaoming_img, "field 'yihbaoming_img'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'");
        // These four ids are only click sources. No field keeps them, so unbind has nothing to
        // clear for them, and their listeners stay attached to the views.
        view = finder.findRequiredView(source, R.id.sbchaxun, "method 'onlcick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onlcick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sbgonggao, "method 'onlcick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onlcick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zlchaxun, "method 'onlcick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onlcick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.spfuwu, "method 'onlcick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onlcick(p0);
            }
        });
    }

    /**
     * Nulls the fifteen fields set by bind, dropping the fragment's references to the view tree.
     * Click listeners remain on the views themselves.
     */
    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.meetingimg = null;
        target.meetingstate = null;
        target.livestate = null;
        target.meetingname = null;
        target.meetingtime = null;
        target.show_all_meeting = null;
        target.linear_meeting = null;
        target.wls_line = null;
        target.wls_lab = null;
        target.nologin_re = null;
        target.meeting_line = null;
        target.meeting_bottom_line = null;
        target.yihbaoming_img = null;
        target.mPtrFrame = null;
    }
}
