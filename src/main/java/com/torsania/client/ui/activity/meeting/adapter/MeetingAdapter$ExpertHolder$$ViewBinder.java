/*
 * Connects each view field of a meeting-list row holder to its view in the row layout, and
 * releases them again. bind finds each required view in source by its id and casts it into the
 * matching holder field. unbind sets every field back to null so the holder no longer references
 * the views.
 */
package com.torsania.client.ui.activity.meeting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class MeetingAdapter$ExpertHolder$$ViewBinder<T extends MeetingAdapter.ExpertHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the quoted field name is the
        // description used in that error.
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
        view = finder.findRequiredView(source, R.id.yihbaoming_img, "field 'yihbaoming_img'");
        // castView casts to the field's declared type, so yihbaoming_img must be an ImageView in
        // the layout.
        target.yihbaoming_img = finder.castView(view, R.id.yihbaoming_img, "field 'yihbaoming_img'");
    }

    @Override
    public void unbind(T target) {
        target.meetingimg = null;
        target.meetingstate = null;
        target.livestate = null;
        target.meetingname = null;
        target.meetingtime = null;
        target.yihbaoming_img = null;
    }
}
