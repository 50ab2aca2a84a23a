/*
 * Binds the activity's layout views into the fields of MeetingDetailActivity and later clears
 * them. bind looks up each view by its resource id in the given source and casts it to the field's
 * declared type, and the description string it passes names the field in any error. unbind sets
 * the same nineteen fields back to null, so the activity stops holding its views.
 */
package com.torsania.client.ui.activity.meeting;

import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

import custom.widgets.videoControl.VideoGestureRelativeLayout;
import custom.widgets.videoControl.VideoShowChangeLayout;
import custom.widgets.videoControl.VideoToolsLayout;

public class MeetingDetailActivity$$ViewBinder<T extends MeetingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. A layout that lacks any one of these ids fails during binding
   * rather than leaving a null field behind. Each pair of calls first finds the view and then
   * casts it to the type of the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field name differ here: top_bar fills titleNormal, and the message names the
    // field.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'titleNormal'");
    target.titleNormal = finder.castView(view, R.id.top_bar, "field 'titleNormal'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.act_meeting_detail_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_surfaceView, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.act_meeting_detail_surfaceView, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.act_meeting_detail_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_video_gesture, "field 'videoGestureRelativeLayout'");
    target.videoGestureRelativeLayout = finder.castView(view, R.id.act_meeting_detail_video_gesture, "field 'videoGestureRelativeLayout'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_video_tools, "field 'videoToolsLayout'");
    target.videoToolsLayout = finder.castView(view, R.id.act_meeting_detail_video_tools, "field 'videoToolsLayout'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_video_show_change, "field 'videoShowChangeLayout'");
    target.videoShowChangeLayout = finder.castView(view, R.id.act_meeting_detail_video_show_change, "field 'videoShowChangeLayout'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.act_meeting_detail_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_room, "field 'tvRoom'");
    target.tvRoom = finder.castView(view, R.id.act_meeting_detail_room, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_chat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.act_meeting_detail_chat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_tab, "field 'rlTab'");
    target.rlTab = finder.castView(view, R.id.act_meeting_detail_tab, "field 'rlTab'");
    // arrow is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.act_meeting_detail_arrow, "field 'arrow'");
    target.arrow = view;
    view = finder.findRequiredView(source, R.id.act_meeting_detail_send_layout, "field 'rlSend'");
    target.rlSend = finder.castView(view, R.id.act_meeting_detail_send_layout, "field 'rlSend'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_editetext, "field 'editText'");
    target.editText = finder.castView(view, R.id.act_meeting_detail_editetext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.act_meeting_detail_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.act_meeting_detail_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.noliveimg, "field 'noliveimg'");
    target.noliveimg = finder.castView(view, R.id.noliveimg, "field 'noliveimg'");
    view = finder.findRequiredView(source, R.id.top_tabview, "field 'top_tabview'");
    target.top_tabview = finder.castView(view, R.id.top_tabview, "field 'top_tabview'");
    view = finder.findRequiredView(source, R.id.topright, "field 'topright'");
    target.topright = finder.castView(view, R.id.topright, "field 'topright'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
    target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
  }

  /**
   * Nulls every field that bind set, in the same order. After this the activity's view fields must
   * not be touched until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleNormal = null;
    target.rlRoot = null;
    target.mSurfaceView = null;
    target.viewPager = null;
    target.videoGestureRelativeLayout = null;
    target.videoToolsLayout = null;
    target.videoShowChangeLayout = null;
    target.tvVideo = null;
    target.tvRoom = null;
    target.tvChat = null;
    target.rlTab = null;
    target.arrow = null;
    target.rlSend = null;
    target.editText = null;
    target.btnSend = null;
    target.noliveimg = null;
    target.top_tabview = null;
    target.topright = null;
    target.top_title = null;
  }
}
