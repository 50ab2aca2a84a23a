/*
 * Shows an order's details in a RecyclerView, one OrderDetailBean per row. getItemViewType turns
 * each bean's state into a type code, onCreateViewHolder inflates the layout for that code and
 * wraps it in an inner holder, and onBindViewHolder passes the bean to the holder's showView. The
 * @Bind fields are filled by the matching $$ViewBinder classes, and several holders read the
 * context field stored at creation.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.rating.RatingBarView;

import java.util.ArrayList;

/**
 * 订单详情适配器
 */
public class UserOrderDetialAdapter extends RecyclerView.Adapter<BaseViewHolder<OrderDetailBean>>
{
    /**
     * Stored in every onCreateViewHolder branch and read by ThreeHolder, FourHolder and NineHolder
     * in showView, which works because a holder is created before it is bound.
     */
    private Context context;
    /**
     * Type codes equal to the bean state that selects them, except ITEM_ELEVEN, which covers every
     * state outside 1 to 8.
     */
    private int ITEM_ONE = 1;
    private int ITEM_TWO = 2;
    private int ITEM_THREE = 3;
    private int ITEM_FOUR = 4;
    private int ITEM_LINE1 = 5;
    private int ITEM_LINE2 = 6;
    private int ITEM_LINE3 = 7;
    private int ITEM_EIGHT = 8;
    private int ITEM_ELEVEN = 11;
    /**
     * Replaced by the constructor's argument, so it is the caller's own list object and addList
     * appends into it.
     */
    ArrayList<OrderDetailBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener = null;

    public UserOrderDetialAdapter(ArrayList<OrderDetailBean> list){
        this.list = list;
    }

    public interface OnItemClickListener<T>
    {
        void onItemClick(View view, int position, T t);
    }

