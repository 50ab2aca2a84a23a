/*
 * Adapter showing expert rows built from ExpertBean.RowsBean items and inflated from item_expert.
 * Each holder gets its views through ButterKnife. In showView it fills the name, type, level,
 * description, avatar and a styled price line. It also picks the online icon from the item's
 * status and the colour theme from its level name. The Context used for colours, styles and image
 * loading is captured from the parent whenever a holder is created.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertBean;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;

import java.util.List;

/**
 * 描述： 专家的适配器
 */

public class ExpertAdapter extends BaseRecyclerAdapter {
    /**
     * Set in onCreateViewHolder and read by each holder's showView for colours, text styles and
     * image loading.
     */
    private Context context;
    public ExpertAdapter(List<ExpertBean.RowsBean> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert, parent, false);
        context = parent.getContext();
        return new ExpertHolder(view);
    }

    public class ExpertHolder extends BaseViewHolder<ExpertBean.RowsBean> {
        @Bind(R.id.userimage_img)
        ImageView userimage_img;
        @Bind(R.id.username_tv)
        TextView username_tv;
        @Bind(R.id.zhiwei_tv)
        TextView zhiwei_tv;
        @Bind(R.id.jiashao_tv)
        TextView jiashao_tv;
        @Bind(R.id.feiyong_tv)
        TextView feiyong_tv;
        @Bind(R.id.zj_jibie_tv)
        TextView zj_jibie_tv;
        @Bind(R.id.lin_zj_type)
        LinearLayout lin_zj_type;
        @Bind(R.id.online_stae)
        ImageView online_stae;

        public ExpertHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void showView(int position, ExpertBean.RowsBean o) {
            zhiwei_tv.setText(o.getType_name());
            zj_jibie_tv.setText(o.getLevel_name());

            // Only a non-null status equal to "0" shows the online icon; null or any other value
            // shows the offline one.
            if (!BaseUtility.isNull(o.getStatus()) && o.getStatus().equals("0")) {
                online_stae.setBackgroundResource(R.mipmap.cf_expert_zj_online);
            } else {
                online_stae.setBackgroundResource(R.mipmap.cf_expert_zj_noline);
            }
            // getLevel_name must be non-null here; the two named levels each get their own
            // backgrounds and level colour, and any other level falls to the default theme.
            if (o.getLevel_name().equals("资深专家")) {
                lin_zj_type.setBackgroundResource(R.drawable.expert_zs_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_zs_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_zs_color));
            } else if (o.getLevel_name().equals("权威专家")) {
                lin_zj_type.setBackgroundResource(R.drawable.expert_qw_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_qw_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_qw_color));
            } else {
                lin_zj_type.setBackgroundResource(R.drawable.expert_zj_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_zj_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_zj_color));

            }
            username_tv.setText(o.getName());
            jiashao_tv.setText(o.getInfo());
            ImageUtils.showRoundImage(context, userimage_img, o.getImg_url(), R.mipmap.cf_de_user_image);
            // The prefix "图文咨询：￥" is six characters, so with price "50" the text is "图文咨询：￥50/次",
            // ten characters long.
            String feiyong = "图文咨询：￥" + o.getPrice() + "/次";
            SpannableString spStr = new SpannableString(feiyong);
            // Characters 0 to 5 cover the label up to the colon in the first style.
            spStr.setSpan(new TextAppearanceSpan(context, R.style.ex_tv_one), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The range from 5 to price length + 6 covers the currency sign and the price, 5 to 8
            // for "50"; getPrice must be non-null because its length is read.
            spStr.setSpan(new TextAppearanceSpan(context, R.style.ex_tv_two), 5, o.getPrice().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The remaining "/次" gets the third style, 8 to 10 in the example.
            spStr.setSpan(new TextAppearanceSpan(context, R.style.ex_tv_three), o.getPrice().length() + 6, feiyong.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            feiyong_tv.setText(spStr, TextView.BufferType.SPANNABLE);


        }

    }

}
