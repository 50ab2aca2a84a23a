/*
 * Feeds a RecyclerView with HomeBean rows of three kinds, chosen by each bean's state string.
 * getItemViewType maps the state to a view-type number, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder attaches the optional click listener and hands the
 * bean to the holder's showView. The backing list is the one passed to the constructor, so
 * clearList and addList change the caller's list in place and then refresh the whole view.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.UserOfficialDocBean;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.HomeBean;

import java.util.ArrayList;

public class HomeMsgrAdapter extends RecyclerView.Adapter<BaseViewHolder<HomeBean>> {

    ArrayList<HomeBean> list = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any type other
     * than ITEM_WLS or ITEM_NOLOGIN falls through to the content holder.
     */
    private  int ITEM_NOLOGIN=2;
    private  int ITEM_WLS=1;
    private  int ITEM_CONTENT=3;
    private Context context;
    public HomeMsgrAdapter(ArrayList<HomeBean> list) {
        this.list = list;
    }

    /**
     * Empties the shared list in place and redraws every row.
     */
    public void clearList(){
        if(list!=null){
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and redraws all of them rather than only the inserted range.
     */
    public void addList(ArrayList<HomeBean> mlist){
                list.addAll(mlist);

        notifyDataSetChanged();
    }

    /**
     * Returns the bean as a plain Object; an index outside 0..size-1 throws from ArrayList.get.
     */
    public Object getitem(int postion){
        return list.get(postion);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public BaseViewHolder<HomeBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType==ITEM_WLS){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_wls_content, parent, false);
            context=parent.getContext();
            return new WlsHolder(itemView);
        }else if(viewType==ITEM_NOLOGIN){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_nologin, parent, false);
            context=parent.getContext();
            return new NoLoginHolder(itemView);
        }else{
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_user_case, parent, false);
            context=parent.getContext();
            return new UserCaseHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<HomeBean> holder, final int position) {
        //条目点击
        if (mOnItemClickListener != null){
            // The listener is read at bind time, so rows bound before setOnItemClickListener get
            // no click handler until they are bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // Reports the position captured when the row was bound, not the holder's
                    // current layout position.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // The holder receives its adapter position as the index, while the bean comes from the
        // bind-time position.
        holder.showView(holder.getAdapterPosition(), list.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // State "1" gives ITEM_WLS (1), "2" gives ITEM_NOLOGIN (2), and any other string such as
        // "5" gives ITEM_CONTENT (3).
        return  list.get(position).state.equals("1") ? ITEM_WLS :
                list.get(position).state.equals("2")? ITEM_NOLOGIN : ITEM_CONTENT;
    }

    public class WlsHolder extends BaseViewHolder<HomeBean> {

        @Bind(R.id.wlx_linear)
        LinearLayout wlx_linear;

        @Bind(R.id.wlstate)
        TextView wlstate;

        @Bind(R.id.wlmessage)
        TextView wlmessage;

        @Bind(R.id.wl_zixun_btn)
        TextView wl_zixun_btn;

        @Bind(R.id.wl_pingjia_btn)
        TextView wl_pingjia_btn;

        @Bind(R.id.guwen_line)
        LinearLayout guwen_line;

        @Bind(R.id.wls_state_lin)
        LinearLayout wls_state_lin;

        public WlsHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, HomeBean data) {
            wlx_linear.setVisibility(View.VISIBLE);

            // State 3 shows wl_pingjia_btn, state 1 hides the whole wls_state_lin block, and any
            // other state hides only wl_pingjia_btn; each branch sets only the one view it names.
            if(data.wlsMessage.getState()==3){
                wl_pingjia_btn.setVisibility(View.VISIBLE);
            }else if(data.wlsMessage.getState()==1){
                wls_state_lin.setVisibility(View.GONE);
            }
            else {
                wl_pingjia_btn.setVisibility(View.GONE);
            }

            wlstate.setText(data.wlsMessage.getSubject());
            // The time string holds seconds and is multiplied by 1000 to get milliseconds, so
            // "86400" becomes 86400000. It is formatted as yyyy-MM-dd and followed by a space and
            // the message text.
            wlmessage.setText(BaseUtility.millToTime(Long.parseLong(data.wlsMessage.getTime())*1000,"yyyy-MM-dd") + " "+data.wlsMessage.getMsg());
        }
    }


    /**
     * Row for the UserOfficialDocBean in data.item.
     */
    public class UserCaseHolder extends BaseViewHolder<HomeBean> {

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.type)
        TextView type;

        @Bind(R.id.price)
        TextView price;

        @Bind(R.id.state)
        TextView state;

        public UserCaseHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, HomeBean data) {
            UserOfficialDocBean bean = data.item;
            name.setText(bean.getTmName());
            // Appends the class label only when classX passes BaseUtility.isNull and is not "0":
            // classX "25" with business name B gives "B 类别：25", while "0" gives just "B".
            String classone =(!BaseUtility.isNull(bean.getClassX()) && !bean.getClassX().equals("0"))?(" 类别："+bean.getClassX()):"";
            type.setText(bean.getBusinessName()+classone);

            // A request time of "0" leaves the date blank; otherwise it is read as seconds and
            // shown as yyyy-MM-dd.
            if(bean.getRequestTime().equals("0")){
                price.setText("");
            }else {
                price.setText(BaseUtility.millToTime(Long.parseLong(bean.getRequestTime())*1000,"yyyy-MM-dd"));
            }

            state.setText(bean.getServiceStatus());
            // A null status becomes an empty string so the substring tests below can run.
            String s = bean.getServiceStatus() == null ? "" : bean.getServiceStatus();
            // Each test asks whether the status appears inside a joined list of labels. So 审查中
            // selects background two, 失败 three, 未核准 six and 成功 four, and anything unmatched falls
            // back to background two.
            if ("申请中、审查中、公告中、查询中、监测中、被驳回".contains(s)) {
                state.setBackgroundResource(R.drawable.item_user_state_background_two);
            } else if (s.equals("失败")) {
                state.setBackgroundResource(R.drawable.item_user_state_background_three);
            } else if ("不予受理、未核准".contains(s)) {
                state.setBackgroundResource(R.drawable.item_user_state_background_six);
            } else if ("已注册、已完成、已核准、成功".contains(s)) {
                state.setBackgroundResource(R.drawable.item_user_state_background_four);
            } else {
                state.setBackgroundResource(R.drawable.item_user_state_background_two);
            }

            // Visibility is decided after the background, so an absent status hides the label
            // whatever background was set.
            if(BaseUtility.isNull(bean.getServiceStatus())){
                state.setVisibility(View.GONE);
            }else {
                state.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Row for ITEM_NOLOGIN; item_home_nologin is shown as inflated and showView binds nothing.
     */
    public class NoLoginHolder extends BaseViewHolder<HomeBean> {


        public NoLoginHolder(View view) {
            super(view);
        }

        @Override
        public void showView(int position, HomeBean data) {

        }
    }


    /**
     * Read by onBindViewHolder; null means rows get no click handler.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        /**
         * Item单击事件
         *
         * @param view     被点击的View
         * @param position 位置
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    private OnItemLongClickListener mOnItemLongClickListener;
    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }
    public interface OnItemLongClickListener {
        /**
         * Item长按点击事件
         *
         * @param view     被点击的View
         * @param position 位置
         */
        void onItemLongClick(View view, int position);
    }
}
