// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.common.util.storage): folders of the kit's files, under
// the app's external files folder (its files folder when there is no external storage).
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

import java.io.File;
import java.util.Locale;

public class StorageUtil {

    /**
     * Folder for files of the given type number, made if missing; ends with "/".
     */
    public static String getDirByType(int type) {
        return dir("type" + type);
    }

    public static String getWritePath(String fileName, StorageType type) {
        return dir(type.name().toLowerCase(Locale.ROOT)) + fileName;
    }

    private static String dir(String name) {
        Context context = NimUIKit.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, "nim/" + name);
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
