/*
 * Full-screen popup for rating an order with stars and a text comment, reporting the result to an
 * RxJava Observer. showPopup dismisses any stored instance, then constructs a new one, whose
 * constructor inflates the layout, binds the holder, shows the window and wires the listeners. The
 * star bar writes its count into the fenshu text as the number plus a suffix, and submit reads
 * that text back, so the label is the only place the score is kept. A static field tracks the
 * current instance, and hidePopupWindow and the overridden dismiss both clear it.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.rating.RatingBarView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class OrderCommentPopupWindow extends PopupWindow {
    /**
     * Current instance shown through showPopup; dismiss clears it only while it points at the
     * dismissed object.
     */
    public static OrderCommentPopupWindow chatCommentPopupWindow;
    private Context context;
    private CallHoler callHoler;

    public OrderCommentPopupWindow(final Context context, final Observer<Map<String, String>> observer) {
        super(context);
        this.context = context;
        callHoler = new CallHoler();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_order_comment_view, null);
        // Binding must come before any callHoler field is used below; the generated binder throws
        // if a view id is missing from the layout.
        ButterKnife.bind(callHoler, view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setBackgroundDrawable(this.getBackground());
        this.setFocusable(true);
        // Focusable, but taps outside the window do not close it.
        this.setOutsideTouchable(false);
        this.setContentView(view);
        // The window is anchored to its own inflated content view with zero offsets, and is shown
        // before the listeners below are attached.
        this.showAsDropDown(view, 0, 0);
        callHoler.star_xiangying.setmClickable(true);
        // Name and avatar are filled only when the user cache holds counselor data; otherwise the
        // layout's own contents stay, and the mipmap image serves as the avatar's default.
        if (!BaseUtility.isNull(UserCache.getInstance(context).getCounselorMsg())) {
            callHoler.username_tv.setText(UserCache.getInstance(context).getCounselorMsg().getName());
            ImageUtils.showRoundImage(context, callHoler.userimage_img,
                    UserCache.getInstance(context).getCounselorMsg().getSidpic(), R.mipmap.cf_de_user_image);
        }
        callHoler.star_xiangying.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object sender, int starCount) {
                // Keeps the score as display text, e.g. 4 stars gives "4分", which submit later
                // strips back to "4".
                callHoler.fenshu.setText(starCount + "分");
            }
        });
        callHoler.quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();
            }
        });
        callHoler.tijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Observable is created and subscribed on each click and runs
                // synchronously on the click thread, so the observer gets at most one map per tap
                // and, in this code, no onComplete.
                Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Map<String, String>> e) throws Exception {
                        Map<String, String> map = new HashMap<String, String>();
                        // A score text of "0分" becomes "0" and is rejected with a toast, leaving
                        // the popup open; any other value, e.g. "3分" becoming "3", is sent as
                        // startNum together with the trimmed comment as content.
                        if (!callHoler.fenshu.getText().toString().trim().replace("分", "").equals("0")) {
                            map.put("startNum", callHoler.fenshu.getText().toString().trim().replace("分", ""));
                            map.put("content", callHoler.edit_msg.getText().toString().trim());
                            e.onNext(map);
                            // Hiding comes after onNext, so the observer runs while the popup is
                            // still showing.
                            hidePopupWindow();
                        } else {
                            BaseUtility.Toast(context, "星级不能为0");
                        }
                    }
                }).subscribe(observer);
            }
        });
    }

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

    // 隐藏，关闭提示框
    public static void hidePopupWindow() {
        // dismiss runs the override below, which already clears the field for this instance;
        // setting it to null again here gives the same result.
        if (chatCommentPopupWindow != null) {
            chatCommentPopupWindow.dismiss();
            chatCommentPopupWindow = null;
        }
    }

    /**
     * Dismisses any earlier stored instance, then replaces it with the new one.
     */
    public static void showPopup(final Context context, final Observer<Map<String, String>> callback) {
        hidePopupWindow();
        // Construction shows the window, so the new instance is on screen before it is stored.
        chatCommentPopupWindow = new OrderCommentPopupWindow(context, callback);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Identity check: dismissing an older window leaves a newer stored instance in place.
        if (chatCommentPopupWindow == this) {
            chatCommentPopupWindow = null;
        }
    }
}
