/*
 * Redraws a bitmap at the same size through a shader clipped to a rounded rectangle whose corner
 * radius is fixed at construction.
 */
package com.torsania.client.base.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * 圆角图片，radius 为圆角半径（像素）。
 */
public class PicassoRoundTransform implements Transformation {

    private final int radius;

    public PicassoRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        // Same width and height as the source. Only the corners outside the rounded rectangle stay
        // transparent.
        Bitmap result = Bitmap.createBitmap(width, height, config);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The source is recycled because a new bitmap is returned in its place.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The radius is part of the key, so "round(8)" and "round(12)" are cached as different
        // images.
        return "round(" + radius + ")";
    }
}
