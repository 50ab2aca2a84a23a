/*
 * Shows an order's details as one non-scrolling vertical list. initData sets the title and fills
 * orderDetailBeen through initList. It then gives the list a layout manager and an adapter built
 * over that list. The rows are built in code from OrderDetailBean factory methods, so the list has
 * the same content every time the screen opens.
 */
package com.torsania.client.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.ui.adapter.UserOrderDetialAdapter;

import java.util.ArrayList;

public class UserTrademarkDetailActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.quxiao_order_tv)
    TextView quxiao_order_tv;
    @Bind(R.id.youji_tv)
    TextView youji_tv;
    @Bind(R.id.zancun_tv)
    TextView zancun_tv;
    @Bind(R.id.space3)
    Space space3;
    @Bind(R.id.space2)
    Space space2;
    @Bind(R.id.space1)
    Space space1;
    @Bind(R.id.order_state_tv)
    TextView order_state_tv;
    @Bind(R.id.view_line)
    View view_line;

    /**
     * Rows the adapter renders, in order: section titles, data rows and separator rows. It is
     * filled once by initList before the adapter is created.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    @Override
    public int getLayoutID() {
        return R.layout.activity_user_trademark_detail;
    }

    /**
     * initList runs before setAdapter, so the adapter gets a list that is already filled.
     */
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("订单详情");
        initList();
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(UserTrademarkDetailActivity.this);
        // With its own scrolling turned off, the list relies on the enclosing layout to scroll.
        mLayoutManager.setScrollEnabled(false);
        listview.setLayoutManager(mLayoutManager);
        // Not focusable, so the list cannot take focus and cause the enclosing layout to jump to
        // it.
        listview.setFocusable(false);
        listview.setItemAnimator(new DefaultItemAnimator());
        listview.setAdapter(new UserOrderDetialAdapter(orderDetailBeen));
    }

    /**
     * Only the back button is routed here; its click closes the screen.
     */
    @OnClick({R.id.topback})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
            break;
        }
    }

    /**
     * Builds the rows in this fixed order: an LLine separator before and after each section title
     * and between sections, and an SLine between rows that share a section. For example, the
     * financial section is title, LLine, payment status, SLine, order amount, SLine, paid amount,
     * LLine.
     */
    private void initList() {
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getItemTitle("委托事项"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        // getGWItem takes the item label, a name, a status, a price and an int. Both
        // entrusted-matter rows use the same values.
        orderDetailBeen.add(OrderDetailBean.getGWItem("商标注册   类别：7","忠诚","上报中","¥5000.00",1));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getGWItem("商标注册   类别：7","忠诚","上报中","¥5000.00",1));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getItemTitle("财务信息"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("付款状态","已付款"));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("订单金额","￥2000.00"));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("已付金额","￥2000.00"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getItemTitle("联系人和申请人"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        // Arrow rows also carry the icon drawn at their right edge.
        orderDetailBeen.add(OrderDetailBean.getArrowItem("申请人名义","样例公司甲", R.mipmap.cf_user_case_right));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getArrowItem("申请人","样例公司乙", R.mipmap.cf_user_case_right));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getItemTitle("合同信息"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        // The contract section has separators only and no data rows.
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getItemTitle("其他信息"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("订单编号","1706301622134698"));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("下单时间","2017-08-06 12:25"));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("最后付款时间","2017-08-23 20:56"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
    }
}
