// Stand-in for ultra pull-to-refresh, load-more fork (not served by any registry): a layout whose content is pulled down to refresh or up to load more.
package in.srain.cube.views.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {
    private static final byte IDLE = 0, PREPARE = 1, LOADING = 2, COMPLETE = 3;
    private View header, footer;
    private PtrHandler handler;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private float resistance = 1.7f, ratioToRefresh = 1.2f;
    private int durationToClose = 200, durationToCloseHeader = 1000;
    private boolean pullToRefresh, keepHeaderWhenRefresh = true, pinContent;
    private byte status = IDLE;
    private boolean loadingMore;
    /** > 0: header pulled down by that many px; < 0: content pushed up to show the footer. */
    private int offset;
    private float pos;
    /** 1 while dragging down, -1 while dragging up, 0 otherwise. */
    private int dragDir;
    private float downY, lastY;
    private final int touchSlop, defaultLine;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultLine = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        this.durationToCloseHeader = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        this.keepHeaderWhenRefresh = keep;
    }

    public void setPinContent(boolean pinContent) {
        this.pinContent = pinContent;
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
            uiHandlers.remove(header);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        header = view;
        addView(view);
    }

    void setFooterView(View view) {
        footer = view;
        addView(view);
    }

    public void addPtrUIHandler(PtrUIHandler uiHandler) {
        if (!uiHandlers.contains(uiHandler)) {
            uiHandlers.add(uiHandler);
        }
    }

    /** Ends a refresh or load-more: the header/footer slides back and the UI handlers are reset. */
    public void refreshComplete() {
        // This finishes at once. The library's refreshComplete waits until a minimum loading time
        // has passed since the refresh began, and only then closes.
        if (status != LOADING) {
            return;
        }
        status = COMPLETE;
        if (!loadingMore) {
            for (PtrUIHandler h : new ArrayList<>(uiHandlers)) {
                h.onUIRefreshComplete(this);
            }
        }
        animateTo(0, loadingMore ? durationToClose : durationToCloseHeader);
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (c != header && c != footer) {
                return c;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || handler == null || content == null || status == LOADING || status == COMPLETE) {
            return super.dispatchTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                pos = offset;
                dragDir = Integer.signum(offset);
                if (dragDir != 0) {
                    // catches a header/footer that is still sliding back
                    if (animator != null) {
                        animator.cancel();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                lastY = y;
                if (dragDir == 0 && Math.abs(y - downY) > touchSlop) {
                    if (y > downY && handler.checkCanDoRefresh(this, content, header)) {
                        dragDir = 1;
                    } else if (y < downY && handler instanceof PtrHandler2
                            && ((PtrHandler2) handler).checkCanDoLoadMore(this, content, footer)) {
                        dragDir = -1;
                    }
                    if (dragDir != 0) {
                        status = PREPARE;
                        for (PtrUIHandler h : new ArrayList<>(uiHandlers)) {
                            h.onUIRefreshPrepare(this);
                        }
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragDir != 0) {
                    pos = dragDir > 0 ? Math.max(0, pos + dy / resistance) : Math.min(0, pos + dy / resistance);
                    setOffset((int) pos);
                    if (pullToRefresh && offset >= refreshLine()) {
                        release();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDir != 0) {
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private int refreshLine() {
        int h = header != null ? header.getMeasuredHeight() : 0;
        return (int) ((h > 0 ? h : defaultLine) * ratioToRefresh);
    }

    private void release() {
        dragDir = 0;
        if (offset > 0 && offset >= refreshLine()) {
            status = LOADING;
            loadingMore = false;
            for (PtrUIHandler h : new ArrayList<>(uiHandlers)) {
                h.onUIRefreshBegin(this);
            }
            animateTo(keepHeaderWhenRefresh && header != null ? header.getMeasuredHeight() : 0, durationToClose);
            handler.onRefreshBegin(this);
        } else if (offset < 0 && -offset >= (footer != null ? footer.getMeasuredHeight() : defaultLine)) {
            status = LOADING;
            loadingMore = true;
            animateTo(footer != null ? -footer.getMeasuredHeight() : 0, durationToClose);
            ((PtrHandler2) handler).onLoadMoreBegin(this);
        } else {
            animateTo(0, durationToClose);
        }
    }

    private void animateTo(int target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Integer) a.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (status != LOADING && status != IDLE && offset == 0 && dragDir == 0) {
                    status = IDLE;
                    for (PtrUIHandler h : new ArrayList<>(uiHandlers)) {
                        h.onUIReset(PtrFrameLayout.this);
                    }
                }
            }
        });
        animator.start();
    }

    private void setOffset(int value) {
        offset = value;
        place();
        if (header != null) {
            header.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) {
                measureChildWithMargins(c, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place();
    }

    private void place() {
        int top0 = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top;
            if (c == header) {
                top = top0 + offset - c.getMeasuredHeight() - lp.bottomMargin;
            } else if (c == footer) {
                top = getHeight() - getPaddingBottom() + offset + lp.topMargin;
            } else {
                top = top0 + lp.topMargin + (pinContent && offset > 0 ? 0 : offset);
            }
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
