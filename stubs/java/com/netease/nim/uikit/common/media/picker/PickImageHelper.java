// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.common.media.picker): options of an image pick.
package com.netease.nim.uikit.common.media.picker;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class PickImageHelper {

    public static class PickImageOption {
        public boolean crop = false;
        public int cropOutputImageWidth = 720;
        public int cropOutputImageHeight = 720;
        public String outputPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
        public boolean multiSelect = true;
        public int multiSelectMaxCount = 9;
    }
}
