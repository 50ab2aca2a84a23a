/*
 * Null-tolerant checks and parsing for text entered by the user.
 */
package com.torsania.client.base.utils;

public class TxtUtil {

    /** null、空串或只有空白 */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** 能按 int 解析的整数文本 */
    public static boolean isInteger(String s) {
        try {
            // A null argument throws here and is caught as false. " 42 " passes after the trim,
            // while "4.2" fails.
            Integer.parseInt(s.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 数字文本转 long，空或不是数字时为 0 */
    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
