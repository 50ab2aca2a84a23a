/*
 * Draws a one-pixel divider after every RecyclerView item. getItemOffsets reserves a gap below or
 * to the right of each item, and onDraw paints a rectangle into exactly that gap, so both methods
 * must agree on lineSize and orientation.
 */
package com.torsania.client.ui.customui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation为LinearLayoutManager.VERTICAL时在条目下方画横线，否则在右侧画竖线
 */
public class DecorationLine extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int lineSize = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecorationLine(int orientation) {
        this.orientation = orientation;
        paint.setColor(0xffe7e7e7);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL gets the horizontal-list layout; the last item gets
        // the gap too.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, lineSize);
        } else {
            outRect.set(0, 0, lineSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts just past the child's bottom margin, e.g. bottom 200 and margin
                // 8 fill pixel row 208, and spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + lineSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + lineSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
