/*
 * Builds a small rounded, translucent panel with an icon above a 0..100 horizontal bar, for
 * showing a level while it changes. It starts hidden. Each show() makes it visible and restarts a
 * one-second timer, so repeated calls during a drag keep it up and it hides one second after the
 * last call.
 */
package custom.widgets.videoControl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 调节亮度/音量时的提示层：图标 + 进度条，show()后自动隐藏
 */
public class VideoShowChangeLayout extends LinearLayout {

    private static final long HIDE_DELAY = 1000;

    private ImageView ivIcon;
    private ProgressBar progressBar;

    /**
     * Posted to this view's own queue through postDelayed, and cancelled the same way.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public VideoShowChangeLayout(Context context) {
        this(context, null);
    }

    public VideoShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // ARGB value: 0x99 alpha over black.
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(6));
        setBackgroundDrawable(bg);

        ivIcon = new ImageView(context);
        addView(ivIcon, new LayoutParams(dp(36), dp(36)));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LayoutParams params = new LayoutParams(dp(100), dp(4));
        params.topMargin = dp(10);
        addView(progressBar, params);

        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        ivIcon.setImageResource(resId);
    }

    /**
     * 0-100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Cancelling first stops an earlier pending hide from cutting the new display short.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY);
    }

    /**
     * Converts dp to pixels for the current screen, truncating; for example 12 dp at density 2.0
     * is 24 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
