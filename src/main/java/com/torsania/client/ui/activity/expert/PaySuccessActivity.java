/*
 * Shows the payment result page and records the paid order for the expert chat. On start it reads
 * the order id and pay type from BaseUtility's static fields, which the payment screen fills. When
 * an expert order is cached in UserCache, it deletes that expert's chat-history rows for other
 * orders and adds one for this order if none exists. The buttons then open a chat session with the
 * expert built from the cached order, or an order detail screen chosen by the pay type.
 */
package com.torsania.client.ui.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.UserExpertDetailBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.db.ChatExpertHis;
import com.torsania.client.db.ChatExpertHisDao;
import com.torsania.client.db.DBUtils;
import com.torsania.client.db.SQLManager;
import com.torsania.client.ui.activity.user.UserExpertDetailActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaySuccessActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title; //头部Title
    @Bind(R.id.to_chat)
    TextView to_chat; //进入专家聊天
    @Bind(R.id.yihuahua)
    TextView yihuahua;
    @Bind(R.id.to_order)
    TextView to_order; //订单详情
    private String orderid;
    private String paytype;
    private UserExpertDetailBean businessBean;


    @Override
    public int getLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("付款结果");
        orderid = BaseUtility.orderid;
        paytype = BaseUtility.paytype;
        // Pay type "2" hides the chat entry and its text and restyles the order button as the main
        // action; PayOrderAffirmActivity sets "1", which keeps both buttons.
        if (paytype.equals("2")) {
            to_chat.setVisibility(View.GONE);
            yihuahua.setVisibility(View.GONE);
            to_order.setBackgroundResource(R.drawable.ac_user_login_submit_background);
            to_order.setTextColor(getResources().getColor(R.color.white));
        }
        // Without a cached expert order nothing is recorded and businessBean stays null, which
        // makes the chat button do nothing.
        if (!BaseUtility.isNull(UserCache.getInstance(this).getExpertOrderMsg())) {
            businessBean = UserCache.getInstance(this).getExpertOrderMsg();
            // Rows are keyed by the expert's IM account id plus the order id; this finds a row
            // already saved for this order, for example when the page is opened again.
            List<ChatExpertHis> dbList = DBUtils.getChatExpertHisDao().queryBuilder().where(ChatExpertHisDao
                    .Properties.Expertid.eq(businessBean.getExpert().getImAccId()), ChatExpertHisDao.Properties
                    .Orderid.eq(orderid)).list();
            // Rows for the same expert but a different order are deleted, so after this step that
            // expert's history refers only to the current order.
            List<ChatExpertHis> deletelist = DBUtils.getChatExpertHisDao().queryBuilder().where(ChatExpertHisDao
                    .Properties.Expertid.eq(businessBean.getExpert().getImAccId()), ChatExpertHisDao.Properties
                    .Orderid.notEq(orderid)).list();
            for (int i = 0; i < deletelist.size(); i++) {
                SQLManager.getInstance().getNewSession().getChatExpertHisDao().delete(deletelist.get(i));
            }
            // A row is inserted only when none exists, so repeated visits add no duplicate; it
            // stores the expert and the whole order as JSON.
            if (dbList == null || dbList.size() <= 0) {
                ChatExpertHis chatExpertHis = new ChatExpertHis();
                chatExpertHis.setExpertid(businessBean.getExpert().getImAccId());
                chatExpertHis.setOrderid(orderid);
                chatExpertHis.setMessage(JSON.toJSONString(businessBean.getExpert()));
                chatExpertHis.setOrderMessage(JSONObject.toJSONString(businessBean));
                SQLManager.getInstance().getNewSession().getChatExpertHisDao().save(chatExpertHis);
            }
        }
    }

    @OnClick({R.id.topback, R.id.to_chat, R.id.to_order})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.to_chat: //进入专家聊天
                // businessBean is null when no order was cached, and then the tap is ignored.
                if (businessBean == null) {
                    break;
                }
                Map<String, String> map = new HashMap<>();
                map.put("username", businessBean.getExpert().getName());
                // The consult end time is passed under both "time" and "consultEndTime".
                map.put("time", businessBean.getConsultEndTime());
                map.put("orderid", orderid);
                map.put("userimage", businessBean.getExpert().getImgUrl());
                map.put("type", businessBean.getExpert().getTypeName());
                map.put("paytime", businessBean.getPayedTime());
                map.put("level", businessBean.getExpert().getLevelName());
                map.put("consultEndTime", businessBean.getConsultEndTime());
                // The session is opened with the expert's IM account id, the same key used for the
                // history row.
                NimUIKit.startP2PSession(map, this, businessBean.getExpert().getImAccId());
                break;
            case R.id.to_order: //订单详情
                toOrderDetail();
                finish();
                break;
        }
    }

    /**
     * Pay type "1" opens the expert order detail screen, and any other value opens the general
     * order detail screen; both get the order id, and this page then finishes itself. paytype must
     * be non-null, as set in initData.
     */
    public void toOrderDetail() {
        Intent intent;
        if (paytype.equals("1")) { //代表是专家咨询
            intent = new Intent(this, UserExpertDetailActivity.class);
        } else {
            intent = new Intent(this, UserOrderDeitalActivity.class);
        }
        intent.putExtra("orderid", orderid);
        startActivity(intent);
        finish();
    }
}
