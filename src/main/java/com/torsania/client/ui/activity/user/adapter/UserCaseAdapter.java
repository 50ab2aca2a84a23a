/*
 * Lists UserOfficialDocBean cases on the item_user_case layout. onCreateViewHolder inflates the
 * row and wraps it in a UserCaseHolder. Its showView fills in the name, a business line with an
 * optional class suffix, and the request date in the price view. It also sets a status badge,
 * whose background is picked by matching the status text against fixed groups and which is hidden
 * when the status is empty.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.UserOfficialDocBean;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;

import java.util.List;

public class UserCaseAdapter extends BaseRecyclerAdapter {
    private Context context;

    public UserCaseAdapter(List<UserOfficialDocBean> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case, parent, false);
        context = parent.getContext();
        return new UserCaseHolder(view);
    }

    public class UserCaseHolder extends BaseViewHolder<UserOfficialDocBean> {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.type)
        TextView type;

        public UserCaseHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void showView(int position, UserOfficialDocBean data) {
            name.setText(data.getTmName());
            // The class suffix is added only when getClassX is non-empty and not "0". For example,
            // business X with class 25 shows "X 类别：25", while with class 0 it shows just "X".
            type.setText(data.getBusinessName() + ((!BaseUtility.isNull(data.getClassX()) && !data.getClassX().equals("0")) ? (" 类别：" + data.getClassX()) : ""));
            // A request time of "0" blanks the field. Any other value is read as seconds,
            // multiplied by 1000 and shown as yyyy-MM-dd, so getRequestTime must be non-null and
            // numeric.
            if (data.getRequestTime().equals("0")) {
                price.setText("");
            } else {
                price.setText(BaseUtility.millToTime(Long.parseLong(data.getRequestTime()) * 1000L, "yyyy-MM-dd"));
            }

            state.setText(data.getServiceStatus());
            // The groups are checked in order with String.contains on a joined string, so any
            // substring of a group's text matches that group; an empty status matches the first
            // group. A null status also takes this first branch, which keeps the later equals and
            // contains calls from seeing null.
            if (data.getServiceStatus() == null || "申请中、审查中、公告中、查询中、监测中、被驳回".contains(data.getServiceStatus())) {
                state.setBackgroundResource(R.drawable.item_user_state_background_two);
            } else if (data.getServiceStatus().equals("失败")) {
                state.setBackgroundResource(R.drawable.item_user_state_background_three);
            } else if ("不予受理、未核准".contains(data.getServiceStatus())) {
                state.setBackgroundResource(R.drawable.item_user_state_background_six);
            } else if ("已注册、已完成、已核准、成功".contains(data.getServiceStatus())) {
                state.setBackgroundResource(R.drawable.item_user_state_background_four);
            } else {
                state.setBackgroundResource(R.drawable.item_user_state_background_two);
            }
            // Visibility is set in both branches, so a row that was hidden for an empty status
            // shows again when it is rebound with a non-empty one.
            if (BaseUtility.isNull(data.getServiceStatus())) {
                state.setVisibility(View.GONE);
            }else {
                state.setVisibility(View.VISIBLE);
            }
        }
    }
}
