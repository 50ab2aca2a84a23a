/*
 * Hides the soft keyboard. It can also move a root view up so that a chosen view stays above the
 * keyboard, checking the visible window frame on every layout pass.
 */
package com.torsania.client.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard against.
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * 键盘弹出时把 root 上移，让 scrollToView 的底边露在键盘上方；键盘收起时移回原位。
     */
    public static void controlKeyboardLayout(Activity activity, final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // This is the height covered below the visible frame. More than a fifth of the
                // root height counts as the keyboard: with a 2000 px root, 600 px hidden is the
                // keyboard, while 100 px of system bar is not.
                int invisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (invisibleHeight > root.getRootView().getHeight() / 5) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // This is how far the bottom of scrollToView sits below the visible frame. It
                    // is added to the current scroll rather than replacing it.
                    int scroll = location[1] + scrollToView.getHeight() - rect.bottom;
                    if (scroll > 0) root.scrollTo(0, root.getScrollY() + scroll);
                } else if (root.getScrollY() != 0) {
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
