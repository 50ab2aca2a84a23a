/*
 * Collects a star rating and a text comment for an order and returns them to its caller as an
 * activity result. onCreate inflates the layout, binds the views, and fills the counselor's name
 * and round avatar from UserCache when a counselor record is present. The rating listener writes
 * the score into fenshu as the number followed by 分. Submit reads that text back, rejects 0, and
 * otherwise returns startNum and content extras with RESULT_OK. Cancel finishes without setting a
 * result.
 */
package com.torsania.client.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.rating.RatingBarView;

import java.util.HashMap;

/**状态评论弹窗*/
public class OrderCommentActivity extends Activity{

    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.tijiao_tv)
    TextView tijiao_tv;
    @Bind(R.id.star_xiangying)
    RatingBarView star_xiangying;
    @Bind(R.id.fenshu)
    TextView fenshu;
    @Bind(R.id.edit_msg)
    EditText edit_msg;
    @Bind(R.id.username_tv)
    TextView username_tv;
    @Bind(R.id.userimage_img)
    ImageView userimage_img;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_order_comment_view);

        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and every listener set below relies on these bound fields.
        ButterKnife.bind(this);

        star_xiangying.setmClickable(true);
        if(!BaseUtility.isNull(UserCache.getInstance(this).getCounselorMsg())){
            username_tv.setText(UserCache.getInstance(this).getCounselorMsg().getName());
            ImageUtils.showRoundImage(this,userimage_img,UserCache.getInstance(this).getCounselorMsg().getSidpic(),R.mipmap.cf_de_user_image);
        }
        star_xiangying.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object source, int rating) {
                fenshu.setText(rating+"分");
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
                HashMap<String,String> params=new HashMap<String, String>();
                // The score is recovered from the label text: for example, 4分 is trimmed and has 分
                // stripped, giving 4. Only the exact text 0 is rejected here.
                if(fenshu.getText().toString().trim().replace("分","").equals("0")){
                    BaseUtility.Toast(OrderCommentActivity.this,"星级不能为0");
                }else{
                    params.put("startNum", fenshu.getText().toString().trim().replace("分",""));
                    params.put("content", edit_msg.getText().toString().trim());

                    Intent intent=new Intent();
                    intent.putExtra("startNum", fenshu.getText().toString().trim().replace("分",""));
                    intent.putExtra("content", edit_msg.getText().toString().trim());
                    // startNum goes back as a string extra, for example "4", not as an int. The
                    // caller therefore reads it with getStringExtra, together with the trimmed
                    // comment under content.
                    OrderCommentActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
