/*
 * Shows a bottom sheet that copies or shares one meeting's link, then slides away and closes the
 * screen. initObject reads the link from the "meetingDetail" extra and the title from
 * "shareTitle". initData plays the slide-up and fade-in, and every tap is routed through onClick.
 * Copy, share, cancel, back and a touch outside all end in endAnim, which closes the screen only
 * after the sheet has slid out and sets RESULT_OK first. onActivityResult hands results on to the
 * share API, so shareListener can show a toast for success, failure or cancel.
 */
package com.torsania.client.ui.activity.meeting;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.bean.meeting.MeetingDetail;
import com.torsania.client.base.ui.activity.BaseActivity;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.ui.customui.AnimatorFinshAdapter;
import com.torsania.client.utils.ClipboardUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享会议或网页: bottom sheet like ShareBrandActivity. Extras "meetingDetail" (its shareurl is the
 * shared link) and "shareTitle".
 */
public class ShareMeetingActivity extends BaseActivity implements View.OnTouchListener {
    private RelativeLayout rlBg;
    private LinearLayout llContent, llCopyLink, llWechat, llWechatMoments, llQQ;
    private TextView tvCancel;
    /**
     * Milliseconds for both the enter and the exit animations; it is set on the loaded animations
     * as well, so it overrides any duration the anim resources declare.
     */
    private int DURATION_TIME = 300;
    private String shareTitle;
    private String shareUrl;

    @Override
    public int getLayoutID() {
        return R.layout.act_share_meeting;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rlBg = (RelativeLayout) findViewById(R.id.act_share_business_select_bg);
        llContent = (LinearLayout) findViewById(R.id.act_share_business_select_content);
        tvCancel = (TextView) findViewById(R.id.act_share_business_select_cancel);
        llCopyLink = (LinearLayout) findViewById(R.id.act_share_business_select_copy_link);
        llWechat = (LinearLayout) findViewById(R.id.act_share_business_select_wechat);
        llWechatMoments = (LinearLayout) findViewById(R.id.act_share_business_select_wechat_moments);
        llQQ = (LinearLayout) findViewById(R.id.act_share_business_select_qq);
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        super.initObject(savedInstanceState);
        // Callers must pass "meetingDetail"; the next line reads from it without a null check.
        MeetingDetail meetingDetail = (MeetingDetail) getIntent().getSerializableExtra("meetingDetail");
        shareUrl = meetingDetail.getShareurl();
        shareTitle = getIntent().getStringExtra("shareTitle");
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both animations start together with the same duration, so the sheet rises while the dim
        // background fades in.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.down_to_center);
        animation.setDuration(DURATION_TIME);
        llContent.startAnimation(animation);
        Animation alphaanimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        alphaanimation.setDuration(DURATION_TIME);
        rlBg.startAnimation(alphaanimation);
    }

    @Override
    public void initListener() {
        super.initListener();
        // onTouch consumes touches on the sheet, so only touches outside it reach onTouchEvent and
        // close the screen.
        llContent.setOnTouchListener(this);
        tvCancel.setOnClickListener(this);
        llCopyLink.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llWechatMoments.setOnClickListener(this);
        llQQ.setOnClickListener(this);
    }

    /** Slides the sheet out, then closes the screen. */
    private void endAnim() {
        // Moving the sheet down by its own height puts it just below its laid-out place. Finishing
        // in onAnimationEnd keeps the screen open until the sheet is out of view, and the "keep"
        // transitions stop a second window animation from playing on top.
        llContent.animate().translationY(llContent.getHeight()).setDuration(DURATION_TIME).setListener(new AnimatorFinshAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.keep, R.anim.keep);
            }
        }).start();
        // The background fades over the same duration, so both animations end together.
        rlBg.animate().alpha(0).setDuration(DURATION_TIME).start();
    }

    @Override
    public void onClick(View v, int clickID) {
        if (clickID == tvCancel.getId()) {
            endAnim();
        } else if (clickID == llCopyLink.getId()) {
            // Only the link is copied, without the title, and the sheet then closes at once.
            ClipboardUtils.clipToBorad(this, shareUrl);
            ToastUtil.releaseShow(this, "链接已复制");
            endAnim();
        } else if (clickID == llWechat.getId()) {
            // The three share rows differ only in the platform they pass to share.
            share(SHARE_MEDIA.WEIXIN);
        } else if (clickID == llWechatMoments.getId()) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (clickID == llQQ.getId()) {
            share(SHARE_MEDIA.QQ);
        }
    }

    /** Shares the title and the link, with the app's share icon as picture. */
    private void share(SHARE_MEDIA platform) {
        UMImage thumb = new UMImage(this, R.mipmap.share_icon);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        // The text is the title, a line break, then the link; for example, title "T" and link "L"
        // give "T" on one line and "L" on the next. The outcome arrives through the shareListener
        // field.
        new ShareAction(this)
                .setPlatform(platform)
                .withText(shareTitle + "\n" + shareUrl)
                .withMedia(thumb)
                .setCallback(shareListener)
                .share();
        // The sheet closes as soon as the share starts, without waiting for its callback.
        endAnim();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch outside the sheet closes it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Every finger lift that reaches the activity starts the exit animation.
            endAnim();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back also runs the exit animation instead of finishing at once.
        endAnim();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for the sheet, so touches that its clickable rows don't take stop here and
        // never reach onTouchEvent.
        return v == llContent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the platform app's result to the share API, which then calls shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callbacks for each share: onStart does nothing, and each of the other three shows one toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.releaseShow(ShareMeetingActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.releaseShow(ShareMeetingActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.releaseShow(ShareMeetingActivity.this, "分享取消");
        }
    };
}
