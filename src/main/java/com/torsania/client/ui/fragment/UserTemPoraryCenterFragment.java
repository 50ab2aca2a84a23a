/*
 * Shows a user-centre screen: a RecyclerView whose header holds the profile area and five
 * order-state badges, followed by one or two contact rows. initData builds the row list and
 * adapter before inflating the header, because the header is added to that adapter. Each onResume
 * reads the cached user from UserCache. With no user it shows the logged-out header and zeroes the
 * badges. Otherwise it fills name, phone and photo and starts two HttpProxy requests whose
 * callbacks refresh the counselor row and the badge counts. Header clicks send a logged-out user
 * to the login screen and otherwise open the matching order, settings or profile screen.
 */
package com.torsania.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.CounselorBean;
import com.torsania.client.base.bean.OrderTypeCount;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.callback.HomeCallBack;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.AppManager;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.AppSettingActivity;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserMessaeActivity;
import com.torsania.client.ui.activity.user.UserOrderCommentListActivity;
import com.torsania.client.ui.activity.user.UserOrderListActivity;
import com.torsania.client.ui.adapter.UserCenterAdapter;
import com.torsania.client.ui.customui.CornerMarkTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rows and header both follow the cached login state, so each path that sees a change in that
 * state ends by rebuilding the rows through initListData.
 */
public class UserTemPoraryCenterFragment extends BaseFragment {

    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;


    /**
     * Receives the phone-call request from the row click listener; it is public and never assigned
     * in this class, so it has to be set from outside before a row is tapped.
     */
    public HomeCallBack homeCallBack;

    /**
     * Created by the first initListData call and reused afterwards; setHearderView, the item
     * listener and onResume all dereference it, so initListData has to run before them.
     */
    private UserCenterAdapter userCenterAdapter;
    //列表数据
    ArrayList<Map<String, Object>> list = new ArrayList<>();

    /**
     * Holds the header views bound in setHearderView; onResume, both request callbacks and
     * setZeroUnRead read it, so the header must be set up before any of them run.
     */
    private HeaderHolder homeOrder;

    /**
     * Shared by the order-state click cases, each of which overwrites it before starting its
     * activity.
     */
    private Intent intent;

