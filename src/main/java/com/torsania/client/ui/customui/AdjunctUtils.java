/*
 * Helpers for attached files: one turns a byte count into a short size text, the other picks an
 * icon and a category from a file name. Both are static and keep no state.
 */
package com.torsania.client.ui.customui;

import com.torsania.client.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AdjunctUtils {

    /**
     * 格式化文件大小
     */
    public static String getDocSize(long size) {
        String value = "";
        // The pattern keeps exactly two decimals and drops a zero integer part, so 512 gives
        // 512.00B and 0 gives .00B.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            value = size + "";
            value = df.format(Double.valueOf(value)) + "B";
        } else if (size < 1024 * 1024) {
            value = (size / 1024.0) + "";
            value = df.format(Double.valueOf(value)) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            value = (size / (1024.0 * 1024)) + "";
            value = df.format(Double.valueOf(value)) + "M";
        } else {
            value = (size / (1024.0 * 1024 * 1024)) + "";
            value = df.format(Double.valueOf(value)) + "G";
        }
        return value;
    }

    /**
     * 获取对应的文件类型图标
     */
    public static Map<String, Integer> getDoctype(String docType) {
        int img;
        int type = 0;
        Map<String, Integer> map = new HashMap<String, Integer>();
        // Matching is a substring test checked in this order, so the first listed extension found
        // anywhere in the name wins. A null name throws NullPointerException, and mixed case such
        // as .Pdf falls to the unknown icon.
        if (docType.contains(".pdf") || docType.contains(".PDF")) {
            img = R.mipmap.cf_pdf_icon;
            type = 2;
        } else if (docType.contains(".doc") || docType.contains(".docx")
                || docType.contains(".DOC") || docType.contains(".DOCX")) {
            img = R.mipmap.cf_word_icon;
            type = 2;
        } else if (docType.contains(".xls") || docType.contains(".xlsx")
                || docType.contains(".XLSX") || docType.contains(".XLS")) {
            img = R.mipmap.cf_excl_icon;
            type = 2;
        } else if (docType.contains(".ppt") || docType.contains(".pptx")
                || docType.contains(".PPTX") || docType.contains(".PPT")) {
            img = R.mipmap.cf_ppt_icon;
            type = 2;
        } else if (docType.contains(".jpg") || docType.contains(".png")
                || docType.contains(".bmp") || docType.contains(".gif")
                || docType.contains(".jpeg") || docType.contains(".JPG")
                || docType.contains(".PNG") || docType.contains(".BMP")
                || docType.contains(".GIF") || docType.contains(".JPEG")) {
            img = R.mipmap.cf_image_icon;
            type = 3;
        } else {
            img = R.mipmap.cf_unknown_icon;
            type = 0;
        }
        // The map holds the icon under img and the category under type: 2 for PDF and Office
        // files, 3 for images and 0 otherwise.
        map.put("img", img);
        map.put("type", type);
        return map;

    }

}
