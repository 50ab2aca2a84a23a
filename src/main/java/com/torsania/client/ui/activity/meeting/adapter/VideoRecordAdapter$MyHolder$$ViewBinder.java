/*
 * Connects the thumbnail, duration, name and hint fields of a recorded-video row holder to views
 * in the row layout. bind looks each id up as a required view in source and casts it into its
 * field, and unbind nulls all four again.
 */
package com.torsania.client.ui.activity.meeting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class VideoRecordAdapter$MyHolder$$ViewBinder<T extends VideoRecordAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // syncImageView is bound to the item_img id, and that view must be an ImageView for
        // castView to succeed.
        view = finder.findRequiredView(source, R.id.view_video_record_item_img, "field 'syncImageView'");
        target.syncImageView = finder.castView(view, R.id.view_video_record_item_img, "field 'syncImageView'");
        view = finder.findRequiredView(source, R.id.view_video_record_item_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.view_video_record_item_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.view_video_record_item_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.view_video_record_item_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.view_video_record_item_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.view_video_record_item_hint, "field 'tvHint'");
    }

    @Override
    public void unbind(T target) {
        target.syncImageView = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvHint = null;
    }
}
