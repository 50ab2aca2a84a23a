/*
 * Shows a full-screen rating popup for a chat, with two star bars, a score label for each, a
 * message box and cancel, close and submit buttons. showPopup closes any window tracked in the
 * static field, then builds a new one. The constructor inflates and binds the views, shows the
 * window and attaches the listeners. Each star tap writes the score into its label. Submit closes
 * the window, reads both labels and the message into a map, and emits it to the caller's Observer.
 * hidePopupWindow and the dismiss override keep the static field pointing at the open window or at
 * null.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.custom.view.rating.RatingBarView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/***
 * 聊天界面评分窗口
 */
public class ChatCommentPopupWindow extends PopupWindow {


    /**
     * Holds the open window, or null. It is written by showPopup and cleared by dismiss and
     * hidePopupWindow.
     */
    public static ChatCommentPopupWindow chatCommentPopupWindow;
    private Context context;
    private CallHoler callHoler = new CallHoler();

    /**
     * Constructing the window already shows it. The observer receives one map per tap on submit,
     * and nothing when the window is cancelled or closed.
     */
    public ChatCommentPopupWindow(Context context, final Observer<Map<String, String>> observer) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_chat_comment_view, null);
        // Binding has to come before any use of callHoler's fields below. Before it runs, every
        // field is null.
        ButterKnife.bind(callHoler, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setBackgroundDrawable(getBackground());
        setFocusable(true);
        setOutsideTouchable(false);
        setContentView(view);
        // The window is anchored to its own content view with zero offsets. Its size is
        // match-parent in both directions, so it covers the screen.
        showAsDropDown(view, 0, 0);


        callHoler.star_wenti.setmClickable(true);
        callHoler.star_xiangying.setmClickable(true);


        callHoler.star_xiangying.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                // The label shows the score with a 分 suffix, so 3 becomes "3分". The submit handler
                // reads the number back out of this text.
                callHoler.xiangying_fen.setText(RatingScore + "分");
            }
        });
        callHoler.star_wenti.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                callHoler.wenti_fen.setText(RatingScore + "分");
            }
        });


        /***
         * 取消
         */
        callHoler.quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });
        /***
         * 关闭
         */
        callHoler.close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });

        /***
         * 提交
         */
        callHoler.tijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed first. callHoler still holds the views, so their text
                // can be read afterwards.
                hidePopupWindow();

                // With no scheduler set, subscribe runs at once on the click thread and emits a
                // single map. onComplete is never called, so the observer sees one onNext per
                // submit.
                Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Map<String, String>> e) throws Exception {
                        Map<String, String> map = new HashMap<>();
                        // The score is taken from the label by removing 分, so "4分" gives "4". If
                        // no star was tapped, the label keeps its layout text. The 响应 score is
                        // read from its label the same way.
                        map.put("wentifen", callHoler.wenti_fen.getText().toString().trim().replace("分", ""));
                        map.put("xiangyingfen", callHoler.xiangying_fen.getText().toString().trim().replace("分", ""));
                        // The message is trimmed and can be an empty string when nothing was
                        // typed.
                        map.put("content", callHoler.edit_msg.getText().toString().trim());
                        e.onNext(map);

                    }
                }).subscribe(observer);

            }
        });
    }


    /***
     * 评分界面
     *
     * @param context
     */
    public static void showPopup(final Context context, final Observer<Map<String, String>> observer) {
        // Each call closes the tracked window, then builds and shows a new one and tracks it.
        hidePopupWindow();
        // Assigning the field after the constructor returns means the window is already visible
        // before it is tracked.
        chatCommentPopupWindow = new ChatCommentPopupWindow(context, observer);
    }

    /***
     * 隐藏对话框
     */
    public static void hidePopupWindow() {
        // Calling this when no window is tracked does nothing.
        if (null != chatCommentPopupWindow) {
            chatCommentPopupWindow.dismiss();
            chatCommentPopupWindow = null;

        }
    }


    /**
     * 视图持有者
     */
    class CallHoler {


        /**
         * Every id bound in this holder has to exist in popup_chat_comment_view, because the
         * binder uses a required lookup for each one.
         */
        @Bind(R.id.close_tv)
        TextView close_tv;          //关闭
        @Bind(R.id.edit_msg)
        EditText edit_msg;          //留言

        @Bind(R.id.quxiao_tv)
        TextView quxiao_tv;         //取消

        @Bind(R.id.star_wenti)
        RatingBarView star_wenti;           //问题评星

        @Bind(R.id.star_xiangying)
        RatingBarView star_xiangying;        //响应评星


        @Bind(R.id.tijiao_tv)
        TextView tijiao_tv;                    //提交按钮


        @Bind(R.id.wenti_fen)
        TextView wenti_fen;                         //问题评分

        @Bind(R.id.xiangying_fen)
        TextView xiangying_fen;                     //响应评分
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dismissal by any route clears the static field. The check makes sure an older window
        // that is dismissed late does not clear the field while a newer one is tracked.
        if (chatCommentPopupWindow == this) {
            chatCommentPopupWindow = null;
        }
    }
}
