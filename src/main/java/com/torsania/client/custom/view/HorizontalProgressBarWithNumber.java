/*
 * Draws a determinate horizontal bar as a blue line for the part reached, then the whole-number
 * percentage, then a grey line for the rest. onMeasure keeps the given width and, unless the
 * height is exact, fits the taller of the 2dp bar and the 12sp text plus vertical padding. onDraw
 * ignores the inherited drawable and paints everything itself.
 */
package com.torsania.client.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * 带百分比数字的水平进度条：已完成部分 + "xx%" + 未完成部分
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int reachedColor = 0xff3c8ce7;
    private final int unreachedColor = 0xffd3d6da;
    private final int barHeight;
    private final int textOffset;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndeterminate(false);
        barHeight = dp(2);
        textOffset = dp(6);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Example: with ascent -11 and descent 3 the text is 14px high, so with no padding and
            // a thinner bar the view is 14px tall.
            int textHeight = (int) (paint.descent() - paint.ascent());
            height = getPaddingTop() + getPaddingBottom() + Math.max(barHeight, textHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 or less falls back to 100, which avoids dividing by zero; the rate is capped
        // at 1, so progress above max still shows 100%.
        int max = getMax() <= 0 ? 100 : getMax();
        float rate = Math.min(1f, getProgress() * 1f / max);
        // Truncates, so a rate of 0.456 shows as "45%".
        String text = (int) (rate * 100) + "%";
        float textWidth = paint.measureText(text);
        float centerY = getHeight() / 2f;

        canvas.save();
        canvas.translate(getPaddingLeft(), 0);
        float reachedEnd = rate * available;
        // When the text would pass the right edge it is pinned flush right and no grey line is
        // drawn. Example: available 300, text 30, rate 0.95 gives reachedEnd 285, which overflows,
        // so it becomes 270.
        boolean noRoom = reachedEnd + textWidth > available;
        if (noRoom) {
            reachedEnd = available - textWidth;
        }
        paint.setStrokeWidth(barHeight);
        paint.setColor(reachedColor);
        // textOffset leaves a gap before the text; near 0% the reached line is too short and is
        // left out.
        if (reachedEnd - textOffset > 0) {
            canvas.drawLine(0, centerY, reachedEnd - textOffset, centerY, paint);
        }
        canvas.drawText(text, reachedEnd, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        if (!noRoom) {
            float start = reachedEnd + textWidth + textOffset;
            if (start < available) {
                paint.setColor(unreachedColor);
                canvas.drawLine(start, centerY, available, centerY, paint);
            }
        }
        canvas.restore();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
