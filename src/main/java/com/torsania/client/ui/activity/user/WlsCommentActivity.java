/*
 * Popup screen for rating and commenting on the item whose id arrives in the "nid" intent extra. A
 * star listener stores the chosen score, and the submit button validates the score and text before
 * calling addcommtne. addcommtne first requests a token and, only when that reply has code 0,
 * posts the evaluation with that token. Both finish and onDestroy hide the soft keyboard.
 */
package com.torsania.client.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.rating.RatingBarView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论的弹窗页面
 */

public class WlsCommentActivity extends Activity {

    @Bind(R.id.close_tv)
    TextView close_tv;
    @Bind(R.id.edit_msg)
    EditText edit_msg;
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.star_wenti)
    RatingBarView star_wenti;
    @Bind(R.id.star_xiangying)
    RatingBarView star_xiangying;
    @Bind(R.id.tijiao_tv)
    TextView tijiao_tv;
    @Bind(R.id.xiangying_fen)
    TextView xiangying_fen;

    /**
     * Starts at "0", so submitting without touching the stars is rejected; onRating replaces it
     * with the score as text, for example 4 becomes "4".
     */
    String wenti_fen = "0";

    String nid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_wls_comment_view);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);

        // Only star_wenti is made clickable and given a rating listener in this method.
        star_wenti.setmClickable(true);

        nid = getIntent().getStringExtra("nid");

        star_wenti.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object ratingBarView, int score) {
                wenti_fen = "" + score;
            }
        });

        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tijiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> keys = new HashMap<>();
                // "分" is stripped before comparing, so both "0" and "0分" hit the zero-rating
                // toast. The text check comes next: empty text is allowed, and trimmed text over
                // 50 characters is rejected.
                if (wenti_fen.replace("分", "").equals("0")) {
                    BaseUtility.Toast(WlsCommentActivity.this, "星级不能为0");
                } else if (!BaseUtility.isNull(edit_msg.getText().toString().trim()) && edit_msg.getText().toString().trim().length() > 50) {
                    BaseUtility.Toast(WlsCommentActivity.this, "字数字50字以内");
                } else {
                    keys.put("startNum", wenti_fen.replace("分", ""));
                    keys.put("content", edit_msg.getText().toString().trim());
                    // Passes the stored rating string and the trimmed comment text.
                    addcommtne(wenti_fen, edit_msg.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 获取token后提交评价
     */
    private void addcommtne(String stat_number, String content) {
        // Two chained requests: the inner addEvaluate call starts only from inside the token
        // reply's onNext.
        HttpGetTokenUtils.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // Logs the whole reply as JSON under the tag "gettoken".
                Log.v("gettoken", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 0) {
                    // Sends nid, rating, content, an empty fourth argument and the token just
                    // received.
                    HttpGetTokenUtils.getInstance(WlsCommentActivity.this).addEvaluate(nid, stat_number, content, "", requestData.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Log.v("gettoken", JSONObject.toJSONString(requestData));
                            if (requestData.getCode() == 0) {
                                BaseUtility.Toast(WlsCommentActivity.this, "评价成功");
                            } else {
                                BaseUtility.Toast(WlsCommentActivity.this, requestData.getMsg());
                            }
                            // The popup closes after any evaluation reply, showing either the
                            // success toast or the server's message first.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed evaluation request closes the popup without a toast.
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                } else {
                    // If the token step fails, its message is shown and the popup stays open for
                    // another try.
                    BaseUtility.Toast(WlsCommentActivity.this, requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors during the token request only show a network-unavailable toast; the popup
                // stays open.
                BaseUtility.Toast(WlsCommentActivity.this, "网络不可用");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        closeKeybord(edit_msg, this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Hides the keyboard while the window is still present, before the activity closes.
        closeKeybord(edit_msg, this);
        super.finish();
    }


    /**
     * Uses the edit field's window token to ask the input method service to hide the keyboard,
     * with flags 0.
     */
    public void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
