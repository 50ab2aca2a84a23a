/*
 * Turns touches into gesture callbacks for a video surface. onTouchEvent feeds every event to a
 * GestureDetector. The first scroll of a touch fixes the mode: horizontal movement seeks, and
 * vertical movement on the left or right half adjusts one of two levels. Each later scroll
 * recomputes that level as its start value plus the finger's total travel as a percentage of the
 * view size, clamped to 0..100. Callers seed the three levels through the setters so a gesture
 * begins from the player's real state; on lift or cancel the seek result is reported and the mode
 * is reset.
 */
package custom.widgets.videoControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 视频手势区域：左半边上下滑调亮度，右半边上下滑调音量，左右滑快进/快退，另报单击、双击、按下、抬起。
 * 进度值都是0-100。
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    /**
     * Gesture modes; NONE means no scroll has yet been classified for the current touch.
     */
    private static final int NONE = 0, LEFT = 1, RIGHT = 2, FF_REW = 3;

    private VideoGestureListener listener;
    private GestureDetector gestureDetector;
    /**
     * 本次手势的类型，由第一次滑动的方向和位置决定
     */
    private int scrollMode = NONE;
    /**
     * Last values in 0..100, kept across gestures so the next one starts where the last ended
     * unless a setter overrides them.
     */
    private int leftProgress = 0;
    private int rightProgress = 0;
    private int frProgress = 0;
    /**
     * 本次手势开始时的值
     */
    private int startProgress = 0;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Reset on every press so the next scroll is classified afresh.
                scrollMode = NONE;
                if (listener != null) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without the first event or a measured size there is nothing to measure against;
                // the zero checks also keep the divisions below from dividing by zero.
                if (listener == null || e1 == null || getWidth() == 0 || getHeight() == 0) {
                    return false;
                }
                if (scrollMode == NONE) {
                    // The mode comes from the first scroll step only: a tie counts as horizontal,
                    // and the left/right choice uses where the finger went down, not where it is
                    // now.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        scrollMode = FF_REW;
                        startProgress = frProgress;
                    } else if (e1.getX() < getWidth() / 2f) {
                        scrollMode = LEFT;
                        startProgress = leftProgress;
                    } else {
                        scrollMode = RIGHT;
                        startProgress = rightProgress;
                    }
                }
                int last;
                switch (scrollMode) {
                    case LEFT:
                        last = leftProgress;
                        // Uses total travel since the press, not the step distance, so the value
                        // does not drift. On a 500 px high view, moving up 100 px from a start of
                        // 40 gives 40 + 100*100/500 = 60.
                        leftProgress = clamp(startProgress + (int) ((e1.getY() - e2.getY()) * 100 / getHeight()));
                        listener.onLeftGesture(e1, e2, distanceX, distanceY, leftProgress, last);
                        break;
                    case RIGHT:
                        last = rightProgress;
                        rightProgress = clamp(startProgress + (int) ((e1.getY() - e2.getY()) * 100 / getHeight()));
                        listener.onRightGesture(e1, e2, distanceX, distanceY, rightProgress, last);
                        break;
                    case FF_REW:
                        last = frProgress;
                        // Rightward travel is positive here. On a 1000 px wide view, a 250 px drag
                        // right from 30 gives 55, and a drag left past the start stops at 0.
                        frProgress = clamp(startProgress + (int) ((e2.getX() - e1.getX()) * 100 / getWidth()));
                        listener.onFF_REWGesture(e1, e2, distanceX, distanceY, frProgress, last);
                        break;
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector handles each event before the lift check below, so taps and scrolls are
        // dispatched before the mode is reset.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            // Only a seek gesture reports an end value; a level gesture ends with just onTapUp.
            if (scrollMode == FF_REW) {
                listener.onEndFF_REW(event, frProgress);
            }
            scrollMode = NONE;
            listener.onTapUp(event);
        }
        // Consuming every event keeps the whole touch sequence coming to this view.
        return true;
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    /**
     * 播放进度（百分比），快进/快退从这里开始
     */
    public void setFRProgress(int progress) {
        // Out-of-range input is clamped, so 130 becomes 100.
        frProgress = clamp(progress);
    }

    /**
     * 当前亮度，左侧手势从这里开始
     */
    public void setLeftProgress(int progress) {
        leftProgress = clamp(progress);
    }

    /**
     * 当前音量，右侧手势从这里开始
     */
    public void setRightProgress(int progress) {
        rightProgress = clamp(progress);
    }

    /**
     * Bounds every level to 0..100.
     */
    private static int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    /**
     * Gesture callbacks get the new value and the value before this step. onTapUp fires on every
     * lift or cancel, after onEndFF_REW when seeking.
     */
    public interface VideoGestureListener {
        void onLeftGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, int progress, int lastProgress);

        void onRightGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, int progress, int lastProgress);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, int progress, int lastProgress);

        void onEndFF_REW(MotionEvent e, int progress);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onDown(MotionEvent e);

        void onTapUp(MotionEvent e);
    }
}
