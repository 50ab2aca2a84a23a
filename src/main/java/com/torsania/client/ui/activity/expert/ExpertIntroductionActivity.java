/*
 * Shows one expert's profile as a single vertical list and lets a logged-in user toggle a
 * collection mark on the expert or go on to order a consultation. Loading is a chain: initData
 * reads the expert id, getdetial fetches the detail bean, and its success calls getcaselist. Only
 * that second step's callbacks run initListData, which flattens the bean and the cases into typed
 * rows for ExpertIntroAdapter, and initBaseData, which sets the collection icon. expertDetailBean
 * stays null until the detail response is parsed, and the click handlers skip their work until
 * then. collection keeps the bean's is_collection flag and the icon in step after each successful
 * change.
 */
package com.torsania.client.ui.activity.expert;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertDetailBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.adapter.ExpertIntroAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家介绍
 */

public class ExpertIntroductionActivity extends BaseSlideActivity {


    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.top_title)
    TextView top_title;

    /**
     * Case entries parsed from the case list response; they are rendered as the last section of
     * rows.
     */
    private List<ExpertDetailBean> caselist = new ArrayList<>();

    /**
     * Flat row list handed to the adapter, where each row's state selects its kind: 0 is the
     * profile header holding the whole bean, 1 a section title, 2 a title with a description, 4 a
     * title only, 6 a case entry, and 3 an empty row closing a section.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<>();
    private ExpertIntroAdapter expertIntroAdapter;
    /**
     * Expert id from the launching intent's exid extra, sent with the detail request.
     */
    private String exid;
    @Bind(R.id.user_coll)
    ImageView user_coll;

    private Dialog dialog;
    private ExpertDetailBean expertDetailBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_expert_introduction;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("专家介绍");
        exid = getIntent().getStringExtra("exid");
        // The loading notice is hidden by the detail request's onNext or onError, not by the case
        // list request.
        loading("加载中……");
        getdetial();

        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        listview.setFocusable(false);
        // Vertical, non-reversed layout; the row click handler indexes orderDetailBeen by adapter
        // position, so rows must keep list order.
        listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());//数据改变时的动画效果
    }

    @OnClick({R.id.topback, R.id.user_coll, R.id.kaishi_zx})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.user_coll:
                // Both actions need a cached user; without one, the login screen opens instead.
                if (BaseUtility.isNull(UserCache.getInstance(this).getUserMsg())) {
                    startActivity(UserLoginActivity.class);
                } else if (expertDetailBean != null) {
                    // No stored flag, or a flag of 0, means not collected, so the request collects
                    // with type 1; any other value cancels with type 2.
                    if (BaseUtility.isNull(expertDetailBean.getIs_collection())) {
                        collection("1");
                    } else {
                        if (expertDetailBean.getIs_collection().equals("0")) {
                            collection("1");
                        } else {
                            collection("2");
                        }
                    }
                }
                break;
            case R.id.kaishi_zx:
                if (BaseUtility.isNull(UserCache.getInstance(this).getUserMsg())) {
                    startActivity(UserLoginActivity.class);
                } else if (expertDetailBean != null) {

                    Intent intent = new Intent(ExpertIntroductionActivity.this, PayOrderAffirmActivity.class);
                    // The whole bean goes to the order confirmation screen as one JSON string
                    // under the data extra.
                    intent.putExtra("data", JSON.toJSONString(expertDetailBean));
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Appends rows to orderDetailBeen without clearing it, then creates a new adapter over it.
     * Example: two master entries, no resume or achieve, school, major and education all present,
     * and one case give states 0, 1, 2, 2, 3, 1, 2, 3, 1, 6, 3, eleven rows in all.
     */
    private void initListData() {
        //第一部分
        OrderDetailBean bean21111 = new OrderDetailBean();
        bean21111.state = 0;
        bean21111.expertDetailBean = expertDetailBean;
        orderDetailBeen.add(bean21111);
        // A section is added only when its list is present and non-empty: a title row, one row per
        // entry, then a closing row.
        if (!BaseUtility.isNull(expertDetailBean.getMaster())) {
            if (expertDetailBean.getMaster().size() > 0) {
                OrderDetailBean bean1 = new OrderDetailBean();
                bean1.state = 1;
                bean1.name = "专精领域";
                orderDetailBeen.add(bean1);
                for (int i = 0; i < expertDetailBean.getMaster().size(); i++) {
                    OrderDetailBean orderDetailBean = new OrderDetailBean();
                    orderDetailBean.name = expertDetailBean.getMaster().get(i).getTitle();
                    orderDetailBean.type = expertDetailBean.getMaster().get(i).getDesc();
                    orderDetailBean.state = 2;
                    orderDetailBeen.add(orderDetailBean);
                }
                OrderDetailBean bean2 = new OrderDetailBean();
                bean2.state = 3;
                orderDetailBeen.add(bean2);
            }
        }

        if (!BaseUtility.isNull(expertDetailBean.getResume())) {
            if (expertDetailBean.getResume().size() > 0) {
                OrderDetailBean bean3 = new OrderDetailBean();
                bean3.state = 1;
                bean3.name = "个人职称/履历";
                //第二部分
                orderDetailBeen.add(bean3);
                for (int i = 0; i < expertDetailBean.getResume().size(); i++) {
                    OrderDetailBean orderDetailBean = new OrderDetailBean();
                    // Appending an empty string turns a null title into the text null rather than
                    // leaving the field null.
                    orderDetailBean.name = expertDetailBean.getResume().get(i).getTitle() + "";
                    orderDetailBean.state = 4;
                    orderDetailBeen.add(orderDetailBean);
                }
                OrderDetailBean bean4 = new OrderDetailBean();
                bean4.state = 3;
                orderDetailBeen.add(bean4);
            }
        }

        if (!BaseUtility.isNull(expertDetailBean.getAchieve())) {
            if (expertDetailBean.getAchieve().size() > 0) {
                OrderDetailBean bean3 = new OrderDetailBean();
                bean3.state = 1;
                bean3.name = "专业成果";
                //第三部分
                orderDetailBeen.add(bean3);
                for (int i = 0; i < expertDetailBean.getAchieve().size(); i++) {
                    OrderDetailBean orderDetailBean = new OrderDetailBean();
                    orderDetailBean.name = expertDetailBean.getAchieve().get(i).getTitle() + "";
                    orderDetailBean.state = 4;
                    orderDetailBeen.add(orderDetailBean);
                }
                OrderDetailBean bean4 = new OrderDetailBean();
                bean4.state = 3;
                orderDetailBeen.add(bean4);
            }
        }
        // The education section needs all three fields; its single row puts the school in name,
        // and the major and education joined by a comma in type.
        if (!BaseUtility.isNull(expertDetailBean.getSchool()) && !BaseUtility.isNull(expertDetailBean.getMajor()) && !BaseUtility.isNull(expertDetailBean.getEducation())) {
            OrderDetailBean bean5 = new OrderDetailBean();
            bean5.state = 1;
            bean5.name = "最高学历";
            //第四部分
            orderDetailBeen.add(bean5);


            OrderDetailBean orderDetailBean = new OrderDetailBean();
            orderDetailBean.name = expertDetailBean.getSchool();
            orderDetailBean.type = expertDetailBean.getMajor() + "," + expertDetailBean.getEducation();
            orderDetailBean.state = 2;
            orderDetailBeen.add(orderDetailBean);


            OrderDetailBean bean6 = new OrderDetailBean();
            bean6.state = 3;
            orderDetailBeen.add(bean6);
        }
        if (!BaseUtility.isNull(caselist)) {
            if (caselist.size() > 0) {
                OrderDetailBean bean7 = new OrderDetailBean();
                bean7.state = 1;
                bean7.name = "典型客户案例";
                //第五部分
                orderDetailBeen.add(bean7);
                if (!BaseUtility.isNull(caselist)) {
                    for (int i = 0; i < caselist.size(); i++) {
                        OrderDetailBean orderDetailBean1 = new OrderDetailBean();
                        orderDetailBean1.name = caselist.get(i).getName();
                        orderDetailBean1.type = caselist.get(i).getTime();
                        orderDetailBean1.state = 6;
                        orderDetailBean1.id = caselist.get(i).getId();
                        // Only the final case row gets last set to 1; earlier rows keep the bean's
                        // default.
                        if (i == (caselist.size() - 1)) {
                            orderDetailBean1.last = 1;
                        }
                        orderDetailBean1.imageurl = caselist.get(i).getCase_url();
                        orderDetailBeen.add(orderDetailBean1);
                    }
                }
                OrderDetailBean bean8 = new OrderDetailBean();
                bean8.state = 3;
                orderDetailBeen.add(bean8);
            }
        }

        expertIntroAdapter = new ExpertIntroAdapter(orderDetailBeen);
        listview.setAdapter(expertIntroAdapter);
        expertIntroAdapter.setOnItemClickListener(new ExpertIntroAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only case rows react to taps, opening the case screen with that case's image
                // url; other row kinds ignore the click.
                if (orderDetailBeen.get(position).state == 6) {
                    //图片
                    Intent intent = new Intent(ExpertIntroductionActivity.this, ExpertDetailCaseActivity.class);
                    intent.putExtra("url", orderDetailBeen.get(position).imageurl);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.v("userlogin", "按下了back键   onBackPressed()");
    }


    /**
     * 专家详情
     */

    private void getdetial() {
        // Stays empty when no user is cached, so the request is still sent without a logged-in
        // user.
        String userid = "";
        if (!BaseUtility.isNull(UserCache.getInstance(this).getUserMsg())) {
            userid = UserCache.getInstance(this).getUserMsg().getId();
        }


        HttpProxy.getInstance(this).details(exid, userid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                // Code 1 is the success value across these requests; any other code shows the
                // server message and nothing is rendered.
                if (requestData.getCode() == 1) {
                    expertDetailBean = JSON.parseObject(requestData.getData(), ExpertDetailBean.class);
                    // The case list request starts only after the detail succeeds, since it needs
                    // the bean's case id.
                    getcaselist(expertDetailBean.getCase_id());

                } else {
                    showToast(requestData.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed detail request only hides the loading notice; no list is built.
                hide();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initBaseData() {
        // Same rule as onclick: no flag or 0 shows the not-collected icon, and any other value
        // shows the collected one.
        if (BaseUtility.isNull(expertDetailBean.getIs_collection())) {
            user_coll.setImageResource(R.mipmap.cf_expert_guanz);
        } else {
            if (expertDetailBean.getIs_collection().equals("0")) {
                user_coll.setImageResource(R.mipmap.cf_expert_guanz);

            } else {
                user_coll.setImageResource(R.mipmap.cf_expert_guanzhu_yi);
            }
        }
    }


    /**
     * A failed case list call shows a toast and renders nothing. A network error shows the
     * no-network notice and renders the detail without cases.
     */
    private void getcaselist(String caseid) {

        HttpProxy.getInstance(this).caseList(caseid, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // Replaces caselist with the parsed array before the rows are built, so
                    // initListData reads the fresh cases.
                    caselist = JSON.parseArray(requestData.getData(), ExpertDetailBean.class);
                    initListData();
                    // An exception while setting the icon is printed and kept from leaving onNext;
                    // by then the list is already shown.
                    try {
                        initBaseData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                noNet();
                // The profile is still rendered from the detail bean, using caselist as it stood
                // before this request.
                initListData();
                initBaseData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 收藏
     */
    private void collection(final String type) {

        // Type 1 collects and any other type cancels; this branch picks only the loading text.
        if (type.equals("1")) {
            loading("收藏中");
        } else {
            loading("取消收藏");
        }

        // Precondition: a cached user and a loaded expertDetailBean; onclick checks both before
        // calling here.
        HttpProxy.getInstance(this).collection(expertDetailBean.getId(), UserCache.getInstance(this).getUserMsg().getId(), type, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                if (requestData.getCode() == 1) {
                    if (type.equals("1")) {
                        showToast("收藏成功");
                        // Updating the local flag and icon makes the next tap send the opposite
                        // type without reloading the detail.
                        expertDetailBean.setIs_collection("1");
                        user_coll.setImageResource(R.mipmap.cf_expert_guanzhu_yi);
                    } else {
                        expertDetailBean.setIs_collection("0");
                        showToast("取消成功");
                        user_coll.setImageResource(R.mipmap.cf_expert_guanz);
                    }

                } else {
                    showToast(requestData.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // A network error shows the no-network notice and leaves the flag and icon
                // unchanged.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }




}
