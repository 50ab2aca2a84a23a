/*
 * Shows a list of OrderDetailBean items in a RecyclerView, where each item's integer state picks
 * one of fourteen row layouts and the holder that fills it. getItemViewType turns the state into a
 * view type, and onCreateViewHolder inflates the matching layout and builds the holder.
 * onBindViewHolder then hooks up the optional click callback and hands the bean at that position
 * to the holder's showView. The inner holders share the adapter's context field, which
 * onCreateViewHolder refreshes from the parent for every holder it creates; ThreeHolder,
 * FourHolder and EightHolder read it in showView. Each holder reads a different subset of the
 * bean's fields, so a bean's state must match the fields that were filled in it.
 */
package com.torsania.client.ui.activity.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.UserDocBean;
import com.torsania.client.base.bean.UserExpertDetailBean;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.rating.RatingBarView;
import com.torsania.client.ui.customui.ShowImageWindow;

import java.util.ArrayList;

/**
 * Every holder type extends BaseViewHolder<OrderDetailBean>, so onBindViewHolder can call showView
 * without knowing which row kind it has.
 */
public class UserCaseDetialAdapter extends RecyclerView.Adapter<BaseViewHolder<OrderDetailBean>>{
    /**
     * Stored by reference from the constructor, so the caller's later changes show up on the next
     * count or bind. The adapter must be told of those changes through RecyclerView's notify
     * methods to keep rows in step. A null list fails in getItemCount.
     */
    private ArrayList<OrderDetailBean> list;
    /**
     * Null until the first holder is created. Each onCreateViewHolder overwrites it with the
     * parent's context, and holders read it when loading images, drawables and colors.
     */
    private Context context;
    /**
     * View type constants equal the state values they match, so getItemViewType returns the state
     * itself for known values.
     */
    private final int ITEM_ZERO = 0;

