/*
 * Measures and empties the app's internal cache directory while leaving the ACache directory in
 * place. Size and cleaning both walk the directory tree recursively, and both skip ACache.
 */
package com.torsania.client.base.db;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用内部缓存目录的大小与清理。ACache 目录存的是登录用户等数据，不算缓存，也不清。
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        return formatSize(size(context.getCacheDir()));
    }

    public static void cleanInternalCache(Context context) {
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        File[] files = context.getCacheDir().listFiles();
        if (files == null) return;
        for (File f : files) {
            // Only a top-level directory named ACache is spared. Everything else is deleted
            // depth-first.
            if (!isACache(f)) delete(f);
        }
    }

    private static boolean isACache(File f) {
        return f.isDirectory() && ACache.DIR_NAME.equals(f.getName());
    }

    private static long size(File dir) {
        long total = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return 0;
        for (File f : files) {
            // isACache is tested at every level here, so any directory with that name is left out
            // of the total.
            if (isACache(f)) continue;
            total += f.isDirectory() ? size(f) : f.length();
        }
        return total;
    }

    private static void delete(File f) {
        // listFiles is null for a plain file, which ends the recursion. A directory is deleted
        // only after its children, because a non-empty directory cannot be deleted.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) delete(c);
        }
        f.delete();
    }

    /** 如 0K、12.5KB、1.2MB、2.03GB */
    private static String formatSize(long bytes) {
        // 500 bytes is under 1 KB and gives "0K". 1536 bytes gives 1.5 KB, shown as "1.5KB".
        // 1048576 bytes reaches 1024 KB, so it moves on and gives "1MB".
        double kb = bytes / 1024.0;
        if (kb < 1) return "0K";
        if (kb < 1024) return scale(kb) + "KB";
        double mb = kb / 1024;
        if (mb < 1024) return scale(mb) + "MB";
        return scale(mb / 1024) + "GB";
    }

    private static String scale(double value) {
        // Rounds half up to two decimals, then drops trailing zeros. toPlainString keeps 10.00 as
        // "10" instead of "1E+1".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
