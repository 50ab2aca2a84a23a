/*
 * Shows the details of one order. On each resume it fetches the order whose id came in the intent,
 * parses it into clientOrderBean, and initList rebuilds a flat list of typed rows for a
 * non-scrolling RecyclerView. initList also sets the bottom buttons from the order's status.
 * clientOrderBean and ordertype are shared state filled by the fetch and read by the click
 * handlers, so the buttons and rows only do anything after a successful load. Confirming or
 * commenting posts to the server and then fetches the detail again, so rows and buttons are
 * rebuilt from the new state.
 */
package com.torsania.client.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.ClientOrderBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.OrderTypeUtils;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.ui.activity.AdjunctPreviewActivity;
import com.torsania.client.ui.activity.DocPreviewActivity;
import com.torsania.client.ui.activity.user.adapter.UserOrderDetialAdapter;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * loading, hide, showToast, noNet and bindEvent are inherited from the BaseSlideActivity
 * hierarchy.
 */
public class UserOrderDeitalActivity extends BaseSlideActivity {
    /**
     * The bound fields are set by UserOrderDeitalActivity$$ViewBinder and nulled by its unbind, so
     * they hold views only between those two calls.
     */
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;

    /**
     * lin1 is the order_bottom bar. initList makes it visible on every load and then hides it
     * again for statuses that get no button.
     */
    @Bind(R.id.order_bottom)
    LinearLayout lin1;

    /**
     * btn_one's text works as its state: onlick picks an action by matching the exact labels set
     * in initList, including the inner spaces of "付   款" and "评  价".
     */
    @Bind(R.id.btn_one)
    TextView btn_one;

    @Bind(R.id.btn_two)
    TextView btn_two;

