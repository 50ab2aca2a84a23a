/*
 * Collects a star rating and a text comment and returns them to the caller as an activity result.
 * onCreate inflates the layout, binds the views through ButterKnife, and shows the chosen score
 * next to the first rating bar. Submit reads the score back from that label, refuses a score of 0,
 * and otherwise returns startNum and content with RESULT_OK. Cancel just finishes.
 */
package com.torsania.client.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.rating.RatingBarView;

import java.util.HashMap;

public class ExpertOrderCommentActivity extends Activity {
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.tijiao_tv)
    TextView tijiao_tv;
    @Bind(R.id.star_wenti)
    RatingBarView star_wenti;
    @Bind(R.id.star_xiangying)
    RatingBarView star_xiangying;
    @Bind(R.id.wenti_fen)
    TextView wenti_fen;
    @Bind(R.id.xiangying_fen)
    TextView xiangying_fen;
    @Bind(R.id.close_tv)
    TextView close_tv;
    @Bind(R.id.edit_msg)
    EditText edit_msg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_chat_comment_view);
        ButterKnife.bind(this);
        // Only star_wenti is made clickable and given a listener, so its label holds the score
        // that is submitted.
        star_wenti.setmClickable(true);
        star_wenti.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object ratingBar, int score) {
                // The label also stores the score. Submit strips the 分 suffix from it, so a rating
                // of 4 shows "4分" here and comes back as "4" in the result.
                wenti_fen.setText(score + "分");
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
                HashMap param = new HashMap();
                // A score of 0 blocks submission with a toast and leaves the screen open.
                if (wenti_fen.getText().toString().trim().replace("分", "").equals("0")) {
                    BaseUtility.Toast(ExpertOrderCommentActivity.this, "星级不能为0");
                } else {
                    param.put("startNum", wenti_fen.getText().toString().trim().replace("分", ""));
                    param.put("content", edit_msg.getText().toString().trim());
                    Intent intent = new Intent();
                    intent.putExtra("startNum", wenti_fen.getText().toString().trim().replace("分", ""));
                    intent.putExtra("content", edit_msg.getText().toString().trim());
                    // The caller receives both values as strings under the keys startNum and
                    // content.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
