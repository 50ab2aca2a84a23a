/*
 * Shows the inventors attached to an order as a vertical list. initData reads the order id from
 * the launching intent, shows a loading message and requests the inventor details. When the
 * response code is 1, its data is parsed into InventorsBean objects, and initList flattens each
 * inventor into OrderDetailBean rows appended to orderDetailBeen, which then backs the adapter.
 * Tapping an attachment row either opens AdjunctPreviewActivity or shows the file in an image
 * popup, depending on the row's type; a request error goes to noNet.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.torsania.client.R;
import com.torsania.client.base.bean.InventorsBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.AdjunctPreviewActivity;
import com.torsania.client.ui.activity.user.adapter.UserOrderDetialAdapter;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserInventorsDetailActivity extends BaseSlideActivity {


    /**
     * initData dereferences these fields, so binding must already have happened when it runs.
     */
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.top_title)
    TextView top_title;
    @Override
    public int getLayoutID() {
        return R.layout.activity_user_proposer_detail;
    }
    /**
     * Set from the "orderid" intent extra and passed unchanged to the inventors request.
     */
    private String orderid;
    /**
     * Flat row list shared by initList and the click handler. The handler indexes it by adapter
     * position, so it must hold exactly the rows given to the adapter.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    /**
     * Replaced by the parsed response in onNext before initList reads it.
     */
    private List<InventorsBean> inventorsBeanList = new ArrayList<>();
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getStringExtra returns null when the launcher supplied no "orderid", and that null is
        // still sent to the request.
        orderid = getIntent().getStringExtra("orderid");
        top_title.setText("发明人信息");
        loading("加载中……");
        getBailorDetail();
        listview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick(R.id.topback)
    public void onlick(View v) {
        switch (v.getId()){
            case R.id.topback: finish(); break;
        }
    }
    private void initList(){
        OrderDetailBean bean;
        // Counts the inventors from 1 to build their header labels.
        int j = 0;
        // A null or empty list adds no rows and sets no adapter, so the screen stays blank.
        if(inventorsBeanList !=null && inventorsBeanList.size()>0){
            // Example: an inventor with a name, a certificate number and two scanned files yields
            // ten rows: state 1 header, 6, 3 name, 5, 3 number, 6, then the scan header 1, a 6,
            // and two attachment rows, the second one flagged 1 as the last.
            for(InventorsBean inventorsBean:inventorsBeanList){
                j++;
                bean = new OrderDetailBean();
                bean.state = 1;
                bean.name = "发明人" + j;
                orderDetailBeen.add(bean);
                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);
                bean = new OrderDetailBean();
                bean.state = 3;
                bean.name = inventorsBean.getName();
                bean.itemname = "姓名";
                orderDetailBeen.add(bean);
                // Each optional field adds a state 5 row followed by its state 3 label and value
                // row. The field is skipped entirely when BaseUtility.isNull reports it empty.
                if (!BaseUtility.isNull(inventorsBean.getCertificateName())) {
                    bean = new OrderDetailBean();
                    bean.state = 5;
                    orderDetailBeen.add(bean);
                    bean = new OrderDetailBean();
                    bean.state = 3;
                    bean.name = inventorsBean.getCertificateName();
                    bean.itemname = "证件类型";
                    orderDetailBeen.add(bean);
                }
                if (!BaseUtility.isNull(inventorsBean.getCertificateNo())) {
                    bean = new OrderDetailBean();
                    bean.state = 5;
                    orderDetailBeen.add(bean);
                    bean = new OrderDetailBean();
                    bean.state = 3;
                    bean.name = inventorsBean.getCertificateNo();
                    bean.itemname = "证件号";
                    orderDetailBeen.add(bean);
                }
                if (!BaseUtility.isNull(inventorsBean.getContryName())) {
                    bean = new OrderDetailBean();
                    bean.state = 5;
                    orderDetailBeen.add(bean);
                    bean = new OrderDetailBean();
                    bean.state = 3;
                    bean.name = inventorsBean.getContryName();
                    bean.itemname = "国家/地区";
                    orderDetailBeen.add(bean);
                }
                if (!BaseUtility.isNull(inventorsBean.getPublishName())) {
                    bean = new OrderDetailBean();
                    bean.state = 5;
                    orderDetailBeen.add(bean);
                    bean = new OrderDetailBean();
                    bean.state = 3;
                    bean.name = inventorsBean.getPublishName();
                    bean.itemname = "是否公布信息";
                    orderDetailBeen.add(bean);
                }
                // Closes the inventor's field block. It is added even when none of the optional
                // fields was present.
                bean = new OrderDetailBean();
                bean.state = 6;
                orderDetailBeen.add(bean);
                // The scan section appears only when the inventor has at least one ID card file.
                if(inventorsBean.getIdCard()!=null&&inventorsBean.getIdCard().size()>0) {
                    bean = new OrderDetailBean();
                    bean.state = 1;
                    bean.name = "证件扫描件";
                    orderDetailBeen.add(bean);
                    bean = new OrderDetailBean();
                    bean.state = 6;
                    orderDetailBeen.add(bean);
                    for (int i = 0; i < inventorsBean.getIdCard().size(); i++) {
                        // getDoctype maps the file name to two integers, "img" and "type". The
                        // type is stored as a string, and on click it decides between the preview
                        // activity and the image popup.
                        Map<String, Integer> map = AdjunctUtils.getDoctype(inventorsBean.getIdCard().get(i).getName());
                        int img = map.get("img");
                        int type = map.get("type");
                        // The last attachment gets 1 as the final argument and every earlier one
                        // gets 0, so the last file of each inventor can be told apart.
                        if (i == inventorsBean.getIdCard().size() - 1)
                            orderDetailBeen.add(OrderDetailBean.getElevenItem("", inventorsBean.getIdCard().get(i).getUrl()+"", type + "", inventorsBean.getIdCard().get(i).getName(), img, 1));
                        else
                            orderDetailBeen.add(OrderDetailBean.getElevenItem("",inventorsBean.getIdCard().get(i).getUrl()+"", type + "", inventorsBean.getIdCard().get(i).getName(), img, 0));
                    }
                }
            }
            // The adapter is built over the same list the click handler reads, which keeps adapter
            // positions and list indexes aligned.
            UserOrderDetialAdapter userOrderDetialAdapter = new UserOrderDetialAdapter(orderDetailBeen);
            listview.setAdapter(userOrderDetialAdapter);
            userOrderDetialAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object item) {
                    OrderDetailBean detailBean = orderDetailBeen.get(position);
                    // 11: attachment item
                    if (detailBean.state == 11) {
                        // Files of type "2" go to AdjunctPreviewActivity with their url and name;
                        // every other type is shown as an image popup from the same url.
                        if (detailBean.type.equals("2")) {
                            Intent intent = new Intent(UserInventorsDetailActivity.this, AdjunctPreviewActivity.class);
                            intent.putExtra("url", detailBean.imageurl);
                            intent.putExtra("name", detailBean.name);
                            Logger.v("userlogin",detailBean.imageurl);
                            startActivity(intent);
                        } else {
                            ShowImageWindow.showPopup(UserInventorsDetailActivity.this, detailBean.imageurl);
                        }
                    }
                }
            });
        }
    }

    private void getBailorDetail() {
        HttpProxy.getInstance(this).getInventorsDetail(orderid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData value) {
                // Logs the whole response as JSON before handling it.
                Log.v("userlogin", JSON.toJSONString(value));
                // The loading message is dismissed for any response. A code other than 1 adds no
                // rows and shows nothing more.
                hide();
                if (value.getCode() == 1){
                    inventorsBeanList = JSONArray.parseArray(value.getData(), InventorsBean.class);
                    initList();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only noNet runs on error; hide is not called on this path.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
        bindEvent(0);
    }
}
