/*
 * Opens the image preview screen on one entry of an image list, passes a save directory, and
 * applies a fade-in transition.
 */
package com.torsania.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.FileNet;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import custom.widgets.imagePreview.ImagePreviewActivity;

import java.util.ArrayList;

/**
 * description :图片预览的显示
 */
public class ImagePreviewIntent {

    /**
     * context must be an Activity: after startActivity it is cast to set the transition, and any
     * other Context throws ClassCastException.
     */
    public static void startImageViewer(Context context, int position, ArrayList<FileNet> imageList) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("intent_position", position);
        // The list goes in as a Serializable extra, so every FileNet item in it must be
        // serializable when the intent is sent.
        intent.putExtra("intent_urls", imageList);
        intent.putExtra("intent_save_path", StorageUtil.getDirByType(1));
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.keep);

        /**
         *  fade_in - 渐渐显示 keep - 保持原样
         */
    }

}