    /**
     * Last counselor parsed from the myConsultant response; it is also saved into UserCache, which
     * is where initListData reads the name from.
     */
    private CounselorBean counselorBean;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_user_center;
    }

    /**
     * 初始化数据
     */
    private void initListData() {
        // A fresh list replaces the old one on every call, so rows never pile up across refreshes.
        list = new ArrayList<>();

        Map<String, Object> map3 = new HashMap<>();
        map3.put("name", "我的专属顾问");

        // The counselor name is added only when both a counselor and a user are cached; any
        // exception while reading them is swallowed, and the row then simply has no name2.
        try {
            if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getCounselorMsg())&&
                    !BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())){
                map3.put("name2", UserCache.getInstance(getActivity()).getCounselorMsg().getName());
            }
        } catch (Exception e) {

        }

        // The counselor row is left out only for a logged-in user whose type is "2"; logged-out
        // users and all other types get it. For example, a type-"2" user sees only the hotline
        // row, which then becomes the first row.
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            if (!UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")) {
                list.add(map3);
            }
        } else {
            list.add(map3);
        }


        Map<String, Object> map5 = new HashMap<>();
        map5.put("name", "全国服务热线");
        map5.put("name2", "400-000-0000");


        // The hotline row is always added, so the list ends up with one or two entries.
        list.add(map5);



        // The first call installs the adapter on the RecyclerView. Later calls keep the same
        // adapter, and with it the header view, and swap its contents through clearList and
        // addList.
        if (userCenterAdapter == null) {
            userCenterAdapter = new UserCenterAdapter(list);
            listview.setAdapter(userCenterAdapter);
        } else {
            userCenterAdapter.clearList();
            userCenterAdapter.addList(list);
        }
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Must come before setHearderView and setOnItemClickListener below, because both use
        // userCenterAdapter, which this call creates.
        initListData();


        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
        listview.setItemAnimator(new DefaultItemAnimator());
        setHearderView();


        userCenterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                // Both positions make the identical callPhone(2, null) call, so the callback does
                // not learn which row was tapped.
                switch (position) {
                    case 0:
                        //咨询专属顾问
                        homeCallBack.callPhone(2,null);
                        break;
                    case 1:
                        homeCallBack.callPhone(2,null);
                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // For type "1" the main screen is started first and then the whole activity stack is
        // finished; nothing else runs.
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())){
            if(UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("1")){
                startActivity(new Intent(getActivity(),MainActivity.class));
                AppManager.getInstance().finishAllActivity();
                return;
            }
        }
        // Logged-out path: it shows the login prompt, hides the profile area, rebuilds the rows
        // and zeroes all five badges without any network call.
        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            homeOrder.user_no_login.setVisibility(View.VISIBLE);
            // The rows are rebuilt from the cache first, and the counselor entry in the new list
            // then gets an empty name2 before the adapter redraws.
            initListData();
            //未登录时清空专属顾问名称
            for (Map<String, Object> item : list) {
                if ("我的专属顾问".equals(item.get("name"))) {
                    item.put("name2", "");
                }
            }
            userCenterAdapter.notifyDataSetChanged();
            homeOrder.user_message_lin.setVisibility(View.GONE);
            setZeroUnRead();
        } else {

            // Both requests run asynchronously and their callbacks update the rows and badges
            // later, while the header text below is set right away from the cached user.
            myConsultant();
            getOrderTypeCount();

            homeOrder.user_no_login.setVisibility(View.GONE);
            homeOrder.user_message_lin.setVisibility(View.VISIBLE);

            User user = UserCache.getInstance(getActivity()).getUserMsg();
            // A missing nickname falls back to a placeholder text instead of leaving the name
            // blank.
            if (BaseUtility.isNull(user.getNickname())) {
                homeOrder.username_tv.setText("暂无昵称");
            } else {
                homeOrder.username_tv.setText(user.getNickname());
            }

            // The phone number is shown as stored, with no fallback, unlike the nickname above.
            homeOrder.userphone_tv.setText(user.getMobile());
            ImageUtils.showRoundImage(getActivity(), homeOrder.userimage_img, user.getPhoto(), R.mipmap.cf_de_user_image);
        }

       }

    private void setHearderView() {
        // Inflated with listview as the parent but not attached to it, so the RecyclerView's
        // layout params apply while the adapter decides where the header goes.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_user_center, listview, false);
        homeOrder = new HeaderHolder();
        // Binding goes through the generated HeaderHolder view binder, which fills the holder's
        // fields and wires onlick.
        ButterKnife.bind(homeOrder, header);

        // Each badge starts with its label, icon and a count of 0; getOrderTypeCount and
        // setZeroUnRead change only the count later.
        homeOrder.daiqueren_tv.initView("待确认", R.mipmap.cf_my_daiqueren, 0);
        homeOrder.daifukuan_tv.initView("待付款", R.mipmap.cf_my_daifukuan, 0);
        homeOrder.chulizhong_tv.initView("上报准备中", R.mipmap.cf_my_chulizhong, 0);
        homeOrder.yiwancheng_tv.initView("完成上报", R.mipmap.cf_my_yiwancheng, 0);
        homeOrder.daipingjia_tv.initView("待评价", R.mipmap.cf_my_daipingjia, 0);
        // The order section and the two other rows are hidden here, and nothing in this class
        // makes them visible again.
        homeOrder.dingdan_linear.setVisibility(View.GONE);
        homeOrder.item_linear.setVisibility(View.GONE);
        homeOrder.lineear1.setVisibility(View.GONE);
        userCenterAdapter.addHeaderView(header);
    }

    /**
     * 查询我的专属顾问
     */

    private void myConsultant() {
        // Looks up the counselor for the cached user's id; onResume calls this only on the
        // logged-in path, which the getId call relies on.
        HttpProxy.getInstance(getActivity()).myConsultant(UserCache.getInstance(getActivity()).getUserMsg().getId(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                // Only code 1 counts as success. Any other code, and a null data object, just
                // rebuild the rows from whatever counselor is already cached.
                if (requestData.getCode() == 1) {
                    Log.v("userlogin", JSON.toJSONString(requestData));
                    JSONObject rd = JSON.parseObject(requestData.getData());
                    if (!BaseUtility.isNull(rd)){
                        // The counselor comes from the staffInfo field of the data object. It is
                        // saved to UserCache before initListData runs, because that method reads
                        // the name from the cache, not from counselorBean.
                        counselorBean = JSON.parseObject(rd.getString("staffInfo"), CounselorBean.class);
                        UserCache.getInstance(getActivity()).saveCounselorMsg(counselorBean);
                        //刷新列表
                        initListData();
                        userCenterAdapter.notifyDataSetChanged();
                    }else{
                        initListData();
                    }
                } else {
                    initListData();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                //获取我的顾问接口报错时仅刷新列表
                initListData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A non-static inner class, so its click handler can call the fragment's getActivity and
     * startActivity and use its intent field directly.
     */
    class HeaderHolder {
        @Bind(R.id.userimage_img)
        ImageView userimage_img;
        @Bind(R.id.username_tv)
        TextView username_tv;
        @Bind(R.id.userphone_tv)
        TextView userphone_tv;
        @Bind(R.id.user_message_lin)
        LinearLayout user_message_lin;
        @Bind(R.id.user_no_login)
        LinearLayout user_no_login;

        @Bind(R.id.dingdan_linear)
        LinearLayout dingdan_linear;
        @Bind(R.id.daiqueren_tv)
        CornerMarkTextView daiqueren_tv;
        @Bind(R.id.daifukuan_tv)
        CornerMarkTextView daifukuan_tv;
        @Bind(R.id.chulizhong_tv)
        CornerMarkTextView chulizhong_tv;
        @Bind(R.id.yiwancheng_tv)
        CornerMarkTextView yiwancheng_tv;
        @Bind(R.id.daipingjia_tv)
        CornerMarkTextView daipingjia_tv;
        @Bind(R.id.item_linear)
        LinearLayout item_linear;
        @Bind(R.id.lineear1)
        LinearLayout lineear1;
        @OnClick({R.id.look_all_order_tv, R.id.to_search, R.id.user_message_lin, R.id.to_login_tv, R.id.daiqueren_tv, R.id.daifukuan_tv, R.id.chulizhong_tv, R.id.yiwancheng_tv, R.id.daipingjia_tv})
        public void onlick(View view) {
            // Every case except to_login_tv first checks for a cached user and sends a logged-out
            // user to UserLoginActivity instead.
            switch (view.getId()) {
                //点击查看全部订单
                case R.id.look_all_order_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserOrderListActivity.class));
                    }
                    break;
                //点击设置
                case R.id.to_search:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), AppSettingActivity.class));
                    }
                    break;
                //点击个人信息
                case R.id.user_message_lin:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        // For a logged-in user of type "2" this click does nothing, matching the
                        // counselor row that initListData leaves out for that type.
                        if (!UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")){
                            startActivity(new Intent(getActivity(), UserMessaeActivity.class));
                        }

                    }
                    break;


                //点击登录
                case R.id.to_login_tv:
                    // The login screen opens here whether or not a user is already cached.
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    break;

                //订单状态
                case R.id.daiqueren_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        // The "show" extra selects the list state, "1" to "4" for the first four
                        // badges in header order; the evaluation badge below opens a separate
                        // activity with no extra.
                        intent = new Intent(getActivity(), UserOrderListActivity.class);
                        intent.putExtra("show", "1");
                        startActivity(intent);
                    }
                    break;
                case R.id.daifukuan_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        intent = new Intent(getActivity(), UserOrderListActivity.class);
                        intent.putExtra("show", "2");
                        startActivity(intent);
                    }
                    break;
                case R.id.chulizhong_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        intent = new Intent(getActivity(), UserOrderListActivity.class);
                        intent.putExtra("show", "3");
                        startActivity(intent);
                    }
                    break;
                case R.id.yiwancheng_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        intent = new Intent(getActivity(), UserOrderListActivity.class);
                        intent.putExtra("show", "4");
                        startActivity(intent);
                    }
                    break;
                case R.id.daipingjia_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        intent = new Intent(getActivity(), UserOrderCommentListActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }


    /**
     * 获取订单各个状态的数量
     */
    private void getOrderTypeCount() {
        // Fetches the per-state order counts without passing a user id; onResume starts it only on
        // the logged-in path.
        HttpProxy.getInstance(getActivity()).getOrderTypeCount(new Observer<RequestData>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // All badges are zeroed first, then each is set from the parsed
                    // OrderTypeCount. For example, confirmed "3" gives daiqueren_tv a count of 3,
                    // while "0" skips the parse and sets 0.
                    setZeroUnRead();
                    OrderTypeCount orderTypeCount = JSONObject.parseObject(requestData.getData(), OrderTypeCount.class);
                    if (!orderTypeCount.getConfirmed().equals("0")) {
                        homeOrder.daiqueren_tv.changeCount(Integer.parseInt(orderTypeCount.getConfirmed()));
                    } else {
                        homeOrder.daiqueren_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getWaitPayment().equals("0")) {
                        homeOrder.daifukuan_tv.changeCount(Integer.parseInt(orderTypeCount.getWaitPayment()));
                    } else {
                        homeOrder.daifukuan_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getPreparing().equals("0")) {
                        homeOrder.chulizhong_tv.changeCount(Integer.parseInt(orderTypeCount.getPreparing()));
                    } else {
                        homeOrder.chulizhong_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getCompleteReported().equals("0")) {
                        homeOrder.yiwancheng_tv.changeCount(Integer.parseInt(orderTypeCount.getCompleteReported()));
                    } else {
                        homeOrder.yiwancheng_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getCommented().equals("0")) {
                        homeOrder.daipingjia_tv.changeCount(Integer.parseInt(orderTypeCount.getCommented()));
                    } else {
                        homeOrder.daipingjia_tv.changeCount(0);
                    }

                } else {
                    // A non-success code leaves all five badges at 0 instead of keeping the counts
                    // from an earlier resume.
                    setZeroUnRead();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is handled the same way as a non-success code: every badge
                // drops to 0.
                setZeroUnRead();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Resets all five badges to 0. It runs on the logged-out path, before counts are applied, and
     * whenever the counts request fails or returns a non-success code.
     */
    private void setZeroUnRead() {
        homeOrder.daiqueren_tv.changeCount(0);
        homeOrder.daifukuan_tv.changeCount(0);
        homeOrder.chulizhong_tv.changeCount(0);
        homeOrder.yiwancheng_tv.changeCount(0);
        homeOrder.daipingjia_tv.changeCount(0);
    }

}
