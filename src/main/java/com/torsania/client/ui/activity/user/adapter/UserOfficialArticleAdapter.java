/*
 * Shows a list of UserDocBean items through the BaseRecyclerAdapter base, inflating
 * item_user_official_article for each row and wrapping it in a UserCaseHolder. The holder's fields
 * are filled by its ViewBinder before showView runs. showView hides the status and due-date views
 * when those values are empty, shows the receive date, and builds the title from the trademark
 * name plus an optional class and trademark-number suffix.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.UserDocBean;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;

import java.util.List;

/**
 * Description 用户官文 适配器
 */

public class UserOfficialArticleAdapter extends BaseRecyclerAdapter {
    /**
     * Taken from the parent of the most recently created row view.
     */
    private Context context;

    public UserOfficialArticleAdapter(List<UserDocBean> dataList) {
        super(dataList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_official_article, parent, false);
        context = parent.getContext();
        return new UserCaseHolder(view);
    }

    public class UserCaseHolder extends BaseViewHolder<UserDocBean> {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.dq_time)
        TextView dq_time;
        @Bind(R.id.sd_time)
        TextView sd_time;


        public UserCaseHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int pos, final UserDocBean item) {
            // Visibility is set in both branches, so a recycled row hidden for an earlier item
            // reappears when this item has a status.
            if (BaseUtility.isNull(item.getStatusText())) {
                state.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.VISIBLE);
            }

            state.setText(item.getStatusText());

            // The due-date view follows the same rule: it is hidden when BaseUtility.isNull
            // reports the date empty and shown again otherwise.
            if (BaseUtility.isNull(item.getDueDate())) {
                dq_time.setVisibility(View.GONE);
            } else {
                dq_time.setVisibility(View.VISIBLE);
            }
            dq_time.setText("到期日：" + item.getDueDate());

            sd_time.setText("收到日：" + item.getReceiveDate());

            // Builds the parenthesised suffix in two steps: a class of "0" or an empty class is
            // skipped, and the closing parenthesis is added either with the number or on its own.
            String tmname = "";
            if (!BaseUtility.isNull(item.getClassX()) && !item.getClassX().equals("0")) {
                tmname = "(第" + item.getClassX() + "类";
            }
            if (!BaseUtility.isNull(item.getTmNum())) {
                // If no class part was started, the suffix opens here. For example, class "25"
                // with number "123" gives "(第25类商标号：123)", and an empty class with number "9"
                // gives "(商标号：9)".
                tmname = (tmname.isEmpty() ? "(" : tmname) + "商标号：" + item.getTmNum() + ")";
            } else {
                // Without a number, a started class part is closed, e.g. class "25" gives
                // "(第25类)". If neither value is present, tmname stays "" and the name is shown
                // bare.
                if (tmname.contains("(")) {
                    tmname = tmname + ")";
                }
            }


            name.setText(item.getTmName() + tmname);

            // Business name and document type are joined with a colon.
            type.setText(item.getBusinessName() + ":" + item.getDocType());
        }
    }

}
