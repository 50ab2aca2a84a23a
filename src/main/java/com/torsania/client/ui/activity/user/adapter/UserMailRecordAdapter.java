/*
 * Shows a list of UserMailRecord items, one row per record, through the BaseRecyclerAdapter base.
 * onCreateViewHolder inflates item_user_case and wraps it in a UserCaseHolder, whose annotated
 * fields are filled by the matching ViewBinder. showView then writes the record's document names,
 * document count, mail date and status into those fields.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.UserMailRecord;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;

import java.util.List;

/**
 * Description 用户邮寄记录列表 适配器
 */

public class UserMailRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Taken from the parent of the most recently created row view.
     */
    private Context context;

    public UserMailRecordAdapter(List<UserMailRecord> dataList) {
        super(dataList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case, parent, false);
        context = parent.getContext();
        return new UserCaseHolder(view);
    }

    public class UserCaseHolder extends BaseViewHolder<UserMailRecord> {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.state)
        TextView state;

        public UserCaseHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills all four text views from item and picks the status background, so a reused row
         * carries nothing over from its previous record.
         */
        @Override
        public void showView(int pos, final UserMailRecord item) {
            name.setText(item.getDocNames());

            type.setText(
                    "官文数量：" + item.getDocNum());

            // getMailDate is treated as seconds: it is parsed as a long and multiplied by 1000
            // before formatting as yyyy-MM-dd, e.g. "1500000000" becomes 1500000000000 ms. A null
            // or non-numeric value makes parseLong throw.
            price.setText(
                    "邮寄日：" + BaseUtility.millToTime(Long.parseLong(item.getMailDate()) * 1000,
                            "yyyy-MM-dd"));

            state.setText(item.getStatusText());

            // Calling equals on the literal keeps a null status from throwing. Only the exact text
            // "已收到" gets background_four, and any other text falls back to background_one.
            if ("已收到".equals(item.getStatusText())) {
                state.setBackgroundResource(R.drawable.item_user_state_background_four);
            } else {
                state.setBackgroundResource(R.drawable.item_user_state_background_one);
            }
        }
    }
}
