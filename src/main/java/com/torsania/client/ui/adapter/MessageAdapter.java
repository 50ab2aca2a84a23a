/*
 * Fills a RecyclerView of conversation entries, one HomeMessageBran per row. onCreateViewHolder
 * inflates the row and records the parent's context, which showView later uses to load round
 * avatars. showView first fills the row at once from the item, then starts two NIM requests: a
 * message-history pull and a user-info fetch. Their callbacks can later replace the message text,
 * avatar and name. Holders are recycled, so each callback first checks that the holder's boundItem
 * is still the item the request was started for.
 */
package com.torsania.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.bean.HomeMessageBran;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter {

    /**
     * Set in onCreateViewHolder, which runs before any holder from this adapter is shown, so
     * showView always sees a non-null value.
     */
    private Context context;

    //把数据放入adapter中，刷新
    @Override
    public void setList(List list){
        // A null argument changes nothing and triggers no refresh. When a list is already held,
        // the old list object is emptied, the field is pointed at the new list, and the whole list
        // is redrawn.
        if(list!=null){
            if(this.list!=null){
                this.list.clear();
            }
            if(this.list!=null){
                this.list = list;
            }
            notifyDataSetChanged();
        }
    }

    public MessageAdapter(List<HomeMessageBran> list) {
        super(list);
    }

    /**
     * One conversation row. Its view fields are filled by the matching ViewBinder.
     */
    public class MessageHolder extends BaseViewHolder<HomeMessageBran> {

        @Bind(R.id.message_tv)
        TextView message_tv;//消息内容
        @Bind(R.id.name_tv)
        TextView name_tv;//名字
        @Bind(R.id.time_tv)
        TextView time_tv;//时间
        @Bind(R.id.userimage_img)
        ImageView userimage_img;//头像
        @Bind(R.id.zhiwei_tv)
        TextView zhiwei_tv;//称号
        @Bind(R.id.unread_count)
        TextView unread_count;//未读消息
        @Bind(R.id.end_line)
        View end_line;//最后一条线

        /**
         * The item most recently passed to showView. Async callbacks compare it by identity with
         * the item they captured and drop responses for a row that has since been rebound.
         */
        private HomeMessageBran boundItem;

        public MessageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(final int position, final HomeMessageBran item) {
            boundItem = item;
            // Only the last row hides its divider. INVISIBLE keeps the divider's space, so all
            // rows stay the same height.
            if(position == list.size()-1){
                end_line.setVisibility(View.INVISIBLE);
            }else{
                end_line.setVisibility(View.VISIBLE);
            }
            // appType picks the avatar. 0 and 2 use the notice icon, 1 the order icon, 3 a remote
            // round image or the default. Any other value also loads a remote image and is the
            // only case that shows the title badge.
            if(item.getAppType() == 0 || item.getAppType() == 2){
                userimage_img.setImageResource(R.mipmap.cf_msg_inform);
                zhiwei_tv.setVisibility(View.GONE);
            }else if(item.getAppType() == 1){
                userimage_img.setImageResource(R.mipmap.cf_msg_order);
                zhiwei_tv.setVisibility(View.GONE);
            }else if(item.getAppType() == 3){
                zhiwei_tv.setVisibility(View.GONE);
                if(!BaseUtility.isNull(item.getImageurl())){
                    ImageUtils.showRoundImage(context,userimage_img,item.getImageurl(),R.mipmap.cf_de_user_image);
                }else{
                    userimage_img.setImageResource(R.mipmap.cf_de_user_image);
                }
            }else{
                zhiwei_tv.setVisibility(View.VISIBLE);
                if(!BaseUtility.isNull(item.getImageurl())){
                    ImageUtils.showRoundImage(context,userimage_img,item.getImageurl(),R.mipmap.cf_de_user_image);
                }else{
                    userimage_img.setImageResource(R.mipmap.cf_de_user_image);
                }
                // getLevel() must be non-null here, because equals is called on it. Any level
                // other than the two named ones gets the third background.
                zhiwei_tv.setText(item.getType());
                //根据专家等级设置专家认证icon不同背景色
                if(item.getLevel().equals("资深专家")){
                    zhiwei_tv.setBackgroundResource(R.drawable.expert_zs_background2);
                }else if(item.getLevel().equals("权威专家")){
                    zhiwei_tv.setBackgroundResource(R.drawable.expert_qw_background2);
                }else{
                    zhiwei_tv.setBackgroundResource(R.drawable.expert_zj_background2);
                }
            }

            // A missing title is set to "" explicitly, so a recycled row does not keep the
            // previous entry's name.
            if(!BaseUtility.isNull(item.getTitle())){
                name_tv.setText(item.getTitle());
            }else{
                name_tv.setText("");
            }

            // created holds seconds as a decimal string. For example "86400" becomes 86,400,000 ms
            // before formatting. A null or non-numeric value throws NumberFormatException.
            time_tv.setText(BaseUtility.millToTime(Long.parseLong(item.getCreated())*1000,"yyyy-MM-dd"));
            message_tv.setText(item.getMessage());

            // Zero hides the badge. Any other count is shown as text, for example 5 becomes "5".
            if(item.getUnreadTotal() == 0){
                unread_count.setVisibility(View.GONE);
            }else{
                unread_count.setVisibility(View.VISIBLE);
                unread_count.setText(item.getUnreadTotal()+"");
            }

            //拉取一个月内与该用户的聊天记录，用最近一条消息作为显示内容
            List<String> accounts = new ArrayList<String>();
            // The only account queried is this row's IM account. It is reused for the user-info
            // fetch below.
            accounts.add(item.getImtoken());
            long time = System.currentTimeMillis();
            // The 30L literal keeps the product a long: 30 days is 2,592,000,000 ms, which exceeds
            // Integer.MAX_VALUE (2,147,483,647) and would overflow in int arithmetic.
            long end = time - 30L * 24 * 60 * 60 * 1000;//得到一个月前的时间戳
            // An empty P2P message stamped with the current time anchors the query. The query
            // walks toward older messages down to end and returns at most 20.
            IMMessage anchor = MessageBuilder.createEmptyMessage(item.getImtoken(), SessionTypeEnum.P2P, time);
            //param为 SessionTypeEnum.P2P时，代表查询的是点对点聊天的历史记录
            NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor, end, 20, QueryDirectionEnum.QUERY_OLD, true) .setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> imMessages) {
                    //消息获取并开始使用
                    if(boundItem == item && imMessages!=null&&imMessages.size()>0){
                        // Reached only if this holder still shows the same item and at least one
                        // message came back. Only the customer-service title, or a message
                        // containing the custom-message marker, is replaced with the first
                        // returned message's push content.
                        if("在线客服".equals(item.getTitle()) || item.getMessage().contains("自定义消息")){
                            message_tv.setText(imMessages.get(0).getPushContent());
                        }
                    }
                }
                // On failure the row keeps the text set from item.getMessage().
                @Override
                public void onFailed(int i) {
                    //消息获取失败
                }
                @Override
                public void onException(Throwable throwable) {
                    //消息获取失败

                }
            });

            //返回头像信息
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>(){
                @Override
                public void onSuccess(List<NimUserInfo> param) {
                    // Skips the update if the holder was rebound while the fetch was pending.
                    if(boundItem != item){
                        return;
                    }
                    // Each returned user overwrites the avatar and name in turn. With the single
                    // queried account, the row ends with that user's avatar and name, replacing
                    // the title set earlier.
                    for(int i=0;i<param.size();i++){
                        ImageUtils.showRoundImage(context,userimage_img, param.get(i).getAvatar(),R.mipmap.cf_de_user_image);
                        name_tv.setText(param.get(i).getName());
                    }
                }
                @Override
                public void onFailed(int code) {

                }
                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated without attaching it, because the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        context = parent.getContext();
        return new MessageHolder(view);
    }

}
