/*
 * Paints black at alpha 0x1a, about 10 percent, over the whole view after normal drawing whenever
 * the view is pressed.
 */
package custom.widgets.ripples;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按下时带高亮效果的ImageView
 */
public class RippleImageView extends ImageView {

    public RippleImageView(Context context) {
        super(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        // Pressing and releasing change the drawable state; invalidating here redraws, so the tint
        // appears and disappears at once.
        invalidate();
    }
}
