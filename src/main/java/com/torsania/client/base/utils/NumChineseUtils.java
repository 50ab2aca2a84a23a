/*
 * Splits the number into four-digit sections for 亿, 万 and units. Each section is read by
 * sectionToChinese. A 零 is put between sections wherever digits are skipped.
 */
package com.torsania.client.base.utils;

/**
 * 阿拉伯数字转中文小写，如 10 -> 十，21 -> 二十一，105 -> 一百零五，10001 -> 一万零一。
 */
public class NumChineseUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String numberToChinese(int number) {
        if (number == 0) return DIGITS[0];
        if (number < 0) return "负" + numberToChinese(-number);
        String[] sections = {"", "万", "亿"};
        StringBuilder result = new StringBuilder();
        boolean needZero = false;
        for (int i = 2; i >= 0; i--) {
            // Section i is the number divided by 10000^i, then taken mod 10000. So 100000001 gives
            // the sections 1, 0, 1 from i = 2 down.
            int section = (int) (number / (long) Math.pow(10000, i) % 10000);
            if (section == 0) {
                // An all-zero section after earlier output means the next nonzero section must
                // start with 零.
                if (result.length() > 0) needZero = true;
                continue;
            }
            // A 零 is also needed when a later section has fewer than four digits. For example,
            // 20050 gives 二万, then section 50 gets 零, giving 二万零五十.
            if (result.length() > 0 && (needZero || section < 1000)) result.append(DIGITS[0]);
            result.append(sectionToChinese(section)).append(sections[i]);
            needZero = false;
        }
        String s = result.toString();
        // 10-19 读作“十几”而不是“一十几”
        return s.startsWith("一十") ? s.substring(1) : s;
    }

    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = section / (int) Math.pow(10, pos) % 10;
            if (digit == 0) {
                // The zero flag is set only after some digit has been written. Leading zeros are
                // therefore dropped, and a run of zeros yields one 零, as in 1005 → 一千零五.
                if (sb.length() > 0) zero = true;
            } else {
                if (zero) sb.append(DIGITS[0]);
                sb.append(DIGITS[digit]).append(UNITS[pos]);
                zero = false;
            }
        }
        return sb.toString();
    }
}
