/*
 * Shows an order-comment layout inside a plain Dialog sized to caller-given dimensions, while the
 * class itself extends PopupWindow and keeps its latest instance in a static field. showPopup
 * constructs an instance, and the constructor calls showDialog straight away, so construction
 * alone puts the dialog on screen. The dialog's dismiss listener clears the static field only
 * while it still refers to this instance, so a newer stored instance is kept.
 */
package com.torsania.client.ui.customui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.custom.view.rating.RatingBarView;

import io.reactivex.Observer;

import java.util.Map;

public class OrderCommentDialog extends PopupWindow {
    /**
     * Holds the instance most recently created by showPopup; the dialog's dismiss listener resets
     * it.
     */
    public static OrderCommentDialog chatCommentPopupWindow;
    private Context context;
    private CallHoler callHoler;
    private Dialog dialog;

    public OrderCommentDialog(Context context, int width, int height, Observer<Map<String, String>> observer) {
        super(context);
        this.context = context;
        callHoler = new CallHoler();
        showDialog(width,height);
    }

    /**
     * Field declarations carry ButterKnife bindings that match the ids the generated binder class
     * looks up.
     */
    class CallHoler {
        @Bind(R.id.star_xiangying)
        RatingBarView star_xiangying;
        @Bind(R.id.fenshu)
        TextView fenshu;
        @Bind(R.id.username_tv)
        TextView username_tv;
        @Bind(R.id.userimage_img)
        ImageView userimage_img;
        @Bind(R.id.edit_msg)
        EditText edit_msg;
        @Bind(R.id.quxiao_tv)
        TextView quxiao_tv;
        @Bind(R.id.tijiao_tv)
        TextView tijiao_tv;
    }

    /**
     * Inflates the comment layout, shows the dialog, then overrides the window's width and height
     * with the given values before setting the content view.
     */
    private void showDialog(int width, int height) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_order_comment_view, null);
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Identity check: dismissing an older dialog must not clear a newer instance that
                // showPopup has stored since.
                if (chatCommentPopupWindow == OrderCommentDialog.this) chatCommentPopupWindow = null;
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        // The size is applied after show, to the window the dialog is already displaying.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        params.height = height;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(view);
        ImageView image = (ImageView) view.findViewById(R.id.tuxing_img);
        EditText yzm = (EditText) view.findViewById(R.id.ed_yzm);
        // Touching outside or pressing back closes the dialog, which then runs the dismiss
        // listener above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Construction shows the dialog, so this single call both displays it and records it in the
     * static field.
     */
    public static void showPopup(final Context context, int width, int height, final Observer<Map<String, String>> callback) {
        chatCommentPopupWindow = new OrderCommentDialog(context, width, height, callback);
    }
}
