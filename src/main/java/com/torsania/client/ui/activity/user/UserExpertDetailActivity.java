/*
 * Shows one expert-consultation order and the actions allowed for its status. Each onResume asks
 * HttpProxy.expertDetail for the order named by the "orderid" extra. A successful reply is parsed
 * into businessBean, and initList then sets up the bottom buttons by status code and fills the
 * list with section titles and rows. onlick chooses what btn_one and btn_two do from the text
 * initList gave them: start a chat, pay, cancel, or open the comment screen. The comment screen
 * returns its result to onActivityResult, which posts the comment through expertcomment, and a
 * successful post loads the detail again.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.UserExpertDetailBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.OrderTypeUtils;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.db.ChatExpertHis;
import com.torsania.client.db.ChatExpertHisDao;
import com.torsania.client.db.DBUtils;
import com.torsania.client.db.SQLManager;
import com.torsania.client.ui.activity.user.adapter.UserCaseDetialAdapter;
import com.netease.nim.uikit.api.NimUIKit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户->专家详情 -> 专家
 */
public class UserExpertDetailActivity extends BaseSlideActivity {


    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.order_state)
    TextView order_state;
    @Bind(R.id.btn_one)
    TextView btn_one;
    @Bind(R.id.btn_two)
    TextView btn_two;
    /**
     * Bottom bar that holds both action buttons. initList hides it for statuses that offer no
     * action.
     */
    @Bind(R.id.order_bottom)
    LinearLayout lin1;
    /**
     * Gap between the two buttons. It is hidden in every branch that hides btn_two.
     */
    @Bind(R.id.space1)
    Space space;
    @Bind(R.id.top_title)
    TextView top_title;
    /**
     * Takes the same status colour as the text of order_state.
     */
    @Bind(R.id.view_lin)
    View view_lin;

    private UserCaseDetialAdapter userCaseDetialAdapter;
    private String tmid;
    /**
     * Rows shown in the list. initList replaces this with a new list on each load. The item click
     * handler reads the field, so it indexes the list given to the current adapter.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    /**
     * Taken from the launching Intent. It keys the detail request, the comment request, the
     * chat-history rows and the extras passed to the pay and cancel screens.
     */
    private String orderid;
    /**
     * Latest parsed order detail, null until the first successful reply. The consult and pay
     * branches of onlick read it; they are reached only through button texts that initList sets
     * after a load.
     */
    private UserExpertDetailBean businessBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_expert_detail;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        top_title.setText("订单详情");
        // Read once here and not again in onResume, so the screen shows a single order for its
        // whole lifetime.
        orderid = this.getIntent().getStringExtra("orderid");

        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(mLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from payment, cancellation or chat shows the
        // current status. The loading indicator is hidden in onNext.
        loading("加载中");
        expertDetail();
    }

    @OnClick({R.id.topback, R.id.btn_one, R.id.btn_two})
    public void onlick(View view) {
        // btn_one's action depends on its current text, so each comparison must match the text set
        // in initList exactly, including the three inner spaces in "评   价" and "付   款". trim only
        // removes spaces at the ends.
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.btn_one:
                if (btn_one.getText().toString().trim().equals("评   价")) {
                    Intent intent = new Intent(UserExpertDetailActivity.this, ExpertOrderCommentActivity.class);
                    // onActivityResult checks request code 1 and then submits the rating and text
                    // returned by the comment screen.
                    startActivityForResult(intent, 1);

                } else if (btn_one.getText().toString().trim().equals("开始咨询")) {

                    // Arguments for the chat screen. "time" and "consultEndTime" both carry the
                    // consultation end time.
                    Map<String, String> map = new HashMap<>();
                    map.put("username", businessBean.getExpert().getName());
                    map.put("time", businessBean.getConsultEndTime());
                    map.put("orderid", orderid);
                    map.put("userimage", businessBean.getExpert().getImgUrl());
                    map.put("type", businessBean.getExpert().getTypeName());
                    map.put("paytime", businessBean.getPayedTime());
                    map.put("level", businessBean.getExpert().getLevelName());
                    map.put("consultEndTime", businessBean.getConsultEndTime());
                    Logger.d("userlogin", businessBean.getConsultEndTime());
                    Logger.d("userlogin", businessBean.getExpert().getName());

                    // History rows for this expert under this order. The query runs before the
                    // deletion below, and that deletion touches only other orders, so this result
                    // stays valid.
                    List<ChatExpertHis> list = DBUtils.getChatExpertHisDao().queryBuilder().where(
                            ChatExpertHisDao.Properties.Expertid.eq(businessBean.getExpert().getImAccId()),
                            ChatExpertHisDao.Properties.Orderid.eq(orderid)).list();

                    // Rows for the same expert under any other order are deleted. After this, the
                    // only rows kept for this expert belong to the current order.
                    List<ChatExpertHis> removelist = DBUtils.getChatExpertHisDao().queryBuilder().where(
                            ChatExpertHisDao.Properties.Expertid.eq(businessBean.getExpert().getImAccId()),
                            ChatExpertHisDao.Properties.Orderid.notEq(orderid)).list();
                    for (int i = 0; i < removelist.size(); i++) {
                        SQLManager.getInstance().getNewSession().getChatExpertHisDao().delete(removelist.get(i));
                    }


                    // A row is saved only when none exists for this expert and order, so repeated
                    // taps add no duplicates. The row stores the expert and the whole order, each
                    // as JSON.
                    if (list == null || list.size() <= 0) {
                        ChatExpertHis chatExpertHis = new ChatExpertHis();
                        chatExpertHis.setExpertid(businessBean.getExpert().getImAccId());
                        chatExpertHis.setMessage(JSON.toJSONString(businessBean.getExpert()));
                        chatExpertHis.setOrderid(orderid);
                        chatExpertHis.setOrderMessage(JSONObject.toJSONString(businessBean));

                        SQLManager.getInstance().getNewSession().getChatExpertHisDao().save(chatExpertHis);
                    }
                    // Opens the one-to-one chat with the expert's IM account id once the history
                    // row is in place.
                    NimUIKit.startP2PSession(map, UserExpertDetailActivity.this,
                            businessBean.getExpert().getImAccId());
                } else if (btn_one.getText().toString().trim().equals("查看咨询记录")) {


                } else if (btn_one.getText().toString().trim().equals("付   款")) {
                    Intent intent = new Intent(UserExpertDetailActivity.this, UserExpertPayActivity.class);
                    intent.putExtra("orderid", orderid);
                    // Passes the order amount, the serialized order and paytype "1" to the payment
                    // screen.
                    intent.putExtra("price", businessBean.getFinance().getAmount());
                    intent.putExtra("expertMsg", JSONObject.toJSONString(businessBean));
                    intent.putExtra("paytype", "1");
                    startActivity(intent);
                }
                break;
            case R.id.btn_two:
                if (btn_two.getText().toString().trim().equals("取消订单")) {

                    // The cancel screen receives only the order id. The reload in onResume then
                    // shows any status change.
                    Intent intent = new Intent(UserExpertDetailActivity.this, UserOrderCancelActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Rebuilds the screen from businessBean. It sets the buttons by status code, colours the
     * status label, adds each section as a title row followed by item rows, and installs a new
     * adapter. Parsing an empty or missing timestamp, or a missing nested object, throws and ends
     * the method early. expertDetail catches that, so a failure before the adapter is set leaves
     * the previous list on screen.
     */
    private void initList() throws Exception {
        orderDetailBeen = new ArrayList<>();

        // Shown first because an earlier load may have hidden it. The cases below hide it again
        // where no action applies.
        lin1.setVisibility(View.VISIBLE);
        // Status codes not listed here leave the bar visible and the buttons as they were.
        switch (businessBean.getStatus()) {
            case "21":
                btn_two.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                btn_one.setText("开始咨询");
                btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank2);

                break;
            case "22":
                // A comment status of "1" also adds the "我的评价" section below, using the stored
                // comment. In that branch the whole bar is hidden, so the "查看咨询记录" text is set but
                // never seen.
                if (!businessBean.getCommentStatus().equals("1")) {
                    btn_two.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    btn_one.setText("评   价");
                    btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                    btn_one.setBackgroundResource(R.drawable.item_inform_biank2);
                } else {
                    btn_two.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    btn_one.setText("查看咨询记录");
                    btn_one.setVisibility(View.GONE);
                    btn_one.setTextColor(getResources().getColor(R.color.app_title_main));
                    btn_one.setBackgroundResource(R.drawable.item_inform_biank6);

                    lin1.setVisibility(View.GONE);
                }

                break;

            case "23":
                lin1.setVisibility(View.GONE);
                break;

            case "8":
                lin1.setVisibility(View.GONE);
                break;
            // The only case that keeps both buttons, offering payment on btn_one and cancellation
            // on btn_two.
            case "20":
                btn_one.setText("付   款");
                btn_two.setText("取消订单");
                btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank2);

                break;
        }

        order_state.setText(businessBean.getStatusText());
        // The colour is looked up from the status text, not from the status code.
        order_state.setTextColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(businessBean.getStatusText())));
        view_lin.setBackgroundColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(businessBean.getStatusText())));

        orderDetailBeen.add(OrderDetailBean.getItemTitle("咨询方式"));
        orderDetailBeen.add(OrderDetailBean.getSevenItem());

        orderDetailBeen.add(OrderDetailBean.getItemTitle("所选专家"));
        orderDetailBeen.add(OrderDetailBean.getEightItem(businessBean.getExpert()));

        orderDetailBeen.add(OrderDetailBean.getItemTitle("财务信息"));
        // Finance rows depend on status. Codes 21 and 22 show method, amount and paid. Code 23
        // adds refund amount, time and reason. Code 8 leaves out the method. Any other code shows
        // a paid/unpaid flag in place of the method.
        if (businessBean.getStatus().equals("21") || businessBean.getStatus().equals("22")) {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("付款方式", businessBean.getFinance().getPayType()));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("订单金额",
                    "￥" + businessBean.getFinance().getAmount()));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("已付金额",
                    "￥" + businessBean.getFinance().getPayed(), 1));
        } else if (businessBean.getStatus().equals("23")) {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("付款方式", businessBean.getFinance().getPayType()));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("订单金额",
                    "￥" + businessBean.getFinance().getAmount()));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("已付金额",
                    "￥" + businessBean.getFinance().getPayed()));

            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("退款金额",
                    "￥" + businessBean.getFinance().getRefundAmount()));

            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("退款时间",
                    BaseUtility.millToTime(Long.parseLong(businessBean.getFinance().getRefundTime()) * 1000, "")));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("退款原因",
                    businessBean.getFinance().getRefundReason(), 1));
        } else if (businessBean.getStatus().equals("8")) {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("订单金额",
                    "￥" + businessBean.getFinance().getAmount()));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("已付金额",
                    "￥" + businessBean.getFinance().getPayed(), 1));
        } else {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("付款状态", businessBean.isIsPayed() ? "已付款" : "未付款"));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("订单金额",
                    "￥" + businessBean.getFinance().getAmount()));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("已付金额",
                    "￥" + businessBean.getFinance().getPayed(), 1));
        }

        orderDetailBeen.add(OrderDetailBean.getItemTitle("其他信息"));
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("订单编号", businessBean.getOrderNo()));
        // For an unpaid order, only the order time follows the order number, and it carries the
        // extra argument 1.
        if (businessBean.isIsPayed()) {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("下单时间",
                    BaseUtility.millToTime(Long.parseLong(businessBean.getCreateTime()) * 1000, "")));
            // When isNull reports no consultation end time, the payment-time row carries the extra
            // argument 1. Otherwise the end-time row follows, except for codes 8 and 21.
            if (BaseUtility.isNull(businessBean.getConsultEndTime())) {
                orderDetailBeen.add(OrderDetailBean.getNOArrowItem("付款时间",
                        BaseUtility.millToTime(Long.parseLong(businessBean.getPayedTime()) * 1000, ""), 1));
            } else {
                orderDetailBeen.add(OrderDetailBean.getNOArrowItem("付款时间",
                        BaseUtility.millToTime(Long.parseLong(businessBean.getPayedTime()) * 1000, "")));
                if (!businessBean.getStatus().equals("8") && !businessBean.getStatus().equals("21")) {
                    orderDetailBeen.add(OrderDetailBean.getNOArrowItem("咨询结束时间",
                            BaseUtility.millToTime(Long.parseLong(businessBean.getConsultEndTime()) * 1000, ""), 1));
                }
            }
        } else {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("下单时间",
                    BaseUtility.millToTime(Long.parseLong(businessBean.getCreateTime()) * 1000, ""), 1));
        }
        // Cancelled orders (code 8) add the cancel time, converted from seconds like the other
        // timestamps, and the cancel reason.
        if (businessBean.getStatus().equals("8")) {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("取消订单时间", BaseUtility.millToTime(Long.parseLong(businessBean.getCancelTime()) * 1000, "")));
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("取消原因", businessBean.getCancelReason()));
        }

        if (businessBean.getCommentStatus().equals("1")) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("我的评价"));
            orderDetailBeen.add(OrderDetailBean.getNineItem(businessBean.getComment()));

        }

        orderDetailBeen.add(OrderDetailBean.getItemTitle("其他说明"));
        orderDetailBeen.add(OrderDetailBean.getTenItem());

        // A new adapter is made on each load in place of updating the old one. This is why
        // orderDetailBeen can be replaced freely.
        userCaseDetialAdapter = new UserCaseDetialAdapter(orderDetailBeen);
        listview.setAdapter(userCaseDetialAdapter);
        userCaseDetialAdapter.setOnItemClickListener(new UserCaseDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderDetailBean orderDetailBean = orderDetailBeen.get(position);
            }
        });
    }

    /**
     * 获取专家订单详情
     */
    private void expertDetail() {

        HttpProxy.getInstance(this).expertDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {

                // Wrapped so that a failure while hiding the indicator does not stop the reply
                // from being handled.
                try {
                    hide();
                } catch (Exception e) {
                }
                Log.v("userlogin", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // 返回数据中的 class 字段改名为 classX 再解析
                    businessBean = JSON.parseObject(requestData.getData().replaceAll("\"class\"(\\s*:)", "\"classX\"$1"), UserExpertDetailBean.class);
                    try {
                        // A failure while building the list is caught here, so the callback still
                        // returns normally.
                        initList();
                    } catch (Exception e) {
                    }
                } else {
                    // A non-1 code shows the server's message and leaves businessBean and the list
                    // unchanged.
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors reach here. noNet is called and the previous content
                // stays.
                noNet();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
        bindEvent(0);
    }

    /**
     * 提交 评论
     */
    private void expertcomment(Map<String, String> map) {

        // Sends the rating and text under the keys startNum and content. On success it reloads the
        // detail, so the comment section and the buttons update. hide here closes the indicator
        // opened in onActivityResult.
        HttpProxy.getInstance(this).addcomment(orderid, map.get("startNum"), map.get("content"),
                new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        hide();
                        if (requestData.getCode() == 1) {
                            showToast("评论成功");
                            expertDetail();
                        } else {
                            showToast(requestData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        noNet();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        bindEvent(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the comment screen's request code with RESULT_OK is handled. startNum and content
        // are read from the returned extras. onResume runs after this callback, so a detail reload
        // starts next to the comment request, and a successful comment starts another.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            Map<String, String> s = new HashMap<>();
            s.put("startNum", data.getExtras().getString("startNum"));
            s.put("content", data.getExtras().getString("content"));
            loading("评论中");
            expertcomment(s);
        }
    }

}
