// Stand-in for Aria (the served me.laoyuyu.aria:core 3.8.16 lacks the API the app calls): formats byte counts.
package com.arialyy.aria.util;

import java.util.Locale;

public class CommonUtil {
    /** e.g. 1536 gives "1.50KB", 512 gives "512B". */
    public static String formatFileSize(double size) {
        if (size < 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, i == 0 ? "%.0f%s" : "%.2f%s", size, units[i]);
    }
}
