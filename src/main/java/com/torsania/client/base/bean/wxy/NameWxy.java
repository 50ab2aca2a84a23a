/*
 * Holds one text in several languages: the original text with its language code, an English text,
 * a translation and a Chinese text read from the "zh-cn" key. getOriginal and getEn are the read
 * paths that fall back to other fields. getOriginal falls back to the Chinese or English field
 * according to the language code, and getEn falls back to the Chinese field. The other getters
 * only replace null with an empty string.
 */
package com.torsania.client.base.bean.wxy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NameWxy implements Serializable {

    /**
     * original : 类手指变步距第一伸缩筒结构
     * original_lang : zh-cn
     * en : Finger-like variable-pitch first telescopic cylinder structure
     * doc_tran : Finger-like variable-pitch first telescopic cylinder structure
     * zh-cn : 类手指变步距第一伸缩筒结构
     */
    private static final long serialVersionUID = 8510976320753880552L;
    private String original;
    private String original_lang;
    private String en;
    private String doc_tran;

    /*
    * 定义该注解后 json解析时读取key为 zh-cn
    * 变量就为 zh_cn ， 变量名并不重要，此注解为了解析正确和输出时正确。不可以动从外部获得的json
    */
    @SerializedName("zh-cn")
    private String zh_cn;

    /**
     * 类手指变步距第一伸缩筒结构
     */
    public String getOriginal() {
        return getOriginal(true);
    }

    /**
     * 类手指变步距第一伸缩筒结构
     */
    public String getOriginal(boolean isAuto) {
        // With isAuto true, a null or blank original is replaced by the text in its own language:
        // original_lang "zh-cn" gives getZh_cn(), and any other value, including null, gives
        // getEn(), which may itself fall back to Chinese. With isAuto false, only null becomes "",
        // which is stored in the field, and a blank original is returned unchanged.
        String result;
        if (original == null || original.trim().length() == 0) {
            if (isAuto) {
                if ("zh-cn".equals(original_lang)) {
                    result = getZh_cn();
                } else {
                    result = getEn();
                }
            } else {
                if (original == null) {
                    original = "";
                }
                result = original;
            }
        } else {
            result = original;
        }
        return result;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * zh-cn
     * 原始语言code
     */
    public String getOriginal_lang() {
        if (original_lang == null) {
            original_lang = "";
        }
        return original_lang;
    }

    public void setOriginal_lang(String original_lang) {
        this.original_lang = original_lang;
    }

    /**
     * Finger-like variable-pitch first telescopic cylinder structure
     */
    public String getEn() {
        return getEn(true);
    }

    /**
     * Finger-like variable-pitch first telescopic cylinder structure
     */
    public String getEn(boolean isAuto) {
        // A null en always falls back to getZh_cn(). An empty or blank en falls back only when
        // isAuto is true, so getEn(false) can return a string of spaces as it is.
        String result;
        if (en == null || (en.trim().length() == 0 && isAuto)) {
            result = getZh_cn();
        } else {
            result = en;
        }
        return result;
    }

    public void setEn(String en) {
        this.en = en;
    }

    /**
     * Finger-like variable-pitch first telescopic cylinder structure
     */
    public String getDoc_tran() {
        if (doc_tran == null) {
            doc_tran = "";
        }
        return doc_tran;
    }

    public void setDoc_tran(String doc_tran) {
        this.doc_tran = doc_tran;
    }

    /**
     * 类手指变步距第一伸缩筒结构
     */
    public String getZh_cn() {
        if (zh_cn == null) {
            zh_cn = "";
        }
        return zh_cn;
    }

    public void setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    @Override
    public String toString() {
        return "NameWxy{" +
                "original='" + original + '\'' +
                ", original_lang='" + original_lang + '\'' +
                ", en='" + en + '\'' +
                ", doc_tran='" + doc_tran + '\'' +
                ", zh_cn='" + zh_cn + '\'' +
                '}';
    }
}
