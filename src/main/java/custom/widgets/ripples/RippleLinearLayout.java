/*
 * Tints the layout with translucent black while it is pressed, drawing after the children so the
 * tint covers them. drawableStateChanged invalidates so that pressing and releasing redraw the
 * layout.
 */
package custom.widgets.ripples;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 按下时带高亮效果的LinearLayout
 */
public class RippleLinearLayout extends LinearLayout {

    public RippleLinearLayout(Context context) {
        super(context);
    }

    public RippleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // dispatchDraw also runs when the layout has no background of its own
        super.dispatchDraw(canvas);
        // Touch puts the layout into the pressed state only when it is clickable, so without that
        // no tint appears.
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
