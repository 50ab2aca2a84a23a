/*
 * Displays a meeting's chat messages in a RecyclerView, with the signed-in user's own messages on
 * the right and everyone else's on the left. getItemViewType asks isSelf which side each message
 * belongs to, and onCreateViewHolder inflates the matching row. Each holder's showView fills the
 * row and, once it has been measured, records its height in allItemHeight by position and fires
 * the ChatCallBack. The message list is stored by reference, so the caller and the adapter share
 * and change the same list.
 */
package com.torsania.client.ui.activity.meeting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.bean.meeting.MeetingChat;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.TimeUtils;

import custom.widgets.image.PortraitRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class MeetingChatAdapter extends RecyclerView.Adapter<BaseViewHolder<MeetingChat>> {
    private Context context;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int LEFT = 1;
    private final int RIGHT = 2;
    ArrayList<MeetingChat> list = new ArrayList<>();
    private User userBase = null;
    /**
     * Measured row height keyed by the position passed to showView; binding the same position
     * again overwrites the earlier value.
     */
    public Map<Integer, Integer> allItemHeight = new HashMap<>();
    // 点击监听
    private OnItemClickListener mOnItemClickListener;
    // 长按点击监听
    private OnItemLongClickListener mOnItemLongClickListener;

    private ChatCallBack callBack;

    /**
     * A null userBase makes every message a left-hand row. callBack is called after every row is
     * measured with no null check, so it must be supplied.
     */
    public MeetingChatAdapter(ArrayList<MeetingChat> list, User userBase, ChatCallBack callBack) {
        this.list = list;
        this.callBack = callBack;
        this.userBase = userBase;
    }

    /**
     * Decides ownership by user type. Type "2" matches the user's IM accid against the message
     * accid, and any other non-empty type matches the user id against the message sid. A null
     * user, or a type that BaseUtility.isNull rejects, yields false.
     */
    public boolean isSelf(MeetingChat item) {
        boolean isself = false;
        if (userBase == null) {
            isself = false;
        } else if (BaseUtility.isNull(userBase.getUserType())) {
            isself = false;
        } else if (userBase.getUserType().equals("2")) {
            if (userBase.getImAccid().equals(item.getAccid())) {
                isself = true;
            }
        } else {
            if (userBase.getId().equals(item.getSid())) {
                isself = true;
            }
        }
        return isself;
    }

    /**
     * Inserts at positione, then marks every row from there to the end as changed so they rebind
     * and refresh the positions they store in allItemHeight. Only then is the insertion announced.
     * For example, inserting at 2 in a 5-item list gives 6 items and a changed range of rows 2 to
     * 5.
     */
    public void addItemByAnim(MeetingChat item, int positione) {
        if (list != null) {
            list.add(positione, item);
        }
        notifyItemRangeChanged(positione, list.size() - positione);
        notifyItemInserted(positione);
    }

    /**
     * Appends and then redraws the whole list, so every visible row is rebound and measured again.
     */
    public void addList(ArrayList<MeetingChat> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Swaps the backing list without notifying; the caller must trigger a notify call before the
     * RecyclerView shows the new contents.
     */
    public void setLists(ArrayList<MeetingChat> lists) {
        list = lists;
    }

    public Object getitem(int postion) {
        return list.get(postion);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        MeetingChat item = list.get(position);
        if (isSelf(item)) {
            return RIGHT;
        } else {
            return LEFT;
        }
    }

    @Override
    public BaseViewHolder<MeetingChat> onCreateViewHolder(ViewGroup viewGroup, int type) {
        // type comes from getItemViewType; any value other than LEFT gets a right-hand row.
        BaseViewHolder baseViewHolder;
        if (type == LEFT) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_meeting_chat_left_item, viewGroup, false);
            context = viewGroup.getContext();
            baseViewHolder = new LeftHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_meeting_chat_right_item, viewGroup, false);
            context = viewGroup.getContext();
            baseViewHolder = new RightHolder(view);
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<MeetingChat> holder, final int position) {
        // The listener is attached on each bind and reports the position this bind received.
        if (mOnItemClickListener != null) {
            //点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // The holder's current adapter position is passed on, and showView uses it as the
        // allItemHeight key.
        holder.showView(holder.getAdapterPosition(), list.get(position));
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        /**
         * 接口中的点击每一项的实现方法，参数自己定义
         *
         * @param view     点击的item的视图
         * @param position 点击的位置
         */
        void onItemClick(View view, int position);
    }

    /**
     * 长按点击事件
     */
    public interface OnItemLongClickListener {
        /**
         * 接口中的长按点击每一项的实现方法，参数自己定义
         *
         * @param view     点击的item的视图
         * @param position 点击的位置
         */
        void onItemLongClick(View view, int position);
    }

    /**
     * Must be set before rows are bound; rows bound earlier get no click handler until they are
     * rebound.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * Row for other users' messages; itemView is kept in its own field for the height measurement
     * posted from showView.
     */
    public class LeftHolder extends BaseViewHolder<MeetingChat> {
        @Bind(R.id.view_meeting_chat_left_item_head)
        PortraitRoundImageView ivHead;
        @Bind(R.id.view_meeting_chat_left_item_name)
        TextView tvName;
        @Bind(R.id.view_meeting_chat_left_item_time)
        TextView tvTime;
        @Bind(R.id.view_meeting_chat_left_item_content)
        TextView tvContent;

        View itemView;

        public LeftHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void showView(final int position, MeetingChat item) {
            ivHead.displayImage(item.getPic());
            tvName.setText(item.getName());
            // Appending "000" turns the seconds value into milliseconds as text, e.g. 123 becomes
            // "123000".
            tvTime.setText(TimeUtils.getTimeStringByTimetamp(item.getRecorddate() + "000", "MM-dd HH:mm"));
            // HTML 4 entities in the content are decoded for display, so "&amp;" shows as "&".
            tvContent.setText(StringEscapeUtils.unescapeHtml4(item.getContent()));
            // Logs the height before layout, which can still be zero or left over from a recycled
            // row.
            Logger.v("userlogin-getHeight", itemView.getMeasuredHeight() + "");
            // Posting defers the read to a later turn of the UI thread's queue, by when the row
            // has normally been measured with its new content. The callback then lets the owner
            // act on the updated map.
            itemView.post(new Runnable() {

                @Override
                public void run() {
                    Logger.v("userlogin-getHeight", itemView.getMeasuredHeight() + "");
                    allItemHeight.put(position, itemView.getMeasuredHeight());
                    callBack.callback();
                }
            });
        }
    }

    /**
     * Same binding as LeftHolder, but for the user's own messages and without the pre-layout
     * height log.
     */
    public class RightHolder extends BaseViewHolder<MeetingChat> {
        @Bind(R.id.view_meeting_chat_right_item_head)
        PortraitRoundImageView ivHead;
        @Bind(R.id.view_meeting_chat_right_item_name)
        TextView tvName;
        @Bind(R.id.view_meeting_chat_right_item_time)
        TextView tvTime;
        @Bind(R.id.view_meeting_chat_right_item_content)
        TextView tvContent;

        View itemView;

        public RightHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void showView(final int position, MeetingChat item) {
            ivHead.displayImage(item.getPic());
            tvName.setText(item.getName());
            tvTime.setText(TimeUtils.getTimeStringByTimetamp(item.getRecorddate() + "000", "MM-dd HH:mm"));
            tvContent.setText(StringEscapeUtils.unescapeHtml4(item.getContent()));
            itemView.post(new Runnable() {

                @Override
                public void run() {
                    Logger.v("userlogin-getHeight", itemView.getMeasuredHeight() + "");
                    allItemHeight.put(position, itemView.getMeasuredHeight());
                    callBack.callback();
                }
            });
        }
    }
}
