/*
 * Renders one WlsMessage: its subject, message text and formatted time, plus an action panel whose
 * contents depend on the message state. The message must be passed in through setWlsMessage before
 * initData runs; if none is set, the views stay as laid out and no click listeners are attached.
 * Each button first checks the cached user and opens the login screen when there is none.
 * Otherwise the rate button opens the comment screen with the message id, and the consult button
 * starts a chat session with the message's account; each logs its own click event.
 */
package com.torsania.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.WlsMessage;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TimeUtils;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.WlsCommentActivity;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.HashMap;

public class WLXMessageFragment  extends BaseFragment{
    @Bind(R.id.wlstate)
    TextView wlstate;
    @Bind(R.id.wlmessage)
    TextView wlmessage;
    @Bind(R.id.wlstime)
    TextView wlstime;
    @Bind(R.id.wl_zixun_btn)
    TextView wl_zixun_btn;
    @Bind(R.id.wl_pingjia_btn)
    TextView wl_pingjia_btn;
    @Bind(R.id.wls_state_lin)
    LinearLayout wls_state_lin;
    @Bind(R.id.wls_linear)
    LinearLayout wls_linear;
    private WlsMessage wlsMessage;

    public WlsMessage getWlsMessage() {
        return wlsMessage;
    }

    public void setWlsMessage(WlsMessage wlsMessage) {
        this.wlsMessage = wlsMessage;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_wls_content;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!BaseUtility.isNull(wlsMessage)){
            wlstate.setText(BaseUtility.isNull(wlsMessage.getSubject())?"":wlsMessage.getSubject());
            wlmessage.setText(BaseUtility.isNull(wlsMessage.getMsg())?"":wlsMessage.getMsg());
            // The time is a string of seconds and is multiplied by 1000 for milliseconds, so
            // "1500000000" becomes 1500000000000; it must be a decimal number, and the exception
            // from Long.parseLong is not caught here.
            wlstime.setText(TimeUtils.getTimeStringByTimetamp(Long.parseLong(wlsMessage.getTime())*1000));
            // State 3 shows the panel with the rate button, state 1 hides the panel, and state 2
            // shows the panel without the rate button; any other state keeps the layout's default
            // visibility.
            if (wlsMessage.getState()==3){
                wls_state_lin.setVisibility(View.VISIBLE);
                wl_pingjia_btn.setVisibility(View.VISIBLE);
            }
            if (wlsMessage.getState()==1){
                wls_state_lin.setVisibility(View.GONE);
            }
            if (wlsMessage.getState()==2){
                wls_state_lin.setVisibility(View.VISIBLE);
                wl_pingjia_btn.setVisibility(View.GONE);
            }

            // The listener is attached in every state, even when the button is hidden.
            wl_pingjia_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Without a cached user the login screen opens and the comment screen does
                        // not.
                        if(BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())){
                            startActivity(new Intent(getActivity(),UserLoginActivity.class));
                            return;
                        }
                        Intent intent = new Intent(getActivity(),WlsCommentActivity.class);
                        // The comment screen receives the message id under the key "nid".
                        intent.putExtra("nid",wlsMessage.getId());
                        startActivity(intent);
                        // Any exception in this handler is swallowed, so a failed launch or
                        // statistics call does nothing visible.
                        DataStatisticsUtils.getInstance(getActivity()).clickActivity("2008001");
                    }catch (Exception e){

                    }
                }
            });
            wl_zixun_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())){
                            startActivity(new Intent(getActivity(),UserLoginActivity.class));
                            return;
                        }
                        DataStatisticsUtils.getInstance(getActivity()).clickActivity("2007001");
                        new HashMap<>();
                        // The chat session is opened with the message's account id, and the whole
                        // message object is passed along.
                        NimUIKit.startWlsP2PSession(getActivity(), wlsMessage.getAccid(),wlsMessage);
                    }catch (Exception e){

                    }
                }
            });
        }
    }
}