    /**
     * Only rows bound after this call get a click handler, since onBindViewHolder attaches it;
     * onItemClick then receives the row's OrderDetailBean.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * notifyDataSetChanged makes every row rebind, not only the appended ones.
     */
    public void addList(ArrayList<OrderDetailBean> list)
    {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount()
    {
        return list.size();
    }


    @Override
    public int getItemViewType(int position)
    {
        // Compares state to 1 through 8 in turn: state 4 returns ITEM_FOUR (4), while state 0 or
        // 12 matches nothing and returns ITEM_ELEVEN (11).
        return list.get(position).state == 1 ? ITEM_ONE : list.get(position).state == 2 ? ITEM_TWO
                : list.get(position).state == 3 ? ITEM_THREE : list.get(position).state == 4 ? ITEM_FOUR
                : list.get(position).state == 5 ? ITEM_LINE1 : list.get(position).state == 6 ? ITEM_LINE2
                : list.get(position).state == 7 ? ITEM_LINE3 : list.get(position).state == 8 ? ITEM_EIGHT :ITEM_ELEVEN;
    }


    @Override
    public BaseViewHolder<OrderDetailBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == ITEM_ONE)
        {
            // attachToRoot is false because the RecyclerView adds the row itself; every branch
            // repeats this pattern.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_one,
                    parent, false);
            context = parent.getContext();
            holder = new OneHolder(view);
        }
        else if (viewType == ITEM_TWO)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_two,
                    parent, false);
            context = parent.getContext();
            holder = new TwoHolder(view);
        }
        else if (viewType == ITEM_THREE)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_three,
                    parent, false);
            context = parent.getContext();
            holder = new ThreeHolder(view);
        }
        else if (viewType == ITEM_FOUR)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_four,
                    parent, false);
            context = parent.getContext();
            holder = new FourHolder(view);
        }
        else if (viewType == ITEM_LINE1)
        {
            // The LINE1 and LINE2 holders have empty showView methods, so these layouts appear
            // exactly as inflated.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_line1,
                    parent, false);
            context = parent.getContext();
            holder = new LineOneHolder(view);
        }

        else if (viewType == ITEM_LINE2)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_line2,
                    parent, false);
            context = parent.getContext();
            holder = new LineTwoHolder(view);
        }
        else if (viewType == ITEM_LINE3)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_order_del_line3,
                    parent, false);
            context = parent.getContext();
            holder = new LineThreeHolder(view);
        }
        else if (viewType == ITEM_ELEVEN)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_eleven,
                    parent, false);
            context = parent.getContext();
            holder = new ElevenHolder(view);
        }
        else
        {
            // Of the codes getItemViewType returns, only ITEM_EIGHT lands here, so a bean with
            // state 8 is shown by a NineHolder using item_user_case_del_twelve.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_twelve,
                    parent, false);
            context = parent.getContext();
            holder = new NineHolder(view);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(final BaseViewHolder<OrderDetailBean> holder, final int position) {
        // showView gets getAdapterPosition() while the bean comes from list.get(position); no
        // holder here reads that index argument.
        holder.showView(holder.getAdapterPosition(), list.get(position));
        if (onItemClickListener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, with the bean at that
                    // index at click time.
                    onItemClickListener.onItemClick(v, position, list.get(position));
                }
            });
        }
    }


    public class OneHolder extends BaseViewHolder<OrderDetailBean>
    {

        @Bind(R.id.item_name)
        TextView item_name;

        public OneHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, OrderDetailBean caseDetailsBean)
        {
            item_name.setText(caseDetailsBean.name);
        }
    }

    /**
     * Summary row: name, type, status and price text, a status background chosen by the status
     * text, and a rightimage view shown when rightimage is nonzero.
     */
    public class TwoHolder extends BaseViewHolder<OrderDetailBean>
    {
        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.type)
        TextView type;

        @Bind(R.id.state)
        TextView order_state;

        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.rightimage)
        ImageView rightimage;

        public TwoHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, OrderDetailBean caseDetailsBean)
        {
            name.setText(caseDetailsBean.name);
            type.setText(caseDetailsBean.type);
            order_state.setText(caseDetailsBean.orderstate);
            price.setText(caseDetailsBean.price);

            // orderstate must be non-null, as each test calls equals on it. The first literal
            // selects background_two, the next three literals and any unlisted status
            // background_one, and the last two background_three and background_four.
            if(caseDetailsBean.orderstate.equals("撰写准备中")){
                order_state.setBackgroundResource(R.drawable.item_user_state_background_two);
            }else if(caseDetailsBean.orderstate.equals("待完善资料")||caseDetailsBean.orderstate.equals("待审核")||caseDetailsBean.orderstate.equals("待确认")) {
                order_state.setBackgroundResource(R.drawable.item_user_state_background_one);
            }else if(caseDetailsBean.orderstate.equals("已取消")){
                order_state.setBackgroundResource(R.drawable.item_user_state_background_three);
            }else if(caseDetailsBean.orderstate.equals("上报完成")){
                order_state.setBackgroundResource(R.drawable.item_user_state_background_four);
            }else{
                order_state.setBackgroundResource(R.drawable.item_user_state_background_one);
            }

            // Both branches set visibility because holders are reused; setting only one would let
            // a recycled row keep the previous row's rightimage state.
            if(caseDetailsBean.rightimage==0){
                rightimage.setVisibility(View.GONE);
            }else{
                rightimage.setVisibility(View.VISIBLE);
            }
        }
    }


    public class ThreeHolder extends BaseViewHolder<OrderDetailBean>
    {

        @Bind(R.id.item_name)
        TextView item_name;

        @Bind(R.id.item_value)
        TextView item_value;

        public ThreeHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, final OrderDetailBean caseDetailsBean)
        {
            item_name.setText(caseDetailsBean.itemname);
            item_value.setText(caseDetailsBean.name);
            // A nonzero rightimage hands R.mipmap.cf_user_case_right and item_value to
            // BaseUtility.chanegeDrawableRight.
            if(caseDetailsBean.rightimage!=0){
                BaseUtility.chanegeDrawableRight(context, R.mipmap.cf_user_case_right,item_value);
            }else{
                // getCompoundDrawables returns left, top, right and bottom, so passing indexes 0,
                // 1, null, 3 drops only the right drawable that a reused view may still carry.
                Drawable[] drawables = item_value.getCompoundDrawables();
                item_value.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
            }
        }
    }


    public class FourHolder extends BaseViewHolder<OrderDetailBean>
    {

        @Bind(R.id.file_type)
        ImageView file_type;

        @Bind(R.id.item_name)
        TextView item_name;

        @Bind(R.id.item_count)
        TextView item_count;

        @Bind(R.id.right_img)
        ImageView right_img;

        public FourHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, final OrderDetailBean caseDetailsBean)
        {

            // An empty imageurl, by BaseUtility.isNull, is replaced with a fixed literal address;
            // both calls pass R.mipmap.cf_moren_image_s last.
            if(BaseUtility.isNull(caseDetailsBean.imageurl)){
                ImageUtils.showImage(context,file_type,"www.baidu.com" ,R.mipmap.cf_moren_image_s);
            }else{
                ImageUtils.showImage(context,file_type,caseDetailsBean.imageurl ,R.mipmap.cf_moren_image_s);
            }

            if(caseDetailsBean.rightimage==0){
                right_img.setVisibility(View.GONE);
            }else{
                right_img.setVisibility(View.VISIBLE);
            }

            item_name.setText(caseDetailsBean.name);
            item_count.setText(caseDetailsBean.type);
            // GONE rather than INVISIBLE, so a row without a type takes no space for item_count.
            if(BaseUtility.isNull(caseDetailsBean.type)){
                item_count.setVisibility(View.GONE);
            }else {
                item_count.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * image holds a drawable resource id, set directly with setImageResource, unlike FourHolder,
     * which loads an address through ImageUtils.
     */
    public class ElevenHolder extends BaseViewHolder<OrderDetailBean>
    {

        @Bind(R.id.file_type)
        ImageView file_type;

        @Bind(R.id.line1)
        View line1;

        @Bind(R.id.line2)
        View line2;

        @Bind(R.id.item_name)
        TextView item_name;

        @Bind(R.id.item_count)
        TextView item_count;

        public ElevenHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, final OrderDetailBean caseDetailsBean)
        {


            item_name.setText(caseDetailsBean.name);
            file_type.setImageResource(caseDetailsBean.image);
            // With an empty itemname, the count view is cleared.
            if(!BaseUtility.isNull(caseDetailsBean.itemname)){
                item_count.setText(caseDetailsBean.itemname);
            }else{
                item_count.setText("");
            }

            // Exactly one line view shows: last equal to 1 shows line2, any other value, such as
            // 0, shows line1.
            if(caseDetailsBean.last==1){
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }else{
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Time, text and score come from the bean's comment object; the name and image come from
     * UserCache.
     */
    public class NineHolder extends BaseViewHolder<OrderDetailBean>
    {

        @Bind(R.id.comment_content)
        TextView comment_content;

        @Bind(R.id.comment_time)
        TextView comment_time;

        @Bind(R.id.star_xiangying)
        RatingBarView star_xiangying;

        @Bind(R.id.userimage_img)
        ImageView userimage_img;

        @Bind(R.id.username_tv)
        TextView username_tv;

        @Bind(R.id.xiangying_fen)
        TextView xiangying_fen;

        public NineHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, final OrderDetailBean caseDetailsBean)
        {
            // comment must be non-null. created holds seconds as a string, multiplied by 1000 for
            // milliseconds: "1500" becomes 1500000. A non-numeric or missing value makes
            // Long.parseLong throw, which this method does not catch.
            comment_time.setText(BaseUtility.millToTime(Long.parseLong(caseDetailsBean.comment.getString("created"))*1000, ""));
            comment_content.setText(caseDetailsBean.comment.getString("content"));
            star_xiangying.setStar(caseDetailsBean.comment.getInteger("kpi1"));
            // kpi1 feeds both setStar and this text; a kpi1 of 4 shows 4分.
            xiangying_fen.setText(caseDetailsBean.comment.getInteger("kpi1")+"分");
            // Any exception reading the counselor's name or image is ignored, so the comment still
            // shows but username_tv and userimage_img keep what they held, possibly from another
            // row.
            try{
                username_tv.setText(UserCache.getInstance(context).getCounselorMsg().getName());
                ImageUtils.showRoundImage(context,userimage_img,UserCache.getInstance(context).getCounselorMsg().getSidpic(),R.mipmap.cf_de_user_image);
            }catch (Exception e){

            }
        }
    }


    public class LineOneHolder extends BaseViewHolder<OrderDetailBean>
    {
        public LineOneHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, final OrderDetailBean bankBean)
        {

        }
    }

    public class LineTwoHolder extends BaseViewHolder<OrderDetailBean>
    {
        public LineTwoHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, final OrderDetailBean bankBean)
        {

        }
    }

    /**
     * linear is bound but never touched in showView, so the line3 layout shows as inflated.
     */
    public class LineThreeHolder extends BaseViewHolder<OrderDetailBean>
    {
        @Bind(R.id.linear)
        LinearLayout linear;

        public LineThreeHolder(View view)
        {
            super(view);
        }

        @Override
        public void showView(int i, final OrderDetailBean bankBean)
        {

        }
    }
}