    public UserCaseDetialAdapter(ArrayList<OrderDetailBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    private final int ITEM_ONE = 1;
    private final int ITEM_TWO = 2;
    private final int ITEM_THREE = 3;
    private final int ITEM_FOUR = 4;
    private final int ITEM_FIVE = 5;

    /**
     * Spelled TIEM_SIX and used under that name in both onCreateViewHolder and getItemViewType.
     */
    private final int TIEM_SIX = 6;
    private final int ITEM_SEVEN = 7;
    private final int ITEM_EIGHT =8;
    private final int ITEM_NINE = 9;
    private final int ITEM_TEN = 10;
    private final int ITEM_ELEVEN = 11;
    /**
     * No constant exists for 12, so a state of 12 falls through to ITEM_FOURTEEN.
     */
    private final int ITEM_THRITEEN = 13;

    /**
     * Catch-all type returned for any unmatched state. onCreateViewHolder has no branch naming it
     * and handles it in its final else.
     */
    private final int ITEM_FOURTEEN = 14;

    @Override
    public BaseViewHolder<OrderDetailBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == ITEM_ONE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_one, parent, false);
            context = parent.getContext();
            holder = new OneHolder(inflate);
        } else if (viewType == ITEM_TWO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_two, parent, false);
            context = parent.getContext();
            holder = new TwoHolder(inflate);
        } else if (viewType == ITEM_FOUR) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_four, parent, false);
            context = parent.getContext();
            holder = new FourHolder(inflate);
        } else if (viewType == ITEM_ZERO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_user_case, parent, false);
            context = parent.getContext();
            holder = new ZeroHolder(inflate);
        } else if (viewType == ITEM_THREE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_three, parent, false);
            context = parent.getContext();
            holder = new ThreeHolder(inflate);
        } else if (viewType == ITEM_FIVE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_five, parent, false);
            context = parent.getContext();
            holder = new FiveHolder(inflate);
        }else if(viewType == TIEM_SIX){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_six, parent, false);
            context = parent.getContext();
            holder = new SixHolder(inflate);
        }else if(viewType == ITEM_SEVEN){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_seven, parent, false);
            context = parent.getContext();
            holder = new SevenHolder(inflate);
        }else if(viewType == ITEM_EIGHT){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_eight, parent, false);
            context = parent.getContext();
            holder = new EightHolder(inflate);
        }else if(viewType == ITEM_NINE){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_nine, parent, false);
            context = parent.getContext();
            holder = new NineHolder(inflate);
        }else if(viewType == ITEM_TEN){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_ten, parent, false);
            context = parent.getContext();
            holder = new TenHolder(inflate);
        }else if(viewType == ITEM_ELEVEN) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_eleven, parent, false);
            context = parent.getContext();
            holder = new ElevenHolder(inflate);
        }else if(viewType == ITEM_THRITEEN){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_case_del_thirteen, parent, false);
            context = parent.getContext();
            holder = new ThriteenHolder(inflate);
        }else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_official_article, parent, false);
            context = parent.getContext();
            holder = new UserCaseHolder(inflate);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        OrderDetailBean consultationBean = list.get(position);
        return consultationBean.state == ITEM_ONE ? ITEM_ONE :
                consultationBean.state == ITEM_TWO ? ITEM_TWO :
                        consultationBean.state == ITEM_FOUR ? ITEM_FOUR :
                                consultationBean.state == ITEM_ZERO ? ITEM_ZERO :
                                        consultationBean.state == ITEM_THREE ? ITEM_THREE :
                                                consultationBean.state == ITEM_FIVE ? ITEM_FIVE :
                                                        consultationBean.state == TIEM_SIX ? TIEM_SIX :
                                                                consultationBean.state == ITEM_SEVEN ? ITEM_SEVEN :
                                                                        consultationBean.state == ITEM_EIGHT ? ITEM_EIGHT :
                                                                                consultationBean.state == ITEM_NINE ? ITEM_NINE :
                                                                                        consultationBean.state == ITEM_TEN ? ITEM_TEN :
                                                                                                consultationBean.state == ITEM_ELEVEN ? ITEM_ELEVEN :
                                                                                                        consultationBean.state == ITEM_THRITEEN ? ITEM_THRITEEN :
                                                                                                                ITEM_FOURTEEN;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<OrderDetailBean> holder, final int position) {

        // The handler is attached only if a callback is already set at bind time. Rows bound
        // before setOnItemClickListener get no handler until they are bound again.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getLayoutPosition();
                    // Passes the position captured when this row was bound, not a value read at
                    // click time.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // showView receives the holder's adapter position, while the bean is looked up by the
        // position argument of this bind.
        holder.showView(holder.getAdapterPosition(),list.get(position));
    }

    /**
     * Row that shows only the bean's name.
     */
    public class OneHolder extends BaseViewHolder<OrderDetailBean> {
        @Bind(R.id.item_name)
        TextView item_name;
        public OneHolder(View view) {
            super(view);
        }
        @Override
        public void showView(int position, OrderDetailBean item) {
            item_name.setText(item.name);
        }
    }
    //公文批号状态
    public class UserCaseHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.sd_time)
        TextView sd_time;
        @Bind(R.id.dq_time)
        TextView dq_time;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.name)
        TextView name;
        public UserCaseHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean bean) {

            UserDocBean item = bean.userDocBean;
            if(BaseUtility.isNull(item.getStatusText())){
                state.setVisibility(View.GONE);
            }else{
                state.setVisibility(View.VISIBLE);
            }
            // Text is set even when the view is hidden, so a reused row never keeps a previous
            // item's state.
            state.setText(item.getStatusText());
            if(BaseUtility.isNull(item.getDueDate())){
                dq_time.setVisibility(View.GONE);
            }else{
                // Dates arrive as seconds in a string; multiplying by 1000 gives the milliseconds
                // millToTime takes, e.g. "1500" becomes 1500000 ms.
                dq_time.setText("到期日"+ BaseUtility.millToTime(Long.parseLong(item.getDueDate())*1000,"yyyy-MM-dd"));
                dq_time.setVisibility(View.VISIBLE);
            }
            sd_time.setText("收到日："+ BaseUtility.millToTime(Long.parseLong(item.getReceiveDate())*1000,"yyyy-MM-dd"));
            String tmname = "";
            // The class part is added only for a non-empty class other than "0". It opens the
            // parenthesis but does not close it.
            if(!BaseUtility.isNull(item.getClassX())&&!item.getClassX().equals("0")){
                tmname = "("+"第"+item.getClassX()+"类";
            }
            if(!BaseUtility.isNull(item.getTmNum())){
                // With class 9 and number 123, both parts end up inside one pair of parentheses.
                // With a number only, the suffix is an opening parenthesis, the number label, the
                // number and a closing one. A class-only suffix is closed in the else branch, and
                // class "0" or empty with no number leaves the suffix empty.
                tmname = (tmname.contains("(")?tmname:"(")+"商标号："+item.getTmNum()+")";
            }else {
                if(tmname.contains("(")){
                    tmname = tmname+")";
                }
            }
            name.setText(item.getTmName()+tmname);
            // Business name and document type are joined with a colon; a null value concatenates
            // as the text null.
            type.setText(item.getBusinessName()+":"+item.getDocType());
        }
    }
    /**
     * Row showing name, type, order state and price, with one of two dividers.
     */
    public class TwoHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.price)
        TextView price;
        public TwoHolder(View view) {
            super(view);
        }
        @Override
        public void showView(int position, OrderDetailBean item) {
            name.setText(item.name);
            type.setText(item.type);
            state.setText(item.orderstate);
            price.setText(item.price);
            if (BaseUtility.isNull(item.orderstate)) {
                state.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.VISIBLE);
            }
            if (BaseUtility.isNull(item.type)) {
                type.setVisibility(View.GONE);
            } else {
                type.setVisibility(View.VISIBLE);
            }
            // last == 1 marks the final row, which shows line2 and hides line1; any other value
            // does the reverse, so exactly one divider is visible. Both are set on every bind
            // because holders are reused.
            if(item.last == 1){
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }else{
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Header row for state 0, inflated from header_user_case.
     */
    public class ZeroHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.orderstate)
        TextView orderstate;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.name)
        TextView name;
        public ZeroHolder(View Header) {
            super(Header);
        }
        @Override
        public void showView(int position, OrderDetailBean item) {
            orderstate.setText(item.orderstate);
            name.setText(item.name);
            // The time view shows the bean's type field.
            time.setText(item.type);
        }
    }
    /**
     * Label and value row whose value can carry a right-side drawable.
     */
    public class ThreeHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.item_value)
        TextView item_value;
        public ThreeHolder(View view) {
            super(view);
        }
        @Override
        public void showView(int position, OrderDetailBean item) {
            // The label comes from itemname and the value from name.
            item_name.setText(item.itemname);
            item_value.setText(item.name);
            if(item.last==1){
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }else{
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            }
            // A nonzero rightimage passes the right-side mipmap to
            // BaseUtility.chanegeDrawableRight with the shared context. Zero rebuilds the compound
            // drawables, keeping left, top and bottom but setting no right one, so a reused row
            // drops a drawable left by an earlier item.
            if(item.rightimage!=0){
                BaseUtility.chanegeDrawableRight(context,R.mipmap.cf_user_case_right,item_value);
            }else{
                item_value.setCompoundDrawables(item_value.getCompoundDrawables()[0], item_value.getCompoundDrawables()[1], null, item_value.getCompoundDrawables()[3]);
            }
        }
    }
    /**
     * Row with a name, optional type text and a thumbnail that opens a preview when tapped.
     */
    public class  FourHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_count)
        TextView item_count;
        @Bind(R.id.file_type)
        ImageView file_type;//预览按钮
        public FourHolder(View view) {
            super(view);
        }
        @Override
        public void showView(int position, final OrderDetailBean item) {
            item_name.setText(item.name);
            item_count.setText(item.type);
            if(BaseUtility.isNull(item.type)){
                item_count.setVisibility(View.GONE);
            }else{
                item_count.setVisibility(View.VISIBLE);
            }
            // An empty imageurl still goes through ImageUtils.showImage, with a fixed address in
            // its place and cf_moren_image_s as the fallback resource.
            if(BaseUtility.isNull(item.imageurl)){
                ImageUtils.showImage(context,file_type,"www.baidu.com",R.mipmap.cf_moren_image_s);
            }else{
                ImageUtils.showImage(context,file_type,item.imageurl,R.mipmap.cf_moren_image_s);
            }
            // A new listener replaces the old one on each bind and reads the item captured here.
            // Tapping does nothing when imageurl is empty; otherwise ShowImageWindow.showPopup
            // opens the URL using the shared context.
            file_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!BaseUtility.isNull(item.imageurl)){
                        ShowImageWindow.showPopup(context, item.imageurl);
                    }
                }
            });
        }
    }
    /**
     * Row whose icon is a drawable resource id carried in the bean, not a URL to load.
     */
    public class  FiveHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.item_count)
        TextView item_count;
        @Bind(R.id.file_type)
        ImageView file_type;//预览按钮
        public FiveHolder(View view) {
            super(view);
        }
        @Override
        public void showView(int position, OrderDetailBean item) {
            file_type.setImageResource(item.image);
            item_name.setText(item.name);
            // The count text comes from the bean's count field.
            item_count.setText(item.count);
        }
    }
    /**
     * Row showing name, type and time, with the same last-row divider switch as TwoHolder.
     */
    public class  SixHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.time)
        TextView time;
        public SixHolder(View view) {
            super(view);
        }
        @Override
        public void showView(int position, OrderDetailBean item) {
            name.setText(item.name);
            type.setText(item.type);
            // The time view shows orderstate.
            time.setText(item.orderstate);
            if(item.last == 1){
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }else{
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Its showView sets nothing, so the row shows only what its layout contains.
     */
    public class SevenHolder extends  BaseViewHolder<OrderDetailBean>{
        public SevenHolder(View view) {
            super(view);
        }
        @Override
        public void showView(int position, OrderDetailBean item) {
        }
    }
    /**
     * Expert card showing name, avatar, type and level, with colors chosen by the level.
     */
    public class EightHolder extends BaseViewHolder<OrderDetailBean>{

        @Bind(R.id.lin_zj_type)
        LinearLayout lin_zj_type;
        @Bind(R.id.userimage)
        ImageView userimage;
        @Bind(R.id.username_tv)
        TextView username_tv;
        @Bind(R.id.zhiwei_tv)
        TextView zhiwei_tv;
        @Bind(R.id.zj_jibie_tv)
        TextView zj_jibie_tv;

        public EightHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
            // item.expertBean must be non-null for beans with state 8.
            UserExpertDetailBean.ExpertBean expertDetailBean = item.expertBean;
            zhiwei_tv.setText(expertDetailBean.getTypeName());
            zj_jibie_tv.setText(expertDetailBean.getLevelName());
            // Two exact level-name strings select the two special styles; a null, empty or any
            // other level name gets the third style. Each branch sets the container background,
            // the type label background and the level text color together.
            if(!BaseUtility.isNull(expertDetailBean.getLevelName())
                    &&
                    expertDetailBean.getLevelName().equals("资深专家")){
                lin_zj_type.setBackgroundResource(R.drawable.expert_zs_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_zs_background2);
                // Colors are read through the adapter's shared context field.
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_zs_color));
            }else if(!BaseUtility.isNull(expertDetailBean.getLevelName())
                    &&
                    expertDetailBean.getLevelName().equals("权威专家")){
                lin_zj_type.setBackgroundResource(R.drawable.expert_qw_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_qw_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_qw_color));
            }else{
                lin_zj_type.setBackgroundResource(R.drawable.expert_zj_background);
                zhiwei_tv.setBackgroundResource(R.drawable.expert_zj_background2);
                zj_jibie_tv.setTextColor(context.getResources().getColor(R.color.app_ex_zj_color));
            }
            username_tv.setText(expertDetailBean.getName());
            //加载专家头像
            ImageUtils.showRoundImage(context, userimage, expertDetailBean.getImgUrl(),R.mipmap.cf_de_user_image);
        }
    }
    //评论
    public class NineHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.star_wenti)
        RatingBarView star_wenti;
        @Bind(R.id.star_xiangying)
        RatingBarView star_xiangying;
        @Bind(R.id.comment_content)
        TextView comment_content;
        @Bind(R.id.comment_time)
        TextView comment_time;
        @Bind(R.id.wentyi_fen)
        TextView wentyi_fen;
        @Bind(R.id.xiangying_fen)
        TextView xiangying_fen;
        public NineHolder(View view) {
            super(view);
        }

        /**
         * Fills a comment row from item.comment. commentTime is read as seconds and scaled by 1000
         * for millToTime with an empty pattern, and starNum feeds both the star widget and the
         * score text. For example, a starNum of 4 is passed to setStar and shown as 4 followed by
         * the unit character.
         */
        @Override
        public void showView(int position, OrderDetailBean item) {
            comment_time.setText(BaseUtility.millToTime(Long.parseLong(item.comment.getString("commentTime"))*1000,""));
            comment_content.setText(item.comment.getString("content"));
            star_wenti.setStar(item.comment.getInteger("starNum"));
            wentyi_fen.setText(item.comment.getInteger("starNum")+"分");
        }
    }
    /**
     * Like SevenHolder, its showView sets nothing.
     */
    public class TenHolder extends BaseViewHolder<OrderDetailBean>{
        public TenHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
        }
    }
    /**
     * Row with an icon resource, a name, optional itemname text and the last-row divider switch.
     */
    public class ElevenHolder extends  BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.line1)
        View line1;
        @Bind(R.id.line2)
        View line2;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.file_type)
        ImageView file_type;
        @Bind(R.id.item_count)
        TextView item_count;

        public ElevenHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
            item_name.setText(item.name);
            file_type.setImageResource(item.image);
            // item_count shows itemname, and is cleared when itemname is empty.
            if(!BaseUtility.isNull(item.itemname)){
                item_count.setText(item.itemname);
            }else{
                item_count.setText("");
            }
            if(item.last == 1){
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }else{
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row showing the name, the type in the count view and the count in the classss view.
     */
    public class ThriteenHolder extends BaseViewHolder<OrderDetailBean>{
        @Bind(R.id.item_count)
        TextView item_count;
        @Bind(R.id.item_name)
        TextView item_name;
        @Bind(R.id.classss)
        TextView classss;

        public ThriteenHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, OrderDetailBean item) {
            item_name.setText(item.name);
            item_count.setText(item.type);
            // classss shows count, and is cleared when count is empty.
            if(!BaseUtility.isNull(item.count)){
                classss.setText(item.count);
            }else{
                classss.setText("");
            }

        }
    }


    /**
     * Callback for taps on a whole row, given the row view and its bind-time position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until set; onBindViewHolder checks it before attaching a click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Set this before rows are bound so that every bound row gets the handler.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public  interface OnItemLongClickListener{
        void onItemLongClick(View view,int position);
    }

    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }
}
