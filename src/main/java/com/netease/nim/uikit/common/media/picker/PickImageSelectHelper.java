/*
 * Opens PickImageActivity to choose images from local storage, either as a single cropped image or
 * as a plain selection that may allow several images, based on the option the caller passes.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class PickImageSelectHelper {

    public static class PickImageOption {
        public int titleResId = R.string.choose;

        // single select
        public boolean crop = false;                    // 是否裁剪
        public int cropOutputImageWidth = 720;          // 剪切图片宽
        public int cropOutputImageHeight = 720;         // 剪切图片高
        /**
         * Each option object gets its own temp-storage .jpg path, named from StringUtil.get32UUID,
         * when it is constructed.
         */
        public String outputPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);

        // multi select
        public boolean multiSelect = true;
        public int multiSelectMaxCount = 9;
    }

    public static void pickImage(Context context, int requestCode, PickImageHelper.PickImageOption option) {
        // A null context returns without starting anything; a non-null context must be an Activity
        // because of the casts below.
        if (context == null) {
            return;
        }

        if (option.crop) {
            // Crop mode forces single selection with a count of 1 and passes the crop width and
            // height; otherwise multiSelect and multiSelectMaxCount go through unchanged and the
            // crop size is 0 by 0.
            PickImageActivity.start((Activity) context, requestCode, PickImageActivity.FROM_LOCAL,
                    option.outputPath, false, 1, false, true,
                    option.cropOutputImageWidth, option.cropOutputImageHeight);
        } else {
            PickImageActivity.start((Activity) context, requestCode, PickImageActivity.FROM_LOCAL,
                    option.outputPath, option.multiSelect, option.multiSelectMaxCount, true,
                    false, 0, 0);
        }
    }
}
