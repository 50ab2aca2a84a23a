/*
 * Shows one order's details as a vertical list of typed rows, with a bottom bar of action buttons;
 * both are rebuilt from the server's answer. initData reads the order id and order type from the
 * intent and sets up the list. Every onResume shows a loading state and calls appGetDetail, whose
 * success handler parses the JSON into clientOrderBean, takes the order type from it and calls
 * initList. initList picks the visible buttons and their labels from the status name, then
 * rebuilds orderDetailBeen section by section and hands it to a new adapter; row clicks open
 * detail, preview or image screens. onlick acts on the button label, and a successful confirm or
 * comment request reloads the details.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 专利订单详情
 */
public class UserPatentOrderDeitalActivity extends BaseSlideActivity {
    @Bind(R.id.view_lin)
    View view_lin;
    /**
     * initList shows or hides this container, and btn_one, btn_two and space inside it, for each
     * order state.
     */
    @Bind(R.id.order_bottom)
    LinearLayout lin1;
    @Bind(R.id.btn_one)
    TextView btn_one;
    @Bind(R.id.btn_two)
    TextView btn_two;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.order_state)
    TextView order_state;
    @Bind(R.id.space1)
    Space space;
    @Bind(R.id.top_title)
    TextView top_title;
    /**
     * initList replaces this with a new adapter on every load.
     */
    private UserOrderDetialAdapter userOrderDetialAdapter;
    /**
     * initList rebuilds this list from scratch, so each reload replaces the rows instead of
     * appending to them.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    /**
     * Stays null until the first successful detail response. Every step of initList reads it, and
     * so does the pay branch of onlick.
     */
    private ClientOrderBean clientOrderBean;
    private String orderid;
    /**
     * Starts as "2". The intent may override it, and each successful response replaces it with the
     * order's own type before initList runs. Any value other than "2" adds the applicant and
     * contacts section.
     */
    private String ordertype="2";

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_order_detial;
    }
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("订单详情");
        // This order id is sent with every server request and passed to each screen opened from
        // here.
        orderid = getIntent().getStringExtra("orderid");
        // When BaseUtility.isNull reports the extra as absent, the default "2" is kept.
        if(BaseUtility.isNull(getIntent().getStringExtra("ordertype"))){
            ordertype="2";
        }else{
            ordertype = getIntent().getStringExtra("ordertype");
        }
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        // Scrolling is switched off on the layout manager and the list cannot take focus; rows are
        // laid out in one vertical column.
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        listview.setLayoutManager(mLayoutManager);//这里用线性显示 类似于listview
        listview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        // Reloads the order every time the screen comes back to the front, so changes made in the
        // cancel, pay or comment screens appear here. The loading indicator is hidden in the
        // response handler.
        super.onResume();
        loading("加载中");
        appGetDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the comment screen started from btn_one. On RESULT_OK, data and
        // its extras must be present and hold startNum and content, which go to addcomment; a
        // successful comment reloads the details.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Map<String, String> s = new HashMap<>();
            s.put("startNum", data.getExtras().getString("startNum"));
            s.put("content", data.getExtras().getString("content"));
            loading("评论中");
            addcomment(s);
        }
    }

    @OnClick({R.id.topback, R.id.btn_two, R.id.btn_one})
    public void onlick(View view) {
        // For the two action buttons, the action depends on the button's current text. It must
        // match the exact label that initList set, inner spaces included, because trim removes
        // only leading and trailing whitespace. If a label in initList changes without the
        // matching change here, that button does nothing.
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.btn_two:
                // initList sets this label only for the 待确认 and 待审核 states. The request itself is
                // sent only after the dialog is confirmed.
                if(btn_two.getText().toString().trim().equals("确认订单")){
                    confirmOrderDialog();
                }
                break;
            case R.id.btn_one:
                if(btn_one.getText().toString().trim().equals("取消订单")){
                    // Cancelling is done in a separate screen; the onResume reload picks up the
                    // new state when the user returns.
                    Intent intent = new Intent(this, UserOrderCancelActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                }else if(btn_one.getText().toString().trim().equals("付   款")){
                    Intent intent = new Intent(this, UserExpertPayActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("paytype","2");
                    // The amount still due is payable minus paid, formatted with two decimals.
                    // Example: payable "120.5" and payed "20" give 100.5, sent as "100.50". Both
                    // strings must parse as floats, or Float.parseFloat throws
                    // NumberFormatException.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    intent.putExtra("price", df.format(Float.parseFloat(clientOrderBean.getPayable())- Float.parseFloat(clientOrderBean.getPayed())));
                    startActivity(intent);
                }else if(btn_one.getText().toString().trim().equals("评  价")){
                    Intent intent = new Intent(this, OrderCommentActivity.class);
                    // Started for a result so that onActivityResult can send the rating and text
                    // under request code 1.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * Builds the screen in two stages. It first sets the bottom bar from the status name, then
     * appends sections of typed rows in a fixed order: entrusted items, finance, contacts,
     * contracts, other info, cancel details and the user's comment. Several sections are skipped
     * when getOrderStatus is "8".
     */
    private void initList() {
        orderDetailBeen = new ArrayList<>();
        // The bar starts out visible; the cases below hide it where no action applies.
        lin1.setVisibility(View.VISIBLE);
        order_state.setText(clientOrderBean.getStatusName());
        // The status text and view_lin get the same colour, which OrderTypeUtils looks up from the
        // status name.
        order_state.setTextColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(clientOrderBean.getStatusName())));
        view_lin.setBackgroundColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(clientOrderBean.getStatusName())));
        // Switching on a String needs a non-null status name. Case "8" compares the status name
        // here, while the sections below test getOrderStatus for "8".
        switch (clientOrderBean.getStatusName()){
            case "8":
                lin1.setVisibility(View.GONE);
                break;
            case "已取消":
                lin1.setVisibility(View.GONE);
                break;
            // Only the confirm button ends up visible. btn_one is given the cancel look but
            // hidden, and so is space.
            case "待确认":
                btn_one.setText("取消订单");
                btn_one.setTextColor(getResources().getColor(R.color.app_title_main));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank6);
                btn_two.setText("确认订单");
                btn_two.setVisibility(View.VISIBLE);
                btn_one.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                btn_two.setTextColor(getResources().getColor(R.color.app_main_color));
                btn_two.setBackgroundResource(R.drawable.item_inform_biank2);
                break;
            // Same layout as 待确认: only the confirm button is visible.
            case "待审核":
                btn_one.setText("取消订单");
                btn_one.setTextColor(getResources().getColor(R.color.app_title_main));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank6);
                btn_two.setText("确认订单");
                btn_two.setVisibility(View.VISIBLE);
                btn_one.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                btn_two.setTextColor(getResources().getColor(R.color.app_main_color));
                btn_two.setBackgroundResource(R.drawable.item_inform_biank2);
                break;
            case "上报准备中":
                int wanshan=0;//完善资料
                int zhuanxie=0;//撰写准备中
                if(!BaseUtility.isNull(clientOrderBean.getOrderDetail())){
                // Counts the items awaiting materials or review. Example: three items, two 待完善资料
                // and one 撰写准备中, give wanshan 2 against a size of 3, so the bar is hidden and the
                // break leaves the switch, skipping the rest of this case.
                for(int j=0;j<clientOrderBean.getOrderDetail().size();j++) {
                    if(clientOrderBean.getOrderDetail().get(j).getStatusName().equals("撰写准备中")){
                        zhuanxie++;
                    }else if(clientOrderBean.getOrderDetail().get(j).getStatusName().equals("待完善资料") || clientOrderBean.getOrderDetail().get(j).getStatusName().equals("待审核")){
                        wanshan++;
                    }
                }
                    // the cancel button is only offered when every item still awaits materials or review
                    if(wanshan!=clientOrderBean.getOrderDetail().size()){
                        lin1.setVisibility(View.GONE);
                        break;
                    }
                }
                btn_two.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                // This case offers only a cancel button, which fills the bar on its own.
                btn_one.setText("取消订单");
                btn_one.setTextColor(getResources().getColor(R.color.app_title_main));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank6);
                btn_one.setTag(2);
                btn_one.setVisibility(View.VISIBLE);
                // A second pass hides the bar if any item is 待确认 or 待审核. So when an item list
                // exists, cancel stays visible only if every item is 待完善资料; when there is no item
                // list, cancel stays visible.
                if(!BaseUtility.isNull(clientOrderBean.getOrderDetail())){
                    for (int i = 0; i < clientOrderBean.getOrderDetail().size(); i++) {
                        if(clientOrderBean.getOrderDetail().get(i).getStatusName().equals("待确认") || clientOrderBean.getOrderDetail().get(i).getStatusName().equals("待审核")){
                            lin1.setVisibility(View.GONE);
                            break;
                        }
                    }
                }
                break;
            case "待付款":
                btn_two.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
                // The label must match the one onlick tests, including its three inner spaces.
                btn_one.setText("付   款");
                btn_one.setVisibility(View.VISIBLE);
                btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                btn_one.setBackgroundResource(R.drawable.item_inform_biank2);
                btn_one.setTag(1);
                // The bar is shown again here in case it was hidden, which keeps the pay button on
                // screen.
                lin1.setVisibility(View.VISIBLE);
                break;
            case "完成上报":
                // getPayStatusName must be non-null here. A commentStatus of "1", the same value
                // that adds the 我的评价 section below, removes the comment entry.
                if(clientOrderBean.getPayStatusName().equals("待付款")){
                    btn_two.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                    btn_one.setText("付   款");
                    btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                    btn_one.setBackgroundResource(R.drawable.item_inform_biank2);
                    btn_one.setTag(1);
                    btn_one.setVisibility(View.VISIBLE);
                }else if(clientOrderBean.getPayStatusName().equals("已付款")){
                    if(!clientOrderBean.getCommentStatus().equals("1")){
                        btn_two.setVisibility(View.GONE);
                        space.setVisibility(View.GONE);
                        btn_one.setText("评  价");
                        btn_one.setTextColor(getResources().getColor(R.color.app_main_color));
                        btn_one.setBackgroundResource(R.drawable.item_inform_biank2);
                        btn_one.setVisibility(View.VISIBLE);
                    }else{
                        //无评价入口
                        lin1.setVisibility(View.GONE);
                    }
                }else{
                    //无评价入口
                    lin1.setVisibility(View.GONE);
                }
                break;
            default:
                // Any status name not listed above hides the bar.
                lin1.setVisibility(View.GONE);
                break;
        }


        // state: 1 section title, 2 entrusted item, 3 label/value row, 5 and 6 separators
        if(!BaseUtility.isNull(clientOrderBean.getOrderDetail()) && !clientOrderBean.getOrderStatus().equals("8")) {
            OrderDetailBean  bean = new OrderDetailBean();
            bean.state = 1;
            bean.name = "委托事项";
            orderDetailBeen.add(bean);

            bean = new OrderDetailBean();
            bean.state = 6;
            orderDetailBeen.add(bean);
            for (int i = 0; i < clientOrderBean.getOrderDetail().size(); i++) {
                // This runs after the switch. Any item awaiting confirmation or review hides
                // btn_one and space, even where the switch had shown pay or comment.
                if(clientOrderBean.getOrderDetail().get(i).getStatusName().equals("待确认") || clientOrderBean.getOrderDetail().get(i).getStatusName().equals("待审核")){
                    btn_one.setVisibility(View.GONE);
                    space.setVisibility(View.GONE);
                }

                // For order type "2", the row shows the item info's domain name over its name.
                // Other types show the item info's name over the business name, plus the class
                // when one is present.
                if(clientOrderBean.getOrderType().equals("2")){
                    bean = new OrderDetailBean();
                    bean.state = 2;
                    // rightimage is 0 for every item row of a cancelled order. The click handler
                    // separately checks each item's own status before opening it.
                    if(clientOrderBean.getStatusName().equals("已取消")){
                        bean.rightimage = 0;
                    }else {
                        bean.rightimage = 1;
                    }
                    bean.id = clientOrderBean.getOrderDetail().get(i).getId();
                    bean.orderstate = clientOrderBean.getOrderDetail().get(i).getStatusName();
                    // The price is shown with a ￥ prefix in front of the item's total price.
                    bean.price = "￥" + clientOrderBean.getOrderDetail().get(i).getTotalPrice();
                    if (BaseUtility.isNull(clientOrderBean.getOrderDetail().get(i).getTmInfo())) {
                        bean.type = "";
                        bean.name = "";
                    } else {
                        bean.name = clientOrderBean.getOrderDetail().get(i).getTmInfo().getDomainname();
                        bean.type = clientOrderBean.getOrderDetail().get(i).getTmInfo().getName();
                    }
                    orderDetailBeen.add(bean);
                }else {
                    bean = new OrderDetailBean();
                    bean.state = 2;
                    if(clientOrderBean.getStatusName().equals("已取消")){
                        bean.rightimage = 0;
                    }else {
                        bean.rightimage = 1;
                    }
                    bean.id = clientOrderBean.getOrderDetail().get(i).getId();
                    bean.orderstate = clientOrderBean.getOrderDetail().get(i).getStatusName();
                    bean.price = "￥" + clientOrderBean.getOrderDetail().get(i).getTotalPrice();
                    if (BaseUtility.isNull(clientOrderBean.getOrderDetail().get(i).getTmInfo())) {
                        bean.type = "";
                        bean.name = "";
                    } else {
                        bean.name = clientOrderBean.getOrderDetail().get(i).getTmInfo().getName();
                        // Example: business name "X" with class "9" gives "X 类别：9"; with an empty
                        // class it gives just "X".
                        bean.type = clientOrderBean.getOrderDetail().get(i).getBusinessName()+(BaseUtility.isNull(clientOrderBean.getOrderDetail().get(i).getTmInfo().getClassX())==true?"":" 类别："+clientOrderBean.getOrderDetail().get(i).getTmInfo().getClassX());
                    }
                    orderDetailBeen.add(bean);
                }
                // Rows between items get a state 5 separator and the last item gets state 6.
                // Example: three items give item, 5, item, 5, item, 6.
                if(i<clientOrderBean.getOrderDetail().size()-1){
                    bean = new OrderDetailBean();
                    bean.state=5;
                    orderDetailBeen.add(bean);
                }else {
                    bean = new OrderDetailBean();
                    bean.state=6;
                    orderDetailBeen.add(bean);
                }
            }
        }

        // Finance rows: payment status, amount payable and amount paid, with separators between
        // them.
        if(!clientOrderBean.getOrderStatus().equals("8")){
            OrderDetailBean bean = new OrderDetailBean();
            bean.state=1;
            bean.name="财务信息";
            orderDetailBeen.add(bean);

            bean=new OrderDetailBean();
            bean.state=6;
            orderDetailBeen.add(bean);

            bean=new OrderDetailBean();
            bean.state=3;
            bean.name=clientOrderBean.getPayStatusName();
            bean.itemname = "付款状态";
            orderDetailBeen.add(bean);

            bean=new OrderDetailBean();
            bean.state=5;
            orderDetailBeen.add(bean);

            bean=new OrderDetailBean();
            bean.state=3;
            // The amounts are shown exactly as the server sent them, with only a ￥ prefix added.
            bean.name="￥"+clientOrderBean.getPayable();
            bean.itemname = "订单金额";
            orderDetailBeen.add(bean);

            bean=new OrderDetailBean();
            bean.state=5;
            orderDetailBeen.add(bean);

            bean=new OrderDetailBean();
            bean.state=3;
            bean.name="￥"+clientOrderBean.getPayed();
            bean.itemname = "已付金额";
            orderDetailBeen.add(bean);

            bean=new OrderDetailBean();
            bean.state=6;
            orderDetailBeen.add(bean);
        }

        // Shown only for order types other than "2". The inner status check repeats the outer one,
        // so only getProposerName decides which branch runs.
        if(!ordertype.equals("2") && !clientOrderBean.getOrderStatus().equals("8")) {
            if (!BaseUtility.isNull(clientOrderBean.getProposerName()) && !clientOrderBean.getOrderStatus().equals("8")) {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 1;
                bean.name = "联系人和申请人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 3;
                bean.name = clientOrderBean.getProposerName();
                // rightimage 1 is set only on rows that have a real value. The click handler opens
                // detail screens only for rows with rightimage 1, so "-" rows do nothing when
                // tapped.
                bean.rightimage = 1;
                bean.itemname = "申请人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            } else {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 1;
                bean.name = "联系人和申请人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 3;
                bean.name = "-";
                bean.itemname = "申请人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            }

            // A name made only of spaces counts as missing. Inventor names are split on single
            // spaces.
            if (!BaseUtility.isNull(clientOrderBean.getInventorName()) && !clientOrderBean.getInventorName().replaceAll(" ", "").equals("")) {
                String[] invenlist = clientOrderBean.getInventorName().split(" ");

                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.rightimage = 1;
                // One name is shown as given; several are shown as the first name plus a count.
                // Example: "A B C" gives "A等3人".
                if (invenlist != null && invenlist.length > 0) {
                    if (invenlist.length == 1) {
                        bean.name = clientOrderBean.getInventorName();
                    } else {
                        bean.name = invenlist[0] + "等" + invenlist.length + "人";
                    }
                }
                // The 发明人待定 placeholder gets rightimage 0, so tapping it opens nothing.
                if (clientOrderBean.getInventorName().equals("发明人待定")) {
                    bean.rightimage = 0;
                }
                bean.itemname = "发明人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            } else {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.name = "-";
                bean.itemname = "发明人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            }
            if (!BaseUtility.isNull(clientOrderBean.getOperatorName())) {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.rightimage = 1;
                bean.name = clientOrderBean.getOperatorName();
                bean.itemname = "经办人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            } else {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.name = "-";
                bean.itemname = "经办人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            }
            if (!BaseUtility.isNull(clientOrderBean.getContactName())) {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.rightimage = 1;
                bean.name = clientOrderBean.getContactName();
                bean.itemname = "技术联系人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            } else {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.name = "-";
                bean.itemname = "技术联系人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 5;
                orderDetailBeen.add(bean);
            }
            // The bailor row closes the contacts section with a state 6 row instead of a
            // separator.
            if(!BaseUtility.isNull(clientOrderBean.getBailorName())) {
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.rightimage =1;
                bean.name = clientOrderBean.getBailorName();
                bean.itemname = "委托人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);
            }else{
                OrderDetailBean bean = new OrderDetailBean();
                bean.state = 3;
                bean.name = "-";
                bean.itemname = "委托人";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);
            }
        }
        // Skipped when there are no attachments or the order status is "8".
        if(!BaseUtility.isNull(clientOrderBean.getAtt()) && clientOrderBean.getAtt().size()>0 && !clientOrderBean.getOrderStatus().equals("8")) {
            OrderDetailBean bean = new OrderDetailBean();
            bean.state = 1;
            bean.name = "合同信息";
            orderDetailBeen.add(bean);

            bean = new OrderDetailBean();
            bean.state = 6;
            orderDetailBeen.add(bean);

            for(int i=0;i<clientOrderBean.getAtt().size();i++){
                // AdjunctUtils classifies each attachment from its URL joined with its name. The
                // map must contain both the img and type keys, because unboxing a missing key
                // throws.
                Map<String,Integer> map = AdjunctUtils.getDoctype(clientOrderBean.getAtt().get(i).getUrl()+clientOrderBean.getAtt().get(i).getName());
                int image = map.get("img");
                int type = map.get("type");
                 // The final argument is 1 for the last attachment and 0 for the others.
                 if(i==clientOrderBean.getAtt().size()-1){
                     orderDetailBeen.add(OrderDetailBean.getElevenItem("",
                         ""+clientOrderBean.getAtt().get(i).getUrl(), ""+type, clientOrderBean.getAtt().get(i).getName(),clientOrderBean.getAtt().get(i),image,1));
                }else{
                     orderDetailBeen.add(OrderDetailBean.getElevenItem("",
                         ""+clientOrderBean.getAtt().get(i).getUrl(), ""+type, clientOrderBean.getAtt().get(i).getName(),clientOrderBean.getAtt().get(i),image,0));
                }
            }
        }
        // This section is added for every order, including those with status "8".
        OrderDetailBean bean = new OrderDetailBean();
        bean.state = 1;
        bean.name = "其他信息";
        orderDetailBeen.add(bean);

        bean = new OrderDetailBean();
        bean.state = 6;
        orderDetailBeen.add(bean);

            bean = new OrderDetailBean();
            bean.state = 3;
            bean.name = clientOrderBean.getOrderNo();
            bean.itemname = "订单编号";
            orderDetailBeen.add(bean);

            bean = new OrderDetailBean();
            bean.state = 5;
            orderDetailBeen.add(bean);

            bean = new OrderDetailBean();
            bean.state = 3;
            try {
                // created holds seconds and is multiplied by 1000 to get milliseconds. Example:
                // "1500000000" becomes 1500000000000. If parsing fails, name stays unset but the
                // row is still added.
                bean.name = BaseUtility.millToTime(Long.parseLong(clientOrderBean.getCreated()) * 1000, "");
            }catch (Exception e){

            }
            bean.itemname = "下单时间";
            orderDetailBeen.add(bean);

        // A payedTime of "0" means there is no payment time, so the section is closed at once.
        // Otherwise a separator is added; for status "8" the payment time row is left out, and the
        // separator is followed by the cancel rows below.
        if(clientOrderBean.getPayedTime().equals("0")){
            bean = new OrderDetailBean();
            bean.state = 6;
            orderDetailBeen.add(bean);
        }else{
            bean = new OrderDetailBean();
            bean.state = 5;
            orderDetailBeen.add(bean);

            bean = new OrderDetailBean();
            bean.state = 3;
            try {
                // Uses the same seconds-to-milliseconds conversion as the order time; a parse
                // failure leaves name unset.
                bean.name = BaseUtility.millToTime(Long.parseLong(clientOrderBean.getPayedTime()) * 1000, "");
            }catch (Exception e){

            }
            if(!clientOrderBean.getOrderStatus().equals("8")) {
                bean.itemname = "最后付款时间";
                orderDetailBeen.add(bean);

                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);
            }
        }
            // For status "8", the rows show who cancelled and why, read from the cancel info under
            // the keys name and reason. Any failure while reading leaves that value unset.
            if(clientOrderBean.getOrderStatus().equals("8")){
                OrderDetailBean ca2 = new OrderDetailBean();
                ca2.state = 3;
                try {
                    ca2.name = clientOrderBean.getCancelInfo().getString("name");
                }catch (Exception e){}
                ca2.itemname = "取消人";
                orderDetailBeen.add(ca2);

                OrderDetailBean line2 = new OrderDetailBean();
                line2.state = 5;
                orderDetailBeen.add(line2);

                OrderDetailBean ca3 = new OrderDetailBean();
                ca3.state = 3;
                try {
                    ca3.name = clientOrderBean.getCancelInfo().getString("reason");
                }catch (Exception e){}
                ca3.itemname = "取消原因";
                orderDetailBeen.add(ca3);

                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);
            }
        // The comment section appears only when a comment exists and commentStatus is "1". A
        // single state 8 row holds the comment object.
        if(!BaseUtility.isNull(clientOrderBean.getComment()) && clientOrderBean.getCommentStatus().equals("1")){
            OrderDetailBean bean001=new OrderDetailBean();
            bean001.state=1;
            bean001.name="我的评价";
            orderDetailBeen.add(bean001);

            OrderDetailBean bean001b = new OrderDetailBean();
            bean001b.state = 8;
            bean001b.comment = clientOrderBean.getComment();
            orderDetailBeen.add(bean001b);
        }

        // A new adapter and click listener are attached on every load, which replaces those from
        // the previous load.
        userOrderDetialAdapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(userOrderDetialAdapter);
        userOrderDetialAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener<OrderDetailBean>() {
            @Override
            public void onItemClick(View v, int position, OrderDetailBean itemData) {
                // Item rows open the item's detail unless that item itself is cancelled. Labelled
                // rows are matched by itemname and open only when rightimage is 1. State 11 rows
                // are attachments.
                if(itemData.state==2){
                    if(!itemData.orderstate.equals("已取消")) {
                        Intent intent = new Intent(UserPatentOrderDeitalActivity.this, UserPatentCommitmentDetailActivity.class);
                        intent.putExtra("tmid", itemData.id);
                        intent.putExtra("orderid", orderid);
                        // Passes the order type from the loaded order, together with the item's id
                        // and its own status.
                        intent.putExtra("ordertype", clientOrderBean.getOrderType());
                        intent.putExtra("orderstate", itemData.orderstate);
                        startActivity(intent);
                    }
                }else if(!BaseUtility.isNull(itemData.itemname) && itemData.itemname.equals("技术联系人")){
                    if (itemData.rightimage == 1) {
                        Intent intent = new Intent(UserPatentOrderDeitalActivity.this, UserProposerDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("name", "技术联系人信息");
                        startActivity(intent);
                    }
                }else if(!BaseUtility.isNull(itemData.itemname) && itemData.itemname.equals("申请人")){
                    if (itemData.rightimage == 1) {
                        Intent intent = new Intent(UserPatentOrderDeitalActivity.this, UserProposerDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("name", "申请人信息");
                        startActivity(intent);
                    }
                }else if(!BaseUtility.isNull(itemData.itemname) && itemData.itemname.equals("委托人")){
                    if (itemData.rightimage == 1) {
                        Intent intent = new Intent(UserPatentOrderDeitalActivity.this, UserBailorDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        startActivity(intent);
                    }
                }else if(!BaseUtility.isNull(itemData.itemname) && itemData.itemname.equals("经办人")){
                    if(itemData.rightimage==1){
                        Intent intent = new Intent(UserPatentOrderDeitalActivity.this, UserOperatorDetailActivity.class);
                        intent.putExtra("orderid",orderid);
                        startActivity(intent);
                    }
                }else if(!BaseUtility.isNull(itemData.itemname) && itemData.itemname.equals("发明人")){
                    if(itemData.rightimage==1){
                        Intent intent = new Intent(UserPatentOrderDeitalActivity.this, UserInventorsDetailActivity.class);
                        intent.putExtra("orderid", orderid);
                        startActivity(intent);
                    }
                }else if(itemData.state==11){
                    // An attachment without a URL is opened through DocPreviewActivity using its
                    // order id, name, type and doc type. One with a URL opens
                    // AdjunctPreviewActivity when classified as type 2, and an image popup
                    // otherwise.
                    if(BaseUtility.isNull(itemData.attBean.getUrl()) ){
                        Intent intent = new Intent(UserPatentOrderDeitalActivity.this, DocPreviewActivity.class);
                        intent.putExtra("orderid", itemData.attBean.getOrderId());
                        intent.putExtra("name", itemData.attBean.getName());
                        intent.putExtra("type", itemData.attBean.getType());
                        intent.putExtra("doctype", itemData.attBean.getDocType());
                        startActivity(intent);
                    }else{
                        int type = AdjunctUtils.getDoctype(itemData.attBean.getUrl()+itemData.attBean.getName()).get("type");
                        if(type==2){
                            Intent intent = new Intent(UserPatentOrderDeitalActivity.this, AdjunctPreviewActivity.class);
                            intent.putExtra("url", itemData.attBean.getUrl());
                            intent.putExtra("name", itemData.attBean.getName());
                            startActivity(intent);
                        }else{
                            ShowImageWindow.showPopup(UserPatentOrderDeitalActivity.this, itemData.attBean.getUrl());
                        }
                    }
                }
            }
        });
    }

    private void appGetDetail() {
        // Requests the details for orderid. A successful answer replaces clientOrderBean and
        // ordertype and rebuilds the whole screen.
        HttpProxy.getInstance(this).getOrderDetail(orderid,new Observer<RequestData>(){
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                // The loading indicator is hidden before the code is checked, so it closes for
                // both success and server error answers.
                hide();
                // Code 1 means success; any other code only shows the server's message, and the
                // screen stays as it was.
                if (requestData.getCode() == 1) {
                    // The "class" key in the raw JSON text is renamed to "classX" before parsing, so
                    // that key fills the classX field read through getClassX(). Only the quoted key
                    // followed by a colon is renamed, not values.
                    clientOrderBean = JSON.parseObject(requestData.getData().replaceAll("\"class\"\\s*:","\"classX\":"), ClientOrderBean.class);
                    // The server's order type replaces the one from the intent before initList
                    // reads it.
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


    private void confirmOrderDialog() {
        // The dialog is shown first, then its width is set to four fifths of the screen and its
        // content is attached. Example: 1080 pixels gives 1080*4/5 = 864; multiplying first keeps
        // the integer result exact here.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(UserPatentOrderDeitalActivity.this).inflate(R.layout.dialog_confirm_order, null);
        Dialog dialog = new Dialog(UserPatentOrderDeitalActivity.this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width*4/5;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(ll);
        ll.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the dialog, tapping outside it or pressing back closes it without
                // sending any request.
                dialog.dismiss();
            }
        });
        ll.findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts, and the loading indicator stays up
                // until sureOrder's response.
                dialog.dismiss();
                loading("确定中");
                sureOrder();
            }
        });


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }


    private void cancelOrderDialog() {
        // Uses the same layout steps as the confirm dialog; its yes button closes the dialog and
        // calls cancelOrder.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(UserPatentOrderDeitalActivity.this).inflate(R.layout.dialog_cancel_order, null);
        Dialog dialog = new Dialog(UserPatentOrderDeitalActivity.this, R.style.CustomDialogStyle);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width*4/5;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setContentView(ll);
        ll.findViewById(R.id.fou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ll.findViewById(R.id.shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                loading("取消中");
                cancelOrder();
            }
        });


        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }



    private void cancelOrder() {
        // Sends an empty string as the second argument. On success it shows a toast and reloads
        // the details, which resets the buttons for the new state.
        HttpProxy.getInstance(UserPatentOrderDeitalActivity.this).cancelOrder(orderid,"",
                new Observer<RequestData>() {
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

    private void sureOrder() {
        // Confirms the order on the server. On success the reload rebuilds the bottom bar from the
        // new status.
        HttpProxy.getInstance(UserPatentOrderDeitalActivity.this).sureOrder(orderid,
                new Observer<RequestData>() {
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


    private void addcomment(Map<String,String> map){
        // Sends the rating and text collected in onActivityResult under the keys startNum and
        // content. On success the reload adds the 我的评价 section once commentStatus becomes "1".
        HttpProxy.getInstance(UserPatentOrderDeitalActivity.this).addcomment(orderid,map.get("startNum"),map.get("content"),
                new Observer<RequestData>() {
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


    private void xiazai(String orderid,String type,String doctype) {
        // Requests the download for the given order id, type and doc type; the response is only
        // logged.
        HttpProxy.getInstance(this).download(orderid,type,doctype,
                new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        Log.v("userlogin",JSON.toJSONString(requestData));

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
