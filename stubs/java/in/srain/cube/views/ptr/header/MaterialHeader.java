// Stand-in for ultra pull-to-refresh, load-more fork (not served by any registry): a header drawing an arc that grows with the pull and spins while refreshing.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public class MaterialHeader extends View implements PtrUIHandler {
    private int[] colors = {0xFF2196F3};
    private PtrFrameLayout frame;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int size;
    private boolean spinning;
    private float angle;
    private int colorIndex;

    public MaterialHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (40 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColorSchemeColors(int[] colors) {
        this.colors = colors;
    }

    public void setPtrFrameLayout(PtrFrameLayout frame) {
        // This only keeps the frame so onDraw can measure the pull. The library's header also
        // hooks the frame's refresh completion so that a shrink animation plays before the header
        // closes.
        this.frame = frame;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                size + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float progress = 1;
        if (!spinning && frame != null && getHeight() > 0) {
            // share of the header pulled into view
            progress = Math.max(0, Math.min(1, (getBottom() - frame.getPaddingTop()) / (float) getHeight()));
        }
        float r = size / 2f - paint.getStrokeWidth(), cx = getWidth() / 2f, cy = getPaddingTop() + size / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(colors[colorIndex % colors.length]);
        canvas.drawArc(oval, angle - 90, 300 * progress, false, paint);
        if (spinning) {
            angle += 8;
            if (angle >= 360) {
                angle -= 360;
                colorIndex++;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        spinning = false;
        angle = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        invalidate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        spinning = true;
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        spinning = false;
        invalidate();
    }
}
