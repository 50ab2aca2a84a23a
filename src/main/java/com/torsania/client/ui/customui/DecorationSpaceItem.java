/*
 * Adds space between RecyclerView items along one axis, with its own start space before the first
 * item and end space after the last one. The orientation is checked on construction, and
 * getItemOffsets then chooses each item's offsets from its layout position.
 */
package com.torsania.client.ui.customui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可设置头尾间距的间隔
 */
public class DecorationSpaceItem extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    /**
     * Holds HORIZONTAL_LIST or VERTICAL_LIST. setOrientation rejects any other value.
     */
    private int mOrientation;

    private int startSpace = 0;
    private int endSpace = 0;
    int mSpace;

    public DecorationSpaceItem(int orientation, int space, int startSpace, int endSpace) {
        this.startSpace = startSpace;
        this.endSpace = endSpace;
        mSpace = space;
        setOrientation(orientation);
    }

    public DecorationSpaceItem(int orientation, int space) {
        this(orientation, space, 0, 0);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The superclass sets all four offsets to zero. The branches below then set only the sides
        // they need.
        super.getItemOffsets(outRect, view, parent, state);

        // The last position comes from the adapter's item count, not from the children currently
        // laid out.
        int lastPosition = state.getItemCount() - 1;
        int current = parent.getChildLayoutPosition(view);
        switch (mOrientation) {
            case HORIZONTAL_LIST:
                if (current == 0) {
                    outRect.left = startSpace;
                } else if (current == lastPosition) {
                    outRect.left = mSpace;
                    outRect.right = endSpace;
                } else {
                    outRect.left = mSpace;
                }
                break;

            case VERTICAL_LIST:
                if (current == 0) {
                    outRect.top = startSpace;
                } else if (current == lastPosition) {
                    outRect.top = mSpace;
                    outRect.bottom = endSpace;
                } else {
                    outRect.top = mSpace;
                }
                break;

            default:

                break;

        }
    }
}
