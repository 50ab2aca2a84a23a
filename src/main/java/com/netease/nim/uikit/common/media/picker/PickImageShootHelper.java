/*
 * Starts PickImageActivity in camera mode, passing a crop size when option.crop is true and
 * starting it without crop settings otherwise.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class PickImageShootHelper {

    public static class PickImageOption {
        public int titleResId = R.string.choose;

        // single select
        public boolean crop = false;                    // 是否裁剪
        public int cropOutputImageWidth = 720;          // 剪切图片宽
        public int cropOutputImageHeight = 720;         // 剪切图片高
        /**
         * Each option object gets its own temp-storage .jpg path, named from StringUtil.get32UUID,
         * when it is created.
         */
        public String outputPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);

        // multi select
        public boolean multiSelect = true;
        public int multiSelectMaxCount = 9;
    }


    public static void pickImage(Context context, int requestCode, PickImageHelper.PickImageOption option) {
        // A null context does nothing; any other context must be an Activity, or the casts below
        // throw ClassCastException.
        if (context == null) {
            return;
        }

        if (option.crop) {
            PickImageActivity.start((Activity) context, requestCode, PickImageActivity.FROM_CAMERA,
                    option.outputPath, false, 1, false, true,
                    option.cropOutputImageWidth, option.cropOutputImageHeight);
        } else {
            // Without crop, the max count is fixed at 1 whatever multiSelectMaxCount holds, while
            // multiSelect is still passed from the option.
            PickImageActivity.start((Activity) context, requestCode, PickImageActivity.FROM_CAMERA,
                    option.outputPath, option.multiSelect, 1, true, false,
                    0, 0);
        }
    }
}
