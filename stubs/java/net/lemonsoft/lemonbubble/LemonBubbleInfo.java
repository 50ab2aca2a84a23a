// Stand-in for LemonBubble (not served by any registry): settings of a progress bubble, shown as a small non-modal dialog.
package net.lemonsoft.lemonbubble;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LemonBubbleInfo {
    private String title = "";
    private int bubbleWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int bubbleHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    private int iconWidth, iconHeight;
    private int iconColor = Color.WHITE;
    private int titleFontSize = 14;

    public LemonBubbleInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public LemonBubbleInfo setBubbleWidth(int width) {
        this.bubbleWidth = width;
        return this;
    }

    public LemonBubbleInfo setBubbleHeight(int height) {
        this.bubbleHeight = height;
        return this;
    }

    public LemonBubbleInfo setBubbleSize(int width, int height) {
        this.iconWidth = width;
        this.iconHeight = height;
        return this;
    }

    public LemonBubbleInfo setIconColor(int color) {
        this.iconColor = color;
        return this;
    }

    public LemonBubbleInfo setTitleFontSize(int size) {
        this.titleFontSize = size;
        return this;
    }

    public void show(Fragment fragment) {
        if (fragment.getActivity() != null) {
            show(fragment.getActivity());
        }
    }

    public void show(Context context) {
        LemonBubble.hide();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        root.setBackground(bg);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminateTintList(ColorStateList.valueOf(iconColor));
        root.addView(progress, new LinearLayout.LayoutParams(iconWidth > 0 ? iconWidth : LinearLayout.LayoutParams.WRAP_CONTENT,
                iconHeight > 0 ? iconHeight : LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontSize);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(bubbleWidth, bubbleHeight);
        }
        dialog.show();
        LemonBubble.shown = dialog;
    }
}
