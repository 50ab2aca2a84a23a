/*
 * Horizontal row of five 20dp star ImageViews, 4dp apart, built in the constructor with every star
 * off. setStar lights the first n stars; once clicks are enabled through setmClickable, tapping
 * star n lights n stars and reports n to the OnRatingListener together with this view.
 */
package com.torsania.client.custom.view.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsania.client.R;

/**
 * 五星评分控件：点击第n颗星即评n分
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private boolean mClickable = false;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = dp(20);
        int margin = dp(4);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = margin;
            }
            star.setLayoutParams(params);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Captured per star so its click handler knows a 1-based score; the first star scores
            // 1.
            final int score = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked as well as each child's clickable flag, so a click that still
                    // arrives while rating is off does nothing.
                    if (!mClickable) {
                        return;
                    }
                    setStar(score);
                    if (onRatingListener != null) {
                        onRatingListener.onRating(RatingBarView.this, score);
                    }
                }
            });
            // Setting a click listener makes an ImageView clickable, so this switches it back off;
            // stars start as display only.
            star.setClickable(false);
            addView(star);
        }
        setStar(0);
    }

    /**
     * 点亮前n颗星；null按0处理
     */
    public void setStar(Integer count) {
        // Clamped to 0..5: setStar(7) lights all five and setStar(-2) lights none.
        int n = count == null ? 0 : Math.max(0, Math.min(STAR_COUNT, count));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < n ? R.drawable.rating_star_on : R.drawable.rating_star_off);
        }
    }

    /**
     * 是否允许点击评分（默认只显示）
     */
    public void setmClickable(boolean clickable) {
        mClickable = clickable;
        for (int i = 0; i < STAR_COUNT; i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnRatingListener {
        /**
         * bindObject is the RatingBarView that was tapped.
         */
        void onRating(Object bindObject, int ratingScore);
    }
}
