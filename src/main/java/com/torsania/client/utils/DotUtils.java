package com.torsania.client.utils;

import android.content.Context;

import com.torsania.client.base.wxy.http.AppApi;

/**
 * Description:打点统计
 */
public class DotUtils {

    private static DotUtils instance = null;
    /**
     * Description: 生成单例
     *
     * @return
     */
    public static DotUtils getInstance() {
        // Check and create run under the class lock, so concurrent first calls share one instance;
        // every call takes the lock.
        synchronized (DotUtils.class) {
            if (instance == null) {
                instance = new DotUtils();
            }
        }
        return instance;
    }

    /***
     * 打点，isDual 固定为 false
     * @param cmContext      calling activity
     * @param dotID    dot ID
     * @param type     dot or duration
     * @param note     "note"
     */
    public void dot(AppApi applictionApi, Context cmContext, String dotID, String type, String note) {
        // Forwards with isDual fixed to false. The six-argument overload has an empty body, so no
        // call records anything.
        dot(applictionApi, cmContext, dotID, false, type, note);
    }

    /**
     * 打点，当前不做任何处理
     * @param cmContext      calling activity
     * @param dotID    dot ID
     * @param isDual   暂时用不到，保留
     * @param type     dot or duration
     * @param note     "note"
     */
    public void dot(AppApi applictionApi, Context cmContext, String dotID, boolean isDual, String type, String note) {
    }
}
