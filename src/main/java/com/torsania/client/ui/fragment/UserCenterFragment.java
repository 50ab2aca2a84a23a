/*
 * Shows the user-center screen, a RecyclerView list topped by a profile and order-count header.
 * The whole screen is rebuilt on every resume, depending on whether a user is cached and whether
 * that user's type is "2". onResume picks the path. When logged out, it builds the full list and a
 * header with the login prompt. When logged in, it calls initBaseData, which builds the list,
 * header and profile; for users not of type "2" it also fetches order counts. Those users also
 * trigger myConsultant, whose reply runs initBaseData again. Network subscriptions collect in
 * requestDisposables and are dropped in onPause.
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
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.AppSettingActivity;
import com.torsania.client.ui.activity.user.UserCaseListActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserMailRecordListActivity;
import com.torsania.client.ui.activity.user.UserMessaeActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleListActivity;
import com.torsania.client.ui.activity.user.UserOrderCommentListActivity;
import com.torsania.client.ui.activity.user.UserOrderListActivity;
import com.torsania.client.ui.adapter.UserCenterAdapter;
import com.torsania.client.ui.customui.CornerMarkTextView;
import com.netease.nim.uikit.api.NimUIKit;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserCenterFragment extends BaseFragment {
    /**
     * The host has to assign this before a phone row is tapped, because setLister's listeners call
     * callPhone on it with no null check.
     */
    public HomeCallBack homeCallBack;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    /**
     * Each init method replaces this with a fresh list of rows. Every row is a map with a "name"
     * label and, on some rows, a "name2" value.
     */
    ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    private UserCenterAdapter userCenterAdapter;
    /**
     * The holder for the header currently attached. A new one is created every time a header is
     * built, so setZeroUnRead, the count updates and the visibility changes always act on the
     * latest header.
     */
    private HeaderHolder homeOrder;
    /**
     * Scratch intent reused by onlick for the order-list launches that carry a "show" extra.
     */
    private Intent intent;
    /**
     * Last counselor parsed by myConsultant. It is also saved to UserCache, which is where the
     * list rows read it from.
     */
    private CounselorBean counselorBean;
    /**
     * Collects the disposable of each request started by myConsultant and getOrderTypeCount, so
     * onPause can cancel them together.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    @Override
    public int getLayoutID() {
        return R.layout.fragment_user_center;
    }


    /**
     * Builds the short list used for users of type "2". The counselor row is added only when no
     * user is cached or the type is not "2". A logged-in type "2" user therefore gets one row (the
     * hotline), while a logged-out visitor gets two.
     */
    private void initListData() {
        // Resetting the field makes the check below always create a new adapter. The new adapter
        // replaces the previous one, along with any header that adapter held.
        userCenterAdapter = null;
        list = new ArrayList<Map<String, Object>>();
        Map<String, Object> listitem;

        listitem = new HashMap<String, Object>();
        listitem.put("name", "我的专属顾问");
        // Any exception while reading the cached counselor is swallowed, and the row then simply
        // has no "name2". The name is filled in only when both a counselor and a user are cached.
        try {
            if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getCounselorMsg()) && !BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                listitem.put("name2", UserCache.getInstance(getActivity()).getCounselorMsg().getName());
            }
        } catch (Exception e) {

        }
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            if (!UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")) {
                list.add(listitem);
            }
        } else {
            list.add(listitem);
        }

        listitem = new HashMap<String, Object>();
        listitem.put("name", "全国服务热线");
        listitem.put("name2", "400-000-0000");
        list.add(listitem);

        if (userCenterAdapter == null) {
            userCenterAdapter = new UserCenterAdapter(list);
            listview.setAdapter(userCenterAdapter);
        } else {
            userCenterAdapter.clearList();
            userCenterAdapter.addList(list);
        }
        // Installs the item-click behaviour on the adapter just built, since a new adapter carries
        // no listener.
        setLister();

    }

    /**
     * Builds the full list. It has three document rows, then the counselor row unless a type "2"
     * user is cached, then the hotline row. A logged-in user of another type gets five rows; a
     * logged-out visitor also gets five, but with no counselor name.
     */
    private void initOfficialListData() {
        userCenterAdapter = null;
        list = new ArrayList<Map<String, Object>>();
        Map<String, Object> listitem;
        listitem = new HashMap<String, Object>();
        listitem.put("name", "我的档案");
        list.add(listitem);
        listitem = new HashMap<String, Object>();
        listitem.put("name", "我的官文");
        list.add(listitem);
        listitem = new HashMap<String, Object>();
        listitem.put("name", "官文邮寄记录");
        list.add(listitem);
        listitem = new HashMap<String, Object>();
        listitem.put("name", "我的专属顾问");
        try {
            if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getCounselorMsg()) && !BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                listitem.put("name2", UserCache.getInstance(getActivity()).getCounselorMsg().getName());
            }
        } catch (Exception e) {

        }
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            if (!UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")) {
                list.add(listitem);
            }
        } else {
            list.add(listitem);
        }
        listitem = new HashMap<String, Object>();
        listitem.put("name", "全国服务热线");
        listitem.put("name2", "400-000-0000");
        list.add(listitem);

        if (userCenterAdapter == null) {
            userCenterAdapter = new UserCenterAdapter(list);
            listview.setAdapter(userCenterAdapter);
        } else {
            userCenterAdapter.clearList();
            userCenterAdapter.addList(list);
        }
        // This has to run after the adapter exists, because setLister dereferences
        // userCenterAdapter.
        setLister();

    }

    /**
     * Attaches a click listener only when a user is cached. With no user the new adapter is left
     * without a listener, so taps on rows do nothing.
     */
    private void setLister() {
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            if (UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")) {
                // Type "2" users only get the hotline action, so a tap on position 0 or 1 dials
                // through homeCallBack.
                userCenterAdapter.setOnItemClickListener((v, position, data) -> {
                    switch (position) {
                        case 0:
                            homeCallBack.callPhone(2, null);
                            break;
                        case 1:
                            homeCallBack.callPhone(2, null);
                            break;
                    }
                });
            } else {
                // The cases follow the row order that initOfficialListData produces for a
                // logged-in user: archive, official documents, mail record, counselor, hotline.
                // Each screen launch checks the cache again and goes to login if the user has
                // since been cleared.
                userCenterAdapter.setOnItemClickListener((v, position, data) -> {
                    switch (position) {
                        case 0:
                            if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), UserCaseListActivity.class));
                            }
                            break;
                        case 1:
                            if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), UserOfficialArticleListActivity.class));
                            }
                            break;
                        case 2:
                            if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), UserMailRecordListActivity.class));
                            }
                            break;
                        case 3:
                            if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                            } else {
                                // The chat opens only when a counselor is cached. It starts a
                                // peer-to-peer NimUIKit session with the counselor's IM account
                                // and uses the counselor's name as the contact label. With no
                                // counselor cached, the tap does nothing.
                                if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getCounselorMsg())) {
                                    Map<String, String> contact = new HashMap<>();
                                    contact.put("username", UserCache.getInstance(getActivity()).getCounselorMsg().getName());
                                    NimUIKit.startP2PSession(contact, getActivity(), UserCache.getInstance(getActivity()).getCounselorMsg().getImAccid());
                                }
                            }
                            break;
                        case 4:
                            homeCallBack.callPhone(2, null);
                            break;
                        case 7:
                            homeCallBack.callPhone(2, null);
                            break;
                    }
                });
            }
        }

    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
        listview.setItemAnimator(new DefaultItemAnimator());
        initOfficialListData();
        // The header must come after the list, because it is added to the adapter that
        // initOfficialListData just created.
        setOfficialHearderView();

    }

    /**
     * Inflates the header with listview as parent but without attaching it, so it gets the
     * parent's layout params. It then binds a new HeaderHolder and sets the five order badges with
     * a count of 0. Finally it adds the header to the current adapter, which must already exist.
     */
    private void setOfficialHearderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_user_center, listview, false);
        homeOrder = new HeaderHolder();
        ButterKnife.bind(homeOrder, header);
        homeOrder.daiqueren_tv.initView("待确认", R.mipmap.cf_my_daiqueren, 0);
        homeOrder.daifukuan_tv.initView("待付款", R.mipmap.cf_my_daifukuan, 0);
        homeOrder.chulizhong_tv.initView("上报准备中", R.mipmap.cf_my_chulizhong, 0);
        homeOrder.yiwancheng_tv.initView("完成上报", R.mipmap.cf_my_yiwancheng, 0);
        homeOrder.daipingjia_tv.initView("待评价", R.mipmap.cf_my_daipingjia, 0);
        userCenterAdapter.addHeaderView(header);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out path: it builds a new list and header, clears the badges, and shows the login
        // prompt in place of the profile block. setZeroUnRead relies on the header created just
        // above.
        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            userCenterAdapter = null;
            initOfficialListData();
            setOfficialHearderView();
            setZeroUnRead();
            homeOrder.user_no_login.setVisibility(View.VISIBLE);
            homeOrder.user_message_lin.setVisibility(View.GONE);

        } else {
            // Logged-in path. For users not of type "2", myConsultant then refreshes the counselor
            // and calls initBaseData a second time. In that case the list and header are built
            // twice, and the order counts are requested twice.
            initBaseData();
            if (!UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")) {
                myConsultant();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requests started in onResume are dropped here; onResume starts them again.
        requestDisposables.clear();
    }

    /**
     * Requires a cached user, because getUserMsg() is dereferenced without a check. It rebuilds
     * the list and header for the user's type, then fills in the profile block of the new header.
     */
    private void initBaseData() {
        if (UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")) {
            initListData();
            setHearderView();
        } else {
            initOfficialListData();
            setOfficialHearderView();
            // Only users not of type "2" fetch order counts. Their header keeps the order sections
            // visible.
            getOrderTypeCount();
        }
        // This has to come after the header rebuild above, because homeOrder now points at the new
        // header and the old one is gone.
        homeOrder.user_no_login.setVisibility(View.GONE);
        homeOrder.user_message_lin.setVisibility(View.VISIBLE);
        User user = UserCache.getInstance(getActivity()).getUserMsg();
        // A null or empty nickname shows a placeholder label instead of a blank field.
        if (BaseUtility.isNull(user.getNickname())) {
            homeOrder.username_tv.setText("暂无昵称");
        } else {
            homeOrder.username_tv.setText(user.getNickname());
        }
        homeOrder.userphone_tv.setText(user.getMobile());
        // Loads the photo as a round image. The default user image covers a missing photo or a
        // failed load.
        ImageUtils.showRoundImage(getActivity(), homeOrder.userimage_img, user.getPhoto(), R.mipmap.cf_de_user_image);
    }

    /**
     * Same construction as setOfficialHearderView, except that the order, item and lineear1
     * sections are hidden. Type "2" users therefore see only the profile block.
     */
    private void setHearderView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_user_center, listview, false);
        homeOrder = new HeaderHolder();
        ButterKnife.bind(homeOrder, header);
        homeOrder.daiqueren_tv.initView("待确认", R.mipmap.cf_my_daiqueren, 0);
        homeOrder.daifukuan_tv.initView("待付款", R.mipmap.cf_my_daifukuan, 0);
        homeOrder.chulizhong_tv.initView("上报准备中", R.mipmap.cf_my_chulizhong, 0);
        homeOrder.yiwancheng_tv.initView("完成上报", R.mipmap.cf_my_yiwancheng, 0);
        homeOrder.daipingjia_tv.initView("待评价", R.mipmap.cf_my_daipingjia, 0);
        homeOrder.dingdan_linear.setVisibility(View.GONE);
        homeOrder.item_linear.setVisibility(View.GONE);
        homeOrder.lineear1.setVisibility(View.GONE);
        userCenterAdapter.addHeaderView(header);

    }

    /**
     * Fetches the current user's counselor. Every outcome ends in initBaseData, including an error
     * code, empty data or a failure. On success the counselor is saved to UserCache first, so the
     * rebuilt list can show that counselor's name. Otherwise the rebuild uses whatever counselor
     * was cached before.
     */
    private void myConsultant() {
        HttpProxy.getInstance(getActivity()).myConsultant(UserCache.getInstance(getActivity()).getUserMsg().getId(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                // Registering the disposable lets onPause cancel this request, so no rebuild runs
                // after the fragment has paused.
                requestDisposables.add(d);

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                if (requestData.getCode() == 1) {
                    Log.v("userlogin", JSON.toJSONString(requestData));
                    JSONObject rd = JSON.parseObject(requestData.getData());
                    if (!BaseUtility.isNull(rd)) {
                        // The counselor is read from the "staffInfo" key of the data object and
                        // stored in both the field and the cache.
                        counselorBean = JSON.parseObject(rd.getString("staffInfo"), CounselorBean.class);
                        UserCache.getInstance(getActivity()).saveCounselorMsg(counselorBean);
                        initBaseData();
                    } else {
                        initBaseData();
                    }
                } else {
                    initBaseData();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                initBaseData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the five order-status counts into the header badges. It writes to whichever homeOrder
     * is current when the reply arrives.
     */
    private void getOrderTypeCount() {
        HttpProxy.getInstance(getActivity()).getOrderTypeCount(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
                requestDisposables.add(d);

            }

            @Override
            public void onNext(RequestData requestData) {
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // The badges are zeroed first, so any badge not updated below does not keep a
                    // stale number.
                    setZeroUnRead();
                    OrderTypeCount orderTypeCount = JSONObject.parseObject(requestData.getData(), OrderTypeCount.class);
                    // Each count arrives as a string. "0" sets the badge to 0, and any other value
                    // is parsed as an int. For example, getConfirmed() of "3" gives changeCount(3)
                    // on the first badge.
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
                    // A reply with an error code and a failed request both leave every badge at 0
                    // instead of keeping older counts.
                    setZeroUnRead();
                }
            }

            @Override
            public void onError(Throwable e) {
                setZeroUnRead();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Resets all five order badges to 0. homeOrder must already have been created by one of the
     * header builders.
     */
    private void setZeroUnRead() {
        homeOrder.daiqueren_tv.changeCount(0);
        homeOrder.daifukuan_tv.changeCount(0);
        homeOrder.chulizhong_tv.changeCount(0);
        homeOrder.yiwancheng_tv.changeCount(0);
        homeOrder.daipingjia_tv.changeCount(0);
    }

    /**
     * A non-static inner class, so its click handler can use the fragment's getActivity() and
     * startActivity() directly. Its fields are filled by ButterKnife.bind against the inflated
     * header view.
     */
    class HeaderHolder {
        @Bind(R.id.user_message_lin)
        LinearLayout user_message_lin;
        @Bind(R.id.user_no_login)
        LinearLayout user_no_login;
        @Bind(R.id.userimage_img)
        ImageView userimage_img;
        @Bind(R.id.username_tv)
        TextView username_tv;
        @Bind(R.id.userphone_tv)
        TextView userphone_tv;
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
        @Bind(R.id.dingdan_linear)
        LinearLayout dingdan_linear;
        @Bind(R.id.item_linear)
        LinearLayout item_linear;
        @Bind(R.id.lineear1)
        LinearLayout lineear1;


        @OnClick({R.id.to_search, R.id.user_message_lin, R.id.to_login_tv, R.id.look_all_order_tv, R.id.daiqueren_tv, R.id.daifukuan_tv, R.id.chulizhong_tv, R.id.yiwancheng_tv, R.id.daipingjia_tv})
        public void onlick(View view) {
            switch (view.getId()) {
                case R.id.to_search:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), AppSettingActivity.class));
                    }
                    break;
                case R.id.user_message_lin:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        // For a type "2" user, a tap on the profile block opens nothing.
                        if (!UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")) {
                            startActivity(new Intent(getActivity(), UserMessaeActivity.class));
                        }
                    }
                    break;
                case R.id.to_login_tv:
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    break;
                case R.id.look_all_order_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), UserOrderListActivity.class));
                    }
                    break;
                case R.id.daiqueren_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        // The four order badges all open the order list and pass "show" values "1"
                        // to "4", in badge order, so the list can tell which badge was tapped.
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
                        // The last badge opens the comment list instead of the order list, and
                        // passes no "show" extra.
                        intent = new Intent(getActivity(), UserOrderCommentListActivity.class);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
