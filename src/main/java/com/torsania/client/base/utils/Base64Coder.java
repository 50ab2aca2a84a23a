/*
 * Decodes Base64 text using Android's DEFAULT flags.
 */
package com.torsania.client.base.utils;

import android.util.Base64;

/**
 * base64 解码，允许内容里带换行。
 */
public class Base64Coder {

    public static byte[] decode(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }
}
