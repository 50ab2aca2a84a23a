/*
 * Shows a full-screen, focusable popup where the user sets two star ratings and types a comment,
 * then passes the entered values to an RxJava Observer supplied by the caller. The constructor
 * inflates the layout, displays the window at once, and looks up the views into the CallHoler
 * holder. It then wires the listeners: a rating change writes the score plus "分" into the matching
 * text view, cancel and close dismiss the window, and submit validates the input and emits a map.
 * Dismissal always goes through the static field, which showPopup sets.
 */
package com.torsania.client.custom.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.rating.RatingBarView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ChatCommentPopupWindow extends PopupWindow{
    private Context context;
    /**
     * Holds the window from the latest showPopup call. A new showPopup overwrites this reference
     * without dismissing the window it held.
     */
    public  static ChatCommentPopupWindow chatCommentPopupWindow;
    private CallHoler callHoler=new CallHoler();
    /**
     * Keeps the views looked up from the inflated layout so that the listeners can read and write
     * them later.
     */
    class CallHoler{
        TextView close_tv;
        EditText edit_msg;
        TextView quxiao_tv;
        RatingBarView star_wenti;
        RatingBarView star_xiangying;
        TextView tijiao_tv;
        TextView wenti_fen;
        TextView xiangying_fen;
    }
    public ChatCommentPopupWindow(Context context, Observer<Map<String,String>> observer){
        super(context);
        this.context=context;
        View view= LayoutInflater.from(context).inflate(R.layout.popup_chat_comment_view,null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());//设置一个空的背景
        this.setBackgroundDrawable(getBackground());
        this.setFocusable(true);//设置焦点
        this.setContentView(view);
        // Showing happens inside the constructor, so creating an instance is enough to put the
        // window on screen.
        this.showAsDropDown(view, 0, 0);
        callHoler.close_tv=(TextView)view.findViewById(R.id.close_tv);
        callHoler.edit_msg=(EditText)view.findViewById(R.id.edit_msg);
        callHoler.quxiao_tv=(TextView)view.findViewById(R.id.quxiao_tv);
        callHoler.star_wenti=(RatingBarView)view.findViewById(R.id.star_wenti);
        callHoler.star_xiangying=(RatingBarView)view.findViewById(R.id.star_xiangying);
        callHoler.tijiao_tv=(TextView)view.findViewById(R.id.tijiao_tv);
        callHoler.wenti_fen=(TextView)view.findViewById(R.id.wenti_fen);
        callHoler.xiangying_fen=(TextView)view.findViewById(R.id.xiangying_fen);
        callHoler.star_wenti.setmClickable(true);
        callHoler.star_xiangying.setmClickable(true);
        callHoler.star_xiangying.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                // The score is kept only as this text. For example, 4 becomes "4分", and submit
                // strips the suffix to read the value back.
                callHoler.xiangying_fen.setText(RatingScore+"分");
            }
        });
        callHoler.star_wenti.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                callHoler.wenti_fen.setText(RatingScore+"分");
            }
        });
        callHoler.quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and close both dismiss through the static helper, so they act on
                // whichever window chatCommentPopupWindow currently holds.
                hidePopupWindow();
            }
        });
        callHoler.close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });
        callHoler.tijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new Observable and subscribes the caller's observer to it.
                // No scheduler is given, so validation, toasts and emission all run synchronously
                // on the click's thread.
                Observable.create(new ObservableOnSubscribe<Map<String,String>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Map<String,String>> e) throws Exception {
                        Map<String,String> map=new HashMap<>();
                        // Checks run in order: first an empty trimmed comment, then a zero wenti
                        // score. Each failure shows a toast, emits nothing and leaves the window
                        // open.
                        if (BaseUtility.isNull(callHoler.edit_msg.getText().toString().trim())){
                            BaseUtility.Toast(context,"评论内容不能为空");
                        }else {
                            // Only the wenti score is tested: "0分" trims to "0" and is refused,
                            // while the xiangying text is passed on as it is.
                            if (callHoler.wenti_fen.getText().toString().trim().replace("分","").equals("0")){
                                BaseUtility.Toast(context,"请选择星级");
                            }else{
                                // The map holds the "wentifen" and "xiangyingfen" scores and
                                // the trimmed "content" text.
                                map.put("wentifen",callHoler.wenti_fen.getText().toString().trim().replace("分",""));
                                map.put("xiangyingfen",callHoler.xiangying_fen.getText().toString().trim().replace("分",""));
                                map.put("content",callHoler.edit_msg.getText().toString().trim());
                                // onNext is the only signal sent, so the observer gets at most one
                                // map per click and never a completion.
                                e.onNext(map);
                                // The window is dismissed only after the observer has handled the
                                // map in onNext.
                                hidePopupWindow();
                            }
                        }
                    }
                }).subscribe(observer);
            }
        });
    }

    public static void showPopup(Context context, Observer<Map<String,String>> observer){
        chatCommentPopupWindow=new ChatCommentPopupWindow(context,observer);
    }

    /**
     * Clears the field after dismissing, so any later call does nothing until showPopup runs
     * again.
     */
    public static void hidePopupWindow(){
        if(chatCommentPopupWindow!=null){
            chatCommentPopupWindow.dismiss();
            chatCommentPopupWindow=null;
        }
    }
}
