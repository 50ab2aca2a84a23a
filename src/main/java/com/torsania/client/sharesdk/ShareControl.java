/*
 * Wraps Umeng social sharing: initShare registers WeChat credentials, and share builds the text
 * and image for a ShareAction that reports its outcome through one shared listener showing toasts.
 * One instance is cached by getInstance, keeping the context from the first call; later calls
 * return that instance whatever context they pass.
 */
package com.torsania.client.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareControl {
    private static ShareControl instance;
    private Context context;

    public static ShareControl getInstance(Context context) {
        if (instance == null) {
            instance = new ShareControl(context);
        }
        return instance;
    }

    public ShareControl(Context context) {
        this.context = context;
    }

    public ShareControl() {
        super();
    }

    public void initShare() {
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The WEIXIN_FAVORITE target gets a saved-to-favourites message instead of the shared
            // message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(context, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so it is only logged when present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 分享
     *
     * @param activity
     * @param platform
     * @param title
     * @param content
     * @param imagePath
     */
    public void share(Activity activity, SHARE_MEDIA platform, String title, String content, String imagePath) {
        // Each of title and content fills in for the other when only one is given; for example
        // title "Hi" with empty content gives content "Hi" too.
        if(TextUtils.isEmpty(content) && !TextUtils.isEmpty(title))
            content = title;
        if(!TextUtils.isEmpty(content) && TextUtils.isEmpty(title))
            title = content;
        // The image is built with the stored context from getInstance, not with the activity
        // passed in.
        UMImage image = new UMImage(context, imagePath);
        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .withText(TextUtils.equals(title, content) ? content : title + "\n" + content)
                .withMedia(image)
                .share();
    }
}
