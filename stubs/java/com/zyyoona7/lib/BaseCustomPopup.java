// Stand-in for EasyPopup 1.0.x (not served by any registry): a PopupWindow built from a layout, placed next to an anchor, optionally dimming the screen.
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseCustomPopup<T extends BaseCustomPopup> {
    private final Context mContext;
    private PopupWindow popup;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutside = true, dimEnable;
    private float dimValue = 0.7f;
    private int dimColor = Color.BLACK;
    private int animationStyle;
    private ColorDrawable dim;

    public BaseCustomPopup(Context context) {
        mContext = context;
    }

    protected abstract void initAttributes();

    protected abstract void initViews(View view);

    public T setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return self();
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        focusAndOutside = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        dimEnable = enable;
        return self();
    }

    public T setDimValue(float value) {
        dimValue = value;
        return self();
    }

    public T setDimColor(int color) {
        dimColor = color;
        return self();
    }

    public T setAnimationStyle(int style) {
        animationStyle = style;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T createPopup() {
        initAttributes();
        contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        popup = new PopupWindow(contentView, width, height);
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) {
            popup.setAnimationStyle(animationStyle);
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dim != null) {
                    ((Activity) mContext).getWindow().getDecorView().getRootView().getOverlay().remove(dim);
                    dim = null;
                }
            }
        });
        initViews(contentView);
        return self();
    }

    public View getView(int id) {
        return contentView.findViewById(id);
    }

    public void showAsDropDown(View anchor) {
        showDim();
        popup.showAsDropDown(anchor);
    }

    /**
     * vertGravity: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned;
     * horizGravity: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int[] dy = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] dx = {(aw - w) / 2, -w, aw, 0, aw - w};
        showDim();
        popup.showAsDropDown(anchor, dx[horizGravity] + x, dy[vertGravity] + y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void showDim() {
        if (dimEnable && dim == null && mContext instanceof Activity) {
            View root = ((Activity) mContext).getWindow().getDecorView().getRootView();
            dim = new ColorDrawable(dimColor);
            dim.setBounds(0, 0, root.getWidth(), root.getHeight());
            dim.setAlpha((int) (255 * dimValue));
            root.getOverlay().add(dim);
        }
    }
}