    @Bind(R.id.order_state)
    TextView order_state;
    /**
     * space is shown or hidden together with btn_two.
     */
    @Bind(R.id.space1)
    Space space;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.view_lin)
    View view_lin;

    private UserOrderDetialAdapter userOrderDetialAdapter;

    /**
     * Rows handed to the adapter. initList replaces the list with a new one on each load, so rows
     * from earlier loads never pile up.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<OrderDetailBean>();
    /**
     * Null until the first successful detail fetch; the pay branch of onlick and the row click
     * handler both read it.
     */
    private ClientOrderBean clientOrderBean;
    private String orderid;
    /**
     * Defaults to "2". initData may replace it from the intent, and each successful fetch replaces
     * it with the server's order type. It is passed to the statistics calls and decides whether
     * initList adds the contact section.
     */
    private String ordertype = "2";

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_order_detial;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("订单详情");
        // Reads orderid and ordertype from the intent. When BaseUtility.isNull reports the
        // ordertype extra as empty, the default "2" is kept.
        orderid = getIntent().getStringExtra("orderid");
        if (BaseUtility.isNull(getIntent().getStringExtra("ordertype"))) {
            ordertype = "2";
        } else {
            ordertype = getIntent().getStringExtra("ordertype");
        }
        // The list is laid out by FullyLinearLayoutManager with scrolling switched off and focus
        // removed from the RecyclerView.
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(mLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the order every time the screen comes back
        // to the front, for example after the cancel or pay screen closes, so the status and
        // buttons reflect what changed there.
        loading("加载中");
        appGetDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the comment screen started from the evaluate button; a cancelled
        // result does nothing. An OK result must carry extras holding startNum and content,
        // because data and its extras are read directly.
        if (requestCode == 1 && resultCode == RESULT_OK) {// 评价
            Map<String, String> commentMap = new HashMap<String, String>();
            commentMap.put("startNum", data.getExtras().getString("startNum"));
            commentMap.put("content", data.getExtras().getString("content"));
            // The loading indicator shown here is hidden by addcomment's onNext.
            loading("评论中");
            addcomment(commentMap);
        }
    }

    @OnClick({R.id.topback, R.id.btn_two, R.id.btn_one})
    public void onlick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.btn_one://取消订单 付款 评价
                // The cancel label opens UserOrderCancelActivity with only the order id; the
                // result comes back through onResume's reload.
                if (btn_one.getText().toString().trim().equals("取消订单")) {
                    Intent intent = new Intent(this, UserOrderCancelActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (btn_one.getText().toString().trim().equals("付   款")) {
                    Intent intent = new Intent(this, UserExpertPayActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("paytype", "2");
                    // Amount still due, computed as payable minus payed in decimal and sent as text.
                    // For example, "100" and "30.5" give "69.5". A non-numeric value in either
                    // field throws NumberFormatException here.
                    intent.putExtra("price", "" + new BigDecimal(clientOrderBean.getPayable()).subtract(new BigDecimal(clientOrderBean.getPayed())).doubleValue());
                    startActivity(intent);
                } else if (btn_one.getText().toString().trim().equals("评  价")) {// 评价
                    // Records the tap with the current ordertype before the comment screen opens.
                    DataStatisticsUtils.getInstance(this).clickActivity("5003011", ordertype);// 数据统计：点击立即评价
                    Intent intent = new Intent(this, OrderCommentActivity.class);
                    // Started for a result with code 1 so that onActivityResult can post the
                    // rating and text.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.btn_two:
                // btn_two only acts when its label is the confirm-order text that initList sets
                // for the pending-confirmation status.
                if (btn_two.getText().toString().trim().equals("确认订单")) {
                    confirmOrderDialog();
                }
                break;
        }
    }

    /**
     * Builds the whole screen from clientOrderBean, so it must run only after that field is set.
     * Each row is an OrderDetailBean whose state selects its kind in the adapter. State 1 carries
     * a section title in name, 2 an order item, 3 an itemname and value pair, 8 the comment and 11
     * an attachment. States 5 and 6 carry no data: 5 separates rows inside a group, and 6 follows
     * headers and closes groups.
     */
    private void initList() {
        orderDetailBeen = new ArrayList<>();
        lin1.setVisibility(View.VISIBLE);

        // The status text and its color both come from statusName, and the same color tints
        // view_lin.
        order_state.setText(clientOrderBean.getStatusName());
        order_state.setTextColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(clientOrderBean.getStatusName())));
        view_lin.setBackgroundColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(clientOrderBean.getStatusName())));

        // The server's statusName text is matched exactly. Any status not listed, like the literal
        // "8" case, hides the bottom bar.
        switch (clientOrderBean.getStatusName()) {
            case "上报准备中":
                // Counts the detail items: zhuanxie counts those in writing preparation, wanshan
                // those awaiting materials or review. Only when every item falls into wanshan does
                // the cancel button appear. For example, three items with two awaiting materials
                // and one under review give wanshan 3 and show cancel. Two awaiting materials plus
                // one in writing give wanshan 2 and hide the bar. An empty detail list gives 0
                // equals 0 and shows cancel.
                int wanshan = 0;
                int zhuanxie = 0;
                for (int j = 0; j < clientOrderBean.getOrderDetail().size(); j++) {
                    if (clientOrderBean.getOrderDetail().get(j).getStatusName().equals("撰写准备中")) {
                        zhuanxie++;
                    } else if (clientOrderBean.getOrderDetail().get(j).getStatusName().equals("待完善资料") || clientOrderBean.getOrderDetail().get(j).getStatusName().equals("待审核")
                            ) {
                        wanshan++;
                    }
                }
                if (wanshan == clientOrderBean.getOrderDetail().size()) {
                    btn_two.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    btn_one.setText("取消订单");
                    btn_one.setTextColor(getResources().getColor(R.color.app_title_main));
                    btn_one.setBackgroundResource(R.drawable.item_inform_biank6);
                    btn_one.setTag(2);
                } else if (zhuanxie == clientOrderBean.getOrderDetail().size()) {// 全部是撰写准备中
                    lin1.setVisibility(View.GONE);
                } else {
                    lin1.setVisibility(View.GONE);
                }
                break;
            // Pending confirmation is the one status that shows both buttons, cancel and confirm,
            // with the space between them.
            case "待确认":
                btn_one.setText("取消订单");
                btn_one.setTextColor(getResources().getColor(R.color.app_title_main));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank6);
                btn_two.setText("确认订单");
                btn_two.setVisibility(View.VISIBLE);
                space.setVisibility(View.VISIBLE);
                btn_two.setTextColor(getResources().getColor(R.color.app_main_color));
                btn_two.setBackgroundResource(R.drawable.item_inform_biank2);
                break;
            // Awaiting payment shows only the pay button, whose tap computes the remaining amount
            // from payable and payed.
            case "待付款":
                btn_two.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                btn_one.setText("付   款");
                btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank2);
                btn_one.setTag(1);
                break;
            case "已取消":
                lin1.setVisibility(View.GONE);
                break;
            case "8":
                lin1.setVisibility(View.GONE);
                break;
            // For a finished report the button depends on payment. Unpaid shows pay. Paid with
            // commentStatus other than "1" shows evaluate. Any other case hides the bar.
            case "完成上报":
                if (clientOrderBean.getPayStatusName().equals("待付款")) {
                    btn_two.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    btn_one.setText("付   款");
                    btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                    btn_one.setBackgroundResource(R.drawable.item_inform_biank2);
                    btn_one.setTag(1);
                } else if (clientOrderBean.getPayStatusName().equals("已付款")) {
                    if (!clientOrderBean.getCommentStatus().equals("1")) {
                        btn_two.setVisibility(View.GONE);
                        space.setVisibility(View.GONE);
                        btn_one.setText("评  价");
                        btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                        btn_one.setBackgroundResource(R.drawable.item_inform_biank2);
                    } else {
                        lin1.setVisibility(View.GONE);
                    }
                } else {
                    lin1.setVisibility(View.GONE);
                }
                break;
            default:
                lin1.setVisibility(View.GONE);
                break;
        }
        // First group: the entrusted-items header followed by a state-6 row.
        OrderDetailBean orderbean1 = new OrderDetailBean();
        orderbean1.state = 1;
        orderbean1.name = "委托事项";
        orderDetailBeen.add(orderbean1);

        OrderDetailBean orderbean6 = new OrderDetailBean();
        orderbean6.state = 6;
        orderDetailBeen.add(orderbean6);
        // One state-2 row per detail item. Items are separated by state-5 lines, and a state-6 row
        // follows the last one. Items of a cancelled order get rightimage 0 and all others 1.
        for (int i = 0; i < clientOrderBean.getOrderDetail().size(); i++) {
            // Order type "2" uses tmInfo's domainname as the row name and tmInfo's name as the
            // type. Other types use tmInfo's name as the row name. Their type is the business name
            // plus the class, so business name X with classX "25" gives "X 类别：25". A null tmInfo
            // leaves both name and type empty.
            if (clientOrderBean.getOrderType().equals("2")) {
                OrderDetailBean orderbean2 = new OrderDetailBean();
                orderbean2.state = 2;
                if (clientOrderBean.getStatusName().equals("已取消")) {
                    orderbean2.rightimage = 0;
                } else {
                    orderbean2.rightimage = 1;
                }
                orderbean2.id = clientOrderBean.getOrderDetail().get(i).getId();
                orderbean2.name = BaseUtility.isNull(clientOrderBean.getOrderDetail().get(i).getTmInfo()) ? "" : clientOrderBean.getOrderDetail().get(i).getTmInfo().getDomainname();
                orderbean2.orderstate = clientOrderBean.getOrderDetail().get(i).getStatusName();
                orderbean2.price = "￥" + clientOrderBean.getOrderDetail().get(i).getTotalPrice();
                if (BaseUtility.isNull(clientOrderBean.getOrderDetail().get(i).getTmInfo())) {
                    orderbean2.type = "";
                } else {
                    orderbean2.type=clientOrderBean.getOrderDetail().get(i).getTmInfo().getName();
                }
                orderDetailBeen.add(orderbean2);
            } else {
                OrderDetailBean orderbean2 = new OrderDetailBean();
                orderbean2.state = 2;
                if (clientOrderBean.getStatusName().equals("已取消")) {
                    orderbean2.rightimage = 0;
                } else {
                    orderbean2.rightimage = 1;
                }
                orderbean2.id = clientOrderBean.getOrderDetail().get(i).getId();
                orderbean2.orderstate = clientOrderBean.getOrderDetail().get(i).getStatusName();
                orderbean2.price = "￥" + clientOrderBean.getOrderDetail().get(i).getTotalPrice();
                if (BaseUtility.isNull(clientOrderBean.getOrderDetail().get(i).getTmInfo())) {
                    orderbean2.type = "";
                    orderbean2.name = "";
                } else {
                    orderbean2.name = clientOrderBean.getOrderDetail().get(i).getTmInfo().getName();
                    orderbean2.type = clientOrderBean.getOrderDetail().get(i).getBusinessName()+ (BaseUtility.isNull(clientOrderBean.getOrderDetail().get(i).getTmInfo().getClassX())
                            ? "" : " 类别：" + clientOrderBean.getOrderDetail().get(i).getTmInfo().getClassX());
                }
                orderDetailBeen.add(orderbean2);
            }
            if (i < clientOrderBean.getOrderDetail().size() - 1) {
                OrderDetailBean orderbean5 = new OrderDetailBean();
                orderbean5.state = 5;
                orderDetailBeen.add(orderbean5);
            } else {
                orderbean6 = new OrderDetailBean();
                orderbean6.state = 6;
                orderDetailBeen.add(orderbean6);
            }
        }
        // Finance group: payment status, amount payable and amount paid, with the two amounts
        // shown as text behind a yen sign.
        orderbean1 = new OrderDetailBean();
        orderbean1.state = 1;
        orderbean1.name = "财务信息";
        orderDetailBeen.add(orderbean1);

        orderbean6 = new OrderDetailBean();
        orderbean6.state = 6;
        orderDetailBeen.add(orderbean6);

        OrderDetailBean info1 = new OrderDetailBean();
        info1.state = 3;
        info1.name = clientOrderBean.getPayStatusName();
        info1.itemname = "付款状态";
        orderDetailBeen.add(info1);

        OrderDetailBean line = new OrderDetailBean();
        line.state = 5;
        orderDetailBeen.add(line);

        info1 = new OrderDetailBean();
        info1.state = 3;
        info1.name = "￥" + clientOrderBean.getPayable();
        info1.itemname = "订单金额";
        orderDetailBeen.add(info1);

        line = new OrderDetailBean();
        line.state = 5;
        orderDetailBeen.add(line);

        info1 = new OrderDetailBean();
        info1.state = 3;
        info1.name = "￥" + clientOrderBean.getPayed();
        info1.itemname = "已付金额";
        orderDetailBeen.add(info1);

        orderbean6 = new OrderDetailBean();
        orderbean6.state = 6;
        orderDetailBeen.add(orderbean6);


        // The contact and applicant group appears only when ordertype is not "2". Both rows get
        // rightimage 1, and the click handler opens them by matching their itemname.
        if (!ordertype.equals("2")) {
            OrderDetailBean orderbean7 = new OrderDetailBean();
            orderbean7.state = 1;
            orderbean7.name = "联系人和申请人";
            orderDetailBeen.add(orderbean7);

            orderbean6 = new OrderDetailBean();
            orderbean6.state = 6;
            orderDetailBeen.add(orderbean6);

            OrderDetailBean info7 = new OrderDetailBean();
            info7.state = 3;
            info7.name = clientOrderBean.getContactName();
            info7.rightimage = 1;
            info7.itemname = "联系人";
            orderDetailBeen.add(info7);

            line = new OrderDetailBean();
            line.state = 5;
            orderDetailBeen.add(line);

            info7 = new OrderDetailBean();
            info7.state = 3;
            info7.rightimage = 1;
            info7.name = clientOrderBean.getProposerName();
            info7.itemname = "申请人";
            orderDetailBeen.add(info7);

            orderbean6 = new OrderDetailBean();
            orderbean6.state = 6;
            orderDetailBeen.add(orderbean6);
        }
        // The contract group appears only when the order has at least one attachment. Each
        // attachment's icon and type come from AdjunctUtils.getDoctype applied to its name. The
        // last attachment passes 1 as the final argument and all others pass 0.
        if (!BaseUtility.isNull(clientOrderBean.getAtt()) && clientOrderBean.getAtt().size() > 0) {
            OrderDetailBean orderbean3 = new OrderDetailBean();
            orderbean3.state = 1;
            orderbean3.name = "合同信息";
            orderDetailBeen.add(orderbean3);

            orderbean6 = new OrderDetailBean();
            orderbean6.state = 6;
            orderDetailBeen.add(orderbean6);

            for (int i = 0; i < clientOrderBean.getAtt().size(); i++) {
                Map<String, Integer> doctype = AdjunctUtils.getDoctype(clientOrderBean.getAtt().get(i).getName());
                int image = doctype.get("img");
                int type = doctype.get("type");
                if (i == clientOrderBean.getAtt().size() - 1) {
                    orderDetailBeen.add(OrderDetailBean.getElevenItem("",
                            "" + clientOrderBean.getAtt().get(i).getUrl(), "" + type, clientOrderBean.getAtt().get(i).getName(), clientOrderBean.getAtt().get(i), image, 1));
                } else {
                    orderDetailBeen.add(OrderDetailBean.getElevenItem("",
                            "" + clientOrderBean.getAtt().get(i).getUrl(), "" + type, clientOrderBean.getAtt().get(i).getName(), clientOrderBean.getAtt().get(i), image, 0));
                }
            }
        }
        // Other-info group: order number and creation time.
        orderbean1 = new OrderDetailBean();
        orderbean1.state = 1;
        orderbean1.name = "其他信息";
        orderDetailBeen.add(orderbean1);

        orderbean6 = new OrderDetailBean();
        orderbean6.state = 6;
        orderDetailBeen.add(orderbean6);

        info1 = new OrderDetailBean();
        info1.state = 3;
        info1.name = clientOrderBean.getOrderNo();
        info1.itemname = "订单编号";
        orderDetailBeen.add(info1);

        line = new OrderDetailBean();
        line.state = 5;
        orderDetailBeen.add(line);

        info1 = new OrderDetailBean();
        info1.state = 3;
        try {
            // Server times are in seconds and are multiplied by 1000 for millToTime, so "120"
            // becomes 120000 ms. A value that does not parse leaves the row's name unset, but the
            // row is still added.
            info1.name = BaseUtility.millToTime(Long.parseLong(clientOrderBean.getCreated()) * 1000, "");
        } catch (Exception e) {
        }
        info1.itemname = "下单时间";
        orderDetailBeen.add(info1);

        // When payedTime is "0", the group just closes with a state-6 row. Otherwise a line and
        // the payment-time row follow. For orderStatus "8", that row is built but not added, and
        // the group stays open for the cancel rows below.
        if (clientOrderBean.getPayedTime().equals("0")) {
            info1 = new OrderDetailBean();
            info1.state = 6;
            orderDetailBeen.add(info1);
        } else {
            info1 = new OrderDetailBean();
            info1.state = 5;
            orderDetailBeen.add(info1);

            info1 = new OrderDetailBean();
            info1.state = 3;
            try {
                info1.name = BaseUtility.millToTime(Long.parseLong(clientOrderBean.getPayedTime()) * 1000, "");
            } catch (Exception e) {
            }
            if (!clientOrderBean.getOrderStatus().equals("8")) {
                info1.itemname = "最后付款时间";
                orderDetailBeen.add(info1);

                info1 = new OrderDetailBean();
                info1.state = 6;
                orderDetailBeen.add(info1);
            }

        }

        // For orderStatus "8", three rows come from cancelInfo: time, who cancelled and reason.
        // Each read is wrapped on its own, so a failure leaves only that row's value unset.
        if (clientOrderBean.getOrderStatus().equals("8")) {
            info1 = new OrderDetailBean();
            info1.state = 3;
            try {
                info1.name = BaseUtility.millToTime(Long.parseLong(clientOrderBean.getCancelInfo().getString("cancelTime")) * 1000, "");
            } catch (Exception e) {
            }
            info1.itemname = "取消订单时间";
            orderDetailBeen.add(info1);
            line = new OrderDetailBean();
            line.state = 5;
            orderDetailBeen.add(line);

            info1 = new OrderDetailBean();
            info1.state = 3;
            try {
                info1.name = clientOrderBean.getCancelInfo().getString("name");
            } catch (Exception e) {
            }
            info1.itemname = "取消人";
            orderDetailBeen.add(info1);
            line = new OrderDetailBean();
            line.state = 5;
            orderDetailBeen.add(line);

            info1 = new OrderDetailBean();
            info1.state = 3;
            try {
                info1.name = clientOrderBean.getCancelInfo().getString("reason");
            } catch (Exception e) {
            }
            info1.itemname = "取消原因";
            orderDetailBeen.add(info1);


            info1 = new OrderDetailBean();
            info1.state = 6;
            orderDetailBeen.add(info1);


        }

        // The comment group shows only when a comment exists and commentStatus is "1". That is the
        // same value that stops initList from offering the evaluate button.
        if (!BaseUtility.isNull(clientOrderBean.getComment()) && clientOrderBean.getCommentStatus().equals("1")) {
            OrderDetailBean orderdetailbeancomment = new OrderDetailBean();
            orderdetailbeancomment.state = 1;
            orderdetailbeancomment.name = "我的评价";
            orderDetailBeen.add(orderdetailbeancomment);

            OrderDetailBean orderdetailbeancomment1 = new OrderDetailBean();
            orderdetailbeancomment1.state = 8;
            orderdetailbeancomment1.comment = clientOrderBean.getComment();
            orderDetailBeen.add(orderdetailbeancomment1);
        }
        // A new adapter and a new click listener are created on every load, replacing the previous
        // ones.
        userOrderDetialAdapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(userOrderDetialAdapter);
        userOrderDetialAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener<OrderDetailBean>() {
            @Override
            public void onItemClick(View view, int position, OrderDetailBean o) {
                // Row taps are routed by state and itemname: order items, contact, applicant and
                // attachments. Any other row does nothing. An item row opens its detail only when
                // the item's own status is not cancelled.
                if (o.state == 2) {// 具体委托事项
                    if (!o.orderstate.equals("已取消")) {
                        Intent intent = new Intent(UserOrderDeitalActivity.this, UserCommitmentDetailActivity.class);
                        intent.putExtra("tmid", o.id);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("ordertype", clientOrderBean.getOrderType());
                        intent.putExtra("orderstate", o.orderstate);
                        startActivity(intent);
                    }
                } else if (!BaseUtility.isNull(o.itemname) && o.itemname.equals("联系人")) {
                    DataStatisticsUtils.getInstance(UserOrderDeitalActivity.this).clickActivity("5003005", ordertype);//数据统计：点击我的订单-其他
                    Intent intent = new Intent(UserOrderDeitalActivity.this, UserContactDetialActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (!BaseUtility.isNull(o.itemname) && o.itemname.equals("申请人")) {
                    DataStatisticsUtils.getInstance(UserOrderDeitalActivity.this).clickActivity("5003005", ordertype);//数据统计：点击我的订单-其他
                    Intent intent = new Intent(UserOrderDeitalActivity.this, UserProposerDetailActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                } else if (o.state == 11) {// 合同文档
                    DataStatisticsUtils.getInstance(UserOrderDeitalActivity.this).clickActivity("5003006", ordertype);//数据统计：点击我的订单-合同
                    // An attachment without a URL is opened by DocPreviewActivity from its order
                    // id, name, type and docType. One with a URL is classified again from the URL
                    // rather than from its name.
                    if (BaseUtility.isNull(o.attBean.getUrl())) {
                        Intent intent = new Intent(UserOrderDeitalActivity.this, DocPreviewActivity.class);
                        intent.putExtra("orderid", o.attBean.getOrderId());
                        intent.putExtra("name", o.attBean.getName());
                        intent.putExtra("type", o.attBean.getType());
                        intent.putExtra("doctype", o.attBean.getDocType());
                        startActivity(intent);
                    } else {
                        // 类型2用附件预览打开，其余按图片弹窗显示
                        int doctype = AdjunctUtils.getDoctype(o.attBean.getUrl()).get("type");
                        if (doctype == 2) {
                            Intent intent = new Intent(UserOrderDeitalActivity.this, AdjunctPreviewActivity.class);
                            intent.putExtra("url", o.attBean.getUrl());
                            intent.putExtra("name", o.attBean.getName());
                            startActivity(intent);
                        } else {
                            ShowImageWindow.showPopup(UserOrderDeitalActivity.this, o.attBean.getUrl());
                        }
                    }
                }
            }
        });


    }

    /**
     * @Note 订单详情
     */
    private void appGetDetail() {
        // Fetches the order by orderid. The loading indicator started by the caller is hidden in
        // onNext, and a failed request goes to noNet.
        HttpProxy.getInstance(this).getOrderDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                hide();
                // Code 1 marks success. Otherwise the server message is shown, and the rows from
                // the previous load stay on screen.
                if (requestData.getCode() == 1) {
                    // Every "class" key in the payload is renamed to classX, so it
                    // binds to the bean's classX property. The order type is then
                    // taken from the server, so the contact section and the statistics calls use
                    // that value.
                    clientOrderBean = JSON.parseObject(requestData.getData().replaceAll("\"class\"(\\s*):", "\"classX\"$1:"), ClientOrderBean.class);
                    ordertype = clientOrderBean.getOrderType();
                    initList();
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
        bindEvent(0);
    }

    /**
     * 确认操作
     */
    private void confirmOrderDialog() {
        // Shows a confirm dialog at four fifths of the screen width; for example, a 1080 px wide
        // display gives 864 px. The width is written into the window attributes after show().
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_confirm_order, null);
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = width * 4 / 5;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(layout);
        layout.findViewById(R.id.quxiao).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        // Confirm closes the dialog, shows loading and calls sureOrder. The other button, a tap
        // outside or back only close it.
        layout.findViewById(R.id.queding).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        loading("确定中");
                        sureOrder();
                    }
                });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * 取消订单操作
     */
    private void cancelOrderDialog() {
        // Uses the same sizing as confirmOrderDialog. The fou button only closes the dialog; the
        // shi button closes it, shows loading and calls cancelOrder.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_cancel_order, null);
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = width * 4 / 5;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(layout);
        layout.findViewById(R.id.fou).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        layout.findViewById(R.id.shi).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        loading("取消中");
                        cancelOrder();
                    }
                });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * @Note 取消订单
     */
    private void cancelOrder() {
        // Sends the order id with an empty reason string. On success it shows a toast and calls
        // appGetDetail so initList rebuilds rows and buttons from the new state.
        HttpProxy.getInstance(this).cancelOrder(orderid, "", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                if (requestData.getCode() == 1) {
                    showToast("取消订单成功");
                    appGetDetail();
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
    }

    /**
     * @Note 确定订单
     */
    private void sureOrder() {
        // On success it shows a toast and calls appGetDetail, so initList rebuilds the rows and
        // buttons for the new state. On failure the server message is shown.
        HttpProxy.getInstance(this).sureOrder(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                if (requestData.getCode() == 1) {
                    showToast("确定成功");
                    appGetDetail();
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
    }

    /**
     * @Note 评价
     */
    private void addcomment(Map<String, String> map) {
        // Posts the rating and text taken from onActivityResult's map, then reloads the detail on
        // success.
        HttpProxy.getInstance(this).addcomment(orderid, map.get("startNum"), map.get("content"), new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                if (requestData.getCode() == 1) {
                    showToast("评论成功");
                    appGetDetail();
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
    }

    /**
     * @Note 下载
     */
    private void xiazai(String orderid, String type, String doctype) {
        // The response is only written to the log; errors go to noNet.
        HttpProxy.getInstance(this).download(orderid, type, doctype, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
            }

            @Override
            public void onError(Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
