/*
 * Builds MD5-based signatures from the app ID, the APPSECRET field, a salt and a timestamp in
 * seconds, and generates random nonce strings. The hashing itself is done by Md5Utils.
 */
package com.torsania.client.base.utils;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SignatureUtils {

    public static String APP_ID = "YOUR_APP_ID";
    public static String APPSECRET = "YOUR_APP_SECRET";

    /**
     * Joins ID, APPSECRET, current Unix seconds and salt with no separators, so the result changes
     * every second.
     */
    public static String getSignature(Context context) {
        String headerData = APP_ID + APPSECRET + (System.currentTimeMillis() / 1000) + "YOUR_API_SALT";
        return Md5Utils.MD5Encode(headerData);
    }

    /**
     * Joins salt, nonce and timestamp in that order, hashes them and lowercases the hash.
     */
    public static String getClientSignature(String noncestr, String timestamp) {
        String headerData = "YOUR_API_SALT" + noncestr + timestamp;
        return Md5Utils.MD5Encode(headerData, true).toLowerCase();
    }
    /**
     * Draws each character uniformly from 62 letters and digits using SecureRandom. A length of 0
     * or less returns an empty string.
     */
    public static String createNonceStr(int length) {
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public static void main(Arrays[] args) {
    }

    /**
     * Same as getSignature but without the salt.
     */
    public static String getLoginSignature() {
        String headerData = APP_ID + APPSECRET + (System.currentTimeMillis() / 1000);
        return Md5Utils.MD5Encode(headerData);
    }


    public static String getTimeStamp() {
        return (System.currentTimeMillis() / 1000) + "";
    }

    /**
     * Rearranges the passed array in place with two pointers, moving lowercase letters left and
     * uppercase letters right without keeping their order. For "aBc", i stops at 'B' and j at 'c',
     * and swapping them gives "acB".
     */
    public static String sortLetters(char[] str) {
        if (str.length == 0) {
            return "";
        }
        int i = 0, j = str.length - 1;
        while (i < j) {
            while (i < j && (str[i] >= 'a' && str[i] <= 'z')) {
                i++;
            }
            while (i < j && (str[j] >= 'A' && str[j] <= 'Z')) {
                j--;
            }
            if (i < j) {
                char temp = str[i];
                str[i] = str[j];
                str[j] = temp;
                i++;
                j--;
            }
        }
        return String.valueOf(str);
    }


    public static void main(String[] arg) {
        List<String> wait = new ArrayList<String>();
        String nonceStr = SignatureUtils.createNonceStr(8);
        wait.add(nonceStr);
        wait.add(SignatureUtils.getTimeStamp());
        wait.add("YOUR_API_SALT");
        Collections.sort(wait);
        String s = sortLetters(nonceStr.toCharArray());
        System.out.println(s);
    }


}
