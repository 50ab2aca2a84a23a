/*
 * Shows a bottom share sheet that slides in over a fading background and lets the user copy a link
 * or share an image to WeChat, WeChat Moments or QQ through the Umeng share SDK. initObject reads
 * the image URL and title from the launching intent, and initData plays the entry animation.
 * Cancel, copy, a share tap, back and a touch outside the panel all go through endAnim, which sets
 * RESULT_OK and finishes once the slide-out ends. shareListener reports share progress with
 * toasts, and onActivityResult passes results on to the SDK.
 */
package com.torsania.client.ui.activity.tool.brand;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseActivity;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.ui.customui.AnimatorFinshAdapter;
import com.torsania.client.ui.customui.WaitDialog;
import com.torsania.client.utils.ClipboardUtils;
import com.umeng.commonsdk.statistics.common.MLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享 .
 */
public class ShareBrandActivity extends BaseActivity implements View.OnTouchListener {

    private RelativeLayout rlBg;
    /**
     * llContent is the sliding panel; the copy-link, WeChat, Moments and QQ rows and tvCancel are
     * the actions inside it.
     */
    private LinearLayout llContent, llCopyLink, llWechat, llWechatMoments, llQQ;
    private TextView tvCancel;
    /**
     * Length in milliseconds of both the entry and exit animations, so the panel and the
     * background move together.
     */
    private int DURATION_TIME = 300;
    /**
     * Decoded on each share tap and recycled in onDestroy if it is still live.
     */
    private Bitmap shareImg = null;
    private WaitDialog waitDialog;
    /**
     * Default title; initObject replaces it with the "shareTitle" extra, which is null when the
     * intent lacks it.
     */
    private String shareTitle = "分享标题";
    /**
     * Set from the "imageurl" extra; it is both the shared image and the text copied to the
     * clipboard.
     */
    private String imageurl;

    @Override
    public int getLayoutID() {
        return R.layout.act_share_meeting;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        waitDialog = new WaitDialog(this);
        rlBg = ButterKnife.findById(this, R.id.act_share_business_select_bg);
        llContent = ButterKnife.findById(this, R.id.act_share_business_select_content);
        tvCancel = ButterKnife.findById(this, R.id.act_share_business_select_cancel);
        llCopyLink = ButterKnife.findById(this, R.id.act_share_business_select_copy_link);
        llWechat = ButterKnife.findById(this, R.id.act_share_business_select_wechat);
        llWechatMoments = ButterKnife.findById(this, R.id.act_share_business_select_wechat_moments);
        llQQ = ButterKnife.findById(this, R.id.act_share_business_select_qq);
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        super.initObject(savedInstanceState);
        imageurl = getIntent().getStringExtra("imageurl");
        shareTitle = getIntent().getStringExtra("shareTitle");
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        startAnim();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The panel consumes its own touches through onTouch, so only touches outside it reach
        // onTouchEvent and close the sheet.
        llContent.setOnTouchListener(this);
        // Cancel and copy-link use the activity as their listener and are handled in onClick(View,
        // int); the three platform rows use shareClickListener.
        tvCancel.setOnClickListener(this);
        llCopyLink.setOnClickListener(this);
        llWechat.setOnClickListener(shareClickListener);
        llWechatMoments.setOnClickListener(shareClickListener);
        llQQ.setOnClickListener(shareClickListener);
    }

    private void startAnim() {
        // The panel enters with down_to_center while the background fades in, both over
        // DURATION_TIME.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.down_to_center);
        animation.setDuration(DURATION_TIME);
        llContent.startAnimation(animation);
        Animation alphaanimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        alphaanimation.setDuration(DURATION_TIME);
        rlBg.startAnimation(alphaanimation);
    }

    private void endAnim() {
        // Slides the panel down by its own height and finishes only when that animation ends, so
        // the exit is visible; it then sets the keep animation for both window transitions.
        llContent.animate().translationY(llContent.getHeight()).setDuration(DURATION_TIME).setListener(new AnimatorFinshAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The result is always RESULT_OK, whether the sheet was cancelled or used.
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.keep, R.anim.keep);
            }
        }).start();
        // The background fades out alongside the panel; it needs no listener because the panel's
        // animation drives finishing.
        rlBg.animate().alpha(0).setDuration(DURATION_TIME).start();
    }

    @Override
    public void onClick(View v, int clickID) {
        if (v.getId() == tvCancel.getId()) {
            endAnim();
        } else if (v.getId() == llCopyLink.getId()) {
            // Copies the image URL rather than the title, shows a confirmation toast, then closes
            // the sheet.
            ClipboardUtils.clipToBorad(this, imageurl);
            ToastUtil.releaseShow(this, "链接已复制");
            endAnim();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no view consumed, such as on the background; lifting the
        // finger starts the exit.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            endAnim();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back plays the exit animation instead of finishing at once; the activity finishes when
        // the animation ends.
        endAnim();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for the panel consumes its touch stream, so a tap inside the panel does
        // not close the sheet.
        return v == llContent;
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Decoded into the shared field on every tap so that onDestroy can recycle it.
            shareImg = BitmapFactory.decodeResource(ShareBrandActivity.this.getResources(), R.mipmap.share_icon);
            // The main image loads from the URL, the bundled share_icon is its thumbnail, and
            // SCALE has the SDK compress it by scaling.
            UMImage image = new UMImage(ShareBrandActivity.this, imageurl);//网络图片
            UMImage thumb = new UMImage(ShareBrandActivity.this, R.mipmap.share_icon);
            image.setThumb(thumb);
            image.compressStyle = UMImage.CompressStyle.SCALE;

            // The branches differ only in platform; each sends the title as text and the same
            // image, with shareListener as callback.
            if (v.getId() == llWechat.getId()) {
                new ShareAction(ShareBrandActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(shareTitle)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                // The exit starts right after the share request is issued; it does not wait for
                // shareListener's callbacks.
                endAnim();
            } else if (v.getId() == llWechatMoments.getId()) {
                new ShareAction(ShareBrandActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText(shareTitle)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                endAnim();
            } else if (v.getId() == llQQ.getId()) {
                new ShareAction(ShareBrandActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText(shareTitle)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                endAnim();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Recycles the last decoded bitmap unless none was decoded or it is already recycled.
        if (shareImg != null && !shareImg.isRecycled()) {
            shareImg.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK needs this activity result to finish the share flow and deliver
        // shareListener's callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * SDK callbacks for each share; every one shows a toast, and onError also logs the throwable's
     * message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            String tmp = "";
            // A platform not listed here leaves the name empty, so the toast ends without one.
            switch (platform) {
                case WEIXIN:
                    tmp = "微信";
                    break;
                case WEIXIN_CIRCLE:
                    tmp = "微信朋友圈";
                    break;
                case QQ:
                    tmp = "QQ";
                    break;
            }
            ToastUtil.releaseShow(ShareBrandActivity.this, "正在打开分享平台" + tmp);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.releaseShow(ShareBrandActivity.this, "分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MLog.e("分享失败" + t.getMessage());
            String tmp = "";
            // Both WeChat targets are reported under the WeChat name; any other platform gives an
            // empty name.
            switch (platform) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    tmp = "微信";
                    break;
                case QQ:
                    tmp = "QQ";
                    break;
            }
            // The same not-installed message is shown for every error the SDK reports.
            ToastUtil.releaseShow(ShareBrandActivity.this, "未安装平台：" + tmp);
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.releaseShow(ShareBrandActivity.this, "分享取消");
        }
    };
}
