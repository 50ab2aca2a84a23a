/*
 * Formats durations as clock text, and timestamps as dates in the device's default time zone.
 */
package com.torsania.client.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** 时长（毫秒）转 mm:ss，满一小时为 HH:mm:ss */
    public static String formatTime(long millis) {
        // Negative durations are clamped to 0. For example, 3725000 ms is 3725 s, so h 1, m 2, s 5
        // gives "01:02:05", while 65000 ms gives "01:05".
        long seconds = Math.max(millis, 0) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String getTimeStringByTimetamp(long millis) {
        return getTimeStringByTimetamp(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTimeStringByTimetamp(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** 毫秒数的文本；不是数字时返回 "" */
    public static String getTimeStringByTimetamp(String millis, String pattern) {
        try {
            // Null input, text that is not a number and an invalid pattern all end in the catch
            // and return "". Surrounding spaces are trimmed first.
            return getTimeStringByTimetamp(Long.parseLong(millis.trim()), pattern);
        } catch (Exception e) {
            return "";
        }
    }
}
