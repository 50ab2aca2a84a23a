/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes the 16-byte digest as 32 hex digits, two
 * per byte.
 */
package com.torsania.client.base.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * UTF-8 文本的 MD5，32 位十六进制。
 */
public class Md5Utils {

    public static String MD5Encode(String text) {
        return MD5Encode(text, false);
    }

    /**
     * upperCase 为 true 时返回大写十六进制，否则小写。
     */
    public static String MD5Encode(String text, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0–255, so byte -1 prints as "ff". %02x pads
                // 10 to "0a".
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}
