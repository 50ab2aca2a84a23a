/*
 * Draws the same pressed tint as the other ripple views and adds a second click callback.
 * performClick first runs the usual OnClickListener, if one is set, then the confirm listener.
 */
package custom.widgets.ripples;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torsania.client.custom.view.OnClickConfirmListener;

/**
 * 按下时带高亮效果的TextView；点击后另行回调OnClickConfirmListener
 */
public class RippleTextView extends TextView {

    private OnClickConfirmListener onClickConfirmListener;

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        this.onClickConfirmListener = listener;
        // Marking the view clickable lets taps reach performClick even when no OnClickListener is
        // set.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onClickConfirmListener != null) {
            onClickConfirmListener.onConfirmClick(this);
            // Reports the click as handled whenever a confirm listener exists, whatever super
            // returned.
            return true;
        }
        return handled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (isPressed()) {
            canvas.drawColor(0x1a000000);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
