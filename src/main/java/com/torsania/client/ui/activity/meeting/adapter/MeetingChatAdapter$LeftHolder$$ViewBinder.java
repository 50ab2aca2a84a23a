/*
 * Connects the four view fields of a chat row for other users' messages (avatar, name, time,
 * content) to views in the left-hand row layout. bind looks up each id as a required view in
 * source and casts it to the field's type. unbind nulls the same fields so the holder drops its
 * view references.
 */
package com.torsania.client.ui.activity.meeting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torsania.client.R;

public class MeetingChatAdapter$LeftHolder$$ViewBinder<T extends MeetingChatAdapter.LeftHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the error raised when the id is missing from source.
        view = finder.findRequiredView(source, R.id.view_meeting_chat_left_item_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.view_meeting_chat_left_item_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.view_meeting_chat_left_item_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.view_meeting_chat_left_item_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.view_meeting_chat_left_item_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.view_meeting_chat_left_item_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.view_meeting_chat_left_item_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.view_meeting_chat_left_item_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
