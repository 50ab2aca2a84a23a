/*
 * Renders a network-info chat message as a centered card without avatar or receipt.
 * inflateContentView looks up the three text views and sizes the container from the screen width.
 * bindContentView then reads the NetinfoAttachment, parses its extras JSON into a WlsMessage and
 * fills subject, message and time, or shows a notice when the extras are empty.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.bean.WlsMessage;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TxtUtil;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.extension.NetinfoAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 网络消息
 */
public class MsgViewHolderNetinfo extends MsgViewHolderBase {

    private LinearLayout wls_lin;
    TextView wlstate, wlmessage, wlstime;


    public MsgViewHolderNetinfo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected int getContentResId() {
        return R.layout.view_chat_holder_netinfo;
    }

    @Override
    protected void inflateContentView() {
        wls_lin = (LinearLayout) view.findViewById(R.id.wls_message_lin);
        wlstate = (TextView) view.findViewById(R.id.wlstate);
        wlmessage = (TextView) view.findViewById(R.id.wlmessage);
        wlstime = (TextView) view.findViewById(R.id.wlstime);
        // Width is the screen width from BaseUtility.getWidth minus 200, so a 1080-wide screen
        // gives 880; the cast requires context to be an Activity, otherwise it throws
        // ClassCastException.
        BaseUtility.changeViewWidthAndHeight(1, wls_lin, BaseUtility.getWidth((Activity) context) - 200, 0);
    }

    @Override
    protected void bindContentView() {
        NetinfoAttachment attachment = (NetinfoAttachment) message.getAttachment();
        // When extras are empty, title and time are left as they were and only the message line is
        // set to a not-found notice.
        if (!TxtUtil.isEmpty(attachment.getExtras())) {
            WlsMessage wm = JSONObject.parseObject(attachment.getExtras(), WlsMessage.class);
            wlstate.setText(wm.getSubject());
            wlmessage.setText(wm.getMsg());
            wlstime.setText(wm.getUp_datelineDate());
        } else {
            wlmessage.setText("本条网络信息不存在");
        }

    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
