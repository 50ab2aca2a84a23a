/*
 * Renders an expert's introduction as a mixed recycler list, where each OrderDetailBean's state
 * field picks both the view type and the holder. onCreateViewHolder maps states 0, 1, 3 and 6 to
 * their own holders and every other state to LineHolder. onBindViewHolder sets the row click
 * listener and asks the holder to show the item. The context field is taken from the parent in
 * onCreateViewHolder, and HeaderHolder uses it for colours and the avatar.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertDetailBean;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderDetailBean;

import java.util.ArrayList;

/**
 * Rows of the expert introduction, picked by OrderDetailBean.state: 0 the expert header
 * (expertDetailBean), 1 a section title (name), 2 a title (name) with a description (type),
 * 3 the end of a section, 4 a single line (name), 6 a case (name, time in type).
 * The row layouts are those of the case detail list.
 */
public class ExpertIntroAdapter extends RecyclerView.Adapter<BaseViewHolder<OrderDetailBean>> {
    private ArrayList<OrderDetailBean> list;
    private Context context;
    /**
     * Null until it is set; taps are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the tapped row view and the position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ExpertIntroAdapter(ArrayList<OrderDetailBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The state is used directly as the view type, so rows with the same state share recycled
        // holders.
        return list.get(position).state;
    }

    @Override
    public BaseViewHolder<OrderDetailBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for HeaderHolder; every holder is created here before any bind, so context is set
        // by the time showView runs.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                return new HeaderHolder(inflater.inflate(R.layout.item_user_case_del_eight, parent, false));
            case 1:
                return new TitleHolder(inflater.inflate(R.layout.item_user_case_del_one, parent, false));
            case 3:
                return new EndHolder(inflater.inflate(R.layout.item_user_case_del_seven, parent, false));
            case 6:
                return new CaseHolder(inflater.inflate(R.layout.item_user_case_del_six, parent, false));
            // States 2 and 4, and any state not listed here, such as 5, fall through to
            // LineHolder.
            default:
                return new LineHolder(inflater.inflate(R.layout.item_user_case_del_two, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<OrderDetailBean> holder, final int position) {
        // Set on every bind because holders are recycled; position is the one this bind was for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
        holder.showView(position, list.get(position));
    }

    /** 专家头像、姓名、类型和级别 */
    public class HeaderHolder extends BaseViewHolder<OrderDetailBean> {
        LinearLayout lin_zj_type;
        ImageView userimage;
        TextView username_tv;
        TextView zhiwei_tv;
        TextView zj_jibie_tv;

        public HeaderHolder(View view) {
            super(view);
            lin_zj_type = (LinearLayout) view.findViewById(R.id.lin_zj_type);
            userimage = (ImageView) view.findViewById(R.id.userimage);
            username_tv = (TextView) view.findViewById(R.id.username_tv);
            zhiwei_tv = (TextView) view.findViewById(R.id.zhiwei_tv);
            zj_jibie_tv = (TextView) view.findViewById(R.id.zj_jibie_tv);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
            // The header row reads only expertDetailBean; the bean's other fields are not used
            // here.
            ExpertDetailBean expert = item.expertDetailBean;
            username_tv.setText(expert.getName());
            zhiwei_tv.setText(expert.getType_name());
            zj_jibie_tv.setText(expert.getLevel_name());
            // Same level styles as the expert rows elsewhere: 资深专家, 权威专家, any other level.
            if ("资深专家".equals(expert.getLevel_name())) {
                lin_zj_type.setBackgroundResource(R.drawable.expert_zs_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_zs_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_zs_color));
            } else if ("权威专家".equals(expert.getLevel_name())) {
                lin_zj_type.setBackgroundResource(R.drawable.expert_qw_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_qw_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_qw_color));
            } else {
                lin_zj_type.setBackgroundResource(R.drawable.expert_zj_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_zj_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_zj_color));
            }
            // The default user picture is passed as the placeholder for the round avatar.
            ImageUtils.showRoundImage(context, userimage, expert.getImg_url(), R.mipmap.cf_de_user_image);
        }
    }

    /**
     * State 1 shows only the name.
     */
    public class TitleHolder extends BaseViewHolder<OrderDetailBean> {
        TextView item_name;

        public TitleHolder(View view) {
            super(view);
            item_name = (TextView) view.findViewById(R.id.item_name);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
            item_name.setText(item.name);
        }
    }

    /** state 2 and 4: the description line is hidden when there is none. */
    public class LineHolder extends BaseViewHolder<OrderDetailBean> {
        TextView name;
        TextView type;
        View line1;
        View line2;

        public LineHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            type = (TextView) view.findViewById(R.id.type);
            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
            // The shared layout's state and price views never apply here, so they are hidden once
            // per holder rather than on every bind.
            view.findViewById(R.id.state).setVisibility(View.GONE);
            view.findViewById(R.id.price).setVisibility(View.GONE);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
            name.setText(item.name);
            type.setText(item.type);
            // isNull on the description hides its view; for example, a state 4 row without a type
            // takes a single line.
            type.setVisibility(BaseUtility.isNull(item.type) ? View.GONE : View.VISIBLE);
            // Both dividers are set on every bind, since a reused holder may still carry another
            // row's visibility.
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
    }

    /**
     * State 3 carries no data; the layout alone closes the section.
     */
    public class EndHolder extends BaseViewHolder<OrderDetailBean> {
        public EndHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
        }
    }

    /** 典型客户案例: name and time; the last case of the list gets the closing line. */
    public class CaseHolder extends BaseViewHolder<OrderDetailBean> {
        TextView name;
        TextView time;
        View line1;
        View line2;

        public CaseHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
            // The layout's type view is hidden for good here; the time text comes from the item's
            // type field.
            view.findViewById(R.id.type).setVisibility(View.GONE);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
            name.setText(item.name);
            time.setText(item.type);
            // last == 1 swaps the dividers, so the closing line2 shows and line1 hides; any other
            // value shows line1 only.
            line2.setVisibility(item.last == 1 ? View.VISIBLE : View.GONE);
            line1.setVisibility(item.last == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
