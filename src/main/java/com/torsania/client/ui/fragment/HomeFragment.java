/*
 * Drives a home screen: a pull-to-refresh list of UserOfficialDocBean rows under a header that
 * holds five order badges, a counselor card and a WlsMessage list. onResume builds the adapter and
 * header once, then branches on whether UserCache holds a user. Without one it shows the login
 * prompt, clears the rows and zeroes the badges; with one it sends the case-list, counselor,
 * order-count and message requests. Each reply arrives in an RxJava Observer that writes into the
 * HomeOrder header and into shared fields that taps and MyWlsAdapter read later. Pull gestures run
 * onRefresh and loadMore, and both are allowed only for a cached user.
 */
package com.torsania.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.CounselorBean;
import com.torsania.client.base.bean.OrderTypeCount;
import com.torsania.client.base.bean.UserOfficialDocBean;
import com.torsania.client.base.bean.WlsMessage;
import com.torsania.client.base.callback.HomeCallBack;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.custom.view.MyListView;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.SearchAllActivity;
import com.torsania.client.ui.activity.user.UserCaseDeitalActivity;
import com.torsania.client.ui.activity.user.UserCaseListActivity;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.activity.user.UserMailRecordListActivity;
import com.torsania.client.ui.activity.user.UserOfficialArticleListActivity;
import com.torsania.client.ui.activity.user.UserOrderCommentListActivity;
import com.torsania.client.ui.activity.user.UserOrderListActivity;
import com.torsania.client.ui.activity.user.WlsCommentActivity;
import com.torsania.client.ui.activity.user.adapter.UserCaseAdapter;
import com.torsania.client.ui.customui.CornerMarkTextView;
import com.netease.nim.uikit.api.NimUIKit;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    FragmentManager fragmentManager;
    /**
     * Bound by HomeFragment$$ViewBinder; every getDocCaseList outcome that is not dropped as stale
     * calls loadFinish on it to end a pull-up.
     */
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Created once, on the first onResume; while it is null, neither the header nor the item click
     * has been set up.
     */
    private UserCaseAdapter userCaseAdapter;
    /**
     * Holder for the list header; created in setHearderView and written by every network callback
     * below.
     */
    private HomeOrder homeOrder;
    /**
     * Page sent to getDocCaseList, starting at 1; onRefresh resets it, loadMore raises it and a
     * failed request lowers it again.
     */
    private int nowpage = 1;
    /**
     * Passed unchanged as the status argument of every case-list request.
     */
    public String status = "0";
    /**
     * Rows gathered across pages for the current refresh; a page-1 success replaces it and later
     * pages append to it.
     */
    private List<UserOfficialDocBean> userOfficialDocBeans = new ArrayList<>();
    private String keyword = "";
    /**
     * Counselor from the last successful myConsultant reply; it stays null until then, and the
     * chat and call taps that read it fail inside their try blocks and do nothing.
     */
    private CounselorBean counselorBean;
    private Intent intent;
    /**
     * Entries from getwlmsg, read by MyWlsAdapter and by the header's wl_zixun_btn and
     * wl_pingjia_btn taps; it is never null because a null parse result is replaced with an empty
     * list.
     */
    private List<WlsMessage> wlsMessages = new ArrayList<>();
    /**
     * Must be set by the host before call_phont_img is tapped; if it is null, the tap's exception
     * is swallowed and nothing happens.
     */
    public HomeCallBack homeCallBack;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Calls onResume directly, so every onFragmentResume repeats the login check and, with a user
     * cached, all the header and list requests.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // First pass only: setHearderView needs the adapter to add its header to, and setListClick
        // needs it for the item listener, so both run after it is created.
        if (userCaseAdapter == null) {
            userCaseAdapter = new UserCaseAdapter(new ArrayList<>());
            listview.setAdapter(userCaseAdapter);
            setHearderView();
            setListClick();
        }
        // Logged-out branch: it clears the rows, zeroes the five badges and restores the default
        // avatar and prompt text, and it sends no request, since the counselor and message
        // requests read the cached user's id and mobile.
        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            homeOrder.nologin_re.setVisibility(View.VISIBLE);
            homeOrder.show_ims.setVisibility(View.GONE);
            ArrayList<RequestData> list = new ArrayList<RequestData>();
            userCaseAdapter.setList(list);
            setZeroUnRead();
            homeOrder.userimage_img.setImageResource(R.mipmap.cf_de_user_image);
            homeOrder.username_tv.setText("登陆后与专属顾问沟通");
        }else{
            // A user type of "2" hides guwen_line; any other value shows it.
            if (UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")){
                homeOrder.guwen_line.setVisibility(View.GONE);
            }else{
                homeOrder.guwen_line.setVisibility(View.VISIBLE);
            }
            onRefresh();
            myConsultant();
            getOrderTypeCount();
            homeOrder.nologin_re.setVisibility(View.GONE);
            // clearList runs right after the requests are sent; the page-1 reply of getDocCaseList
            // clears the list again before adding rows, so rows from an earlier session do not
            // remain.
            userCaseAdapter.clearList();
        }
    }

    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    //下拉刷新mListView
    public void onRefresh() {
        // Starts over from page 1. nowpage and the gathered rows are reset before the request, so
        // the stale check in getDocCaseList drops any reply still pending for a later page.
        // Reached from the logged-in branch of onResume and from pull-down, which
        // checkCanDoRefresh allows only with a cached user.
        nowpage = 1;
        userOfficialDocBeans = new ArrayList<>();
        getDocCaseList();
        myConsultant();
        // The message request needs the cached user's mobile, so it is skipped when none is
        // cached.
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            getwlmsg();
        }

    }

    //加载下一页mListView
    public void loadMore() {
        // Asks for the next page. For example, after page 2 has loaded nowpage becomes 3; if that
        // request fails, onError sets it back to 2, so the next pull-up asks for page 3 again.
        nowpage++;
        getDocCaseList();
    }

    private void setListClick() {
        // A row tap opens the detail screen with the row's id as the docid extra; the item is cast
        // to UserOfficialDocBean, the type getDocCaseList fills the adapter with.
        userCaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                UserOfficialDocBean docBean = (UserOfficialDocBean) item;
                Intent intent = new Intent(getActivity(), UserCaseDeitalActivity.class);
                intent.putExtra("docid", docBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the list layout and the pull-to-refresh frame; userCaseAdapter is not created here
     * but on the first onResume.
     */
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        fragmentManager = getActivity().getSupportFragmentManager();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(mLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // With no cached user neither pull-up nor pull-down starts, so loadMore and
                // onRefresh run only for a logged-in user; otherwise the library's default check
                // on the content view decides.
                if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                    return false;
                } else {
                    return super.checkCanDoLoadMore(frame, content, footer);
                }
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
        // Resistance 1.7 makes the header move less than the finger, and the ratio 1.2 means the
        // header must be pulled to 1.2 times its height before a refresh can start.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);// 刷新完成后头部是恢复停留的时间
        // setPullToRefresh(false) starts the refresh on release rather than as soon as the
        // threshold is passed, and setKeepHeaderWhenRefresh(false) lets the header close while the
        // request is still running.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(false);
        // Loads the message list early for a cached user; its reply writes to
        // homeOrder.wlslistview, so setHearderView must have run by the time that reply arrives.
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            getwlmsg();
        }


    }

    //获取未来师信息
    private void getwlmsg() {
        // Two chained requests: first a token, then, if that reply's code is 0, the message list
        // for the cached user's mobile with that token. Success here is code 0, while the other
        // requests in this class treat code 1 as success. Errors and non-zero codes are ignored,
        // which leaves the current list and adapter in place.
        HttpGetTokenUtils.getInstance(getActivity()).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("gettoken", String.valueOf(requestData.getCode()));
                if (requestData.getCode() == 0) {
                    HttpGetTokenUtils.getInstance(getActivity()).getNetinfoList(UserCache.getInstance(getActivity()).getUserMsg().getMobile(),
                            requestData.getToken(), new Observer<RequestData>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RequestData requestData) {
                                    Log.v("gettoken", JSONObject.toJSONString(requestData));
                                    if (requestData.getCode() == 0) {
                                        // fastjson maps each element of the data array to a
                                        // WlsMessage; the null check covers a null result, so
                                        // getCount never reads a null list.
                                        wlsMessages = JSONArray.parseArray(requestData.getData(), WlsMessage.class);
                                        if(wlsMessages==null){
                                            wlsMessages = new ArrayList<>();
                                        }
                                        // A new adapter is set for every parsed list, so the list
                                        // view always reads the current one.
                                        homeOrder.wlslistview.setAdapter(new MyWlsAdapter());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    //设置列表头部
    private void setHearderView() {
        // Inflated with listview as parent but not attached, so its layout params suit the
        // RecyclerView while the adapter's header slot takes ownership of the view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home, listview, false);
        // An existing homeOrder is reused and rebound to the new header view.
        if (homeOrder == null) {
            homeOrder = new HomeOrder();
        }
        // Runs HomeFragment$HomeOrder$$ViewBinder, which fills the holder's fields and routes
        // header taps to HomeOrder.onclick.
        ButterKnife.bind(homeOrder, headerView);
        // Each badge starts at count 0; getOrderTypeCount or setZeroUnRead changes it later.
        homeOrder.queren_tv.initView("待确认", R.mipmap.cf_home_daiqueren, 0);
        homeOrder.fukuan_tv.initView("待付款", R.mipmap.cf_home_daifukuan, 0);
        homeOrder.pingjia_tv.initView("待评价", R.mipmap.cf_home_daipingjia, 0);
        homeOrder.lingqu_tv.initView("待领取", R.mipmap.cf_home_dailingqu, 0);
        homeOrder.qianshou_tv.initView("待签收", R.mipmap.cf_home_daiqianshou, 0);
        // Needs userCaseAdapter to exist, which is why onResume creates it before calling this
        // method.
        userCaseAdapter.addHeaderView(headerView);
        // Applies the same login-dependent state as onResume, so the header is correct before any
        // request replies.
        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            homeOrder.nologin_re.setVisibility(View.VISIBLE);
            homeOrder.userimage_img.setImageResource(R.mipmap.cf_de_user_image);
            homeOrder.username_tv.setText("登陆后与专属顾问沟通");
            homeOrder.show_ims.setVisibility(View.GONE);
        }else {
            if (UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("2")){
                homeOrder.guwen_line.setVisibility(View.GONE);
            }else{
                homeOrder.guwen_line.setVisibility(View.VISIBLE);
            }
            homeOrder.nologin_re.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only the search bar: without a cached user it opens login, otherwise the search
     * screen.
     */
    @OnClick(R.id.search_re)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.search_re:
                if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SearchAllActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holder for the header views, bound by ButterKnife; as an inner class it reaches the
     * fragment's fields, such as counselorBean and wlsMessages, as well as its startActivity and
     * getActivity.
     */
    class HomeOrder {
        @Bind(R.id.queren_tv)
        CornerMarkTextView queren_tv;//待确认
        @Bind(R.id.fukuan_tv)
        CornerMarkTextView fukuan_tv;//待付款
        @Bind(R.id.pingjia_tv)
        CornerMarkTextView pingjia_tv;//待评价
        @Bind(R.id.userimage_img)
        ImageView userimage_img;
        @Bind(R.id.usermsg_tv)
        TextView usermsg_tv;
        @Bind(R.id.username_tv)
        TextView username_tv;
        @Bind(R.id.liaotian_img)
        ImageView liaotian_img;
        @Bind(R.id.nologin_re)
        RelativeLayout nologin_re;
        /**
         * Single tap handler for the header buttons, chosen by view id; every case listed in the
         * switch except tologin_tv first sends a logged-out user to the login screen.
         */
        @OnClick({R.id.tologin_tv, R.id.call_phont_img, R.id.all_tv, R.id.queren_tv, R.id.fukuan_tv,
                R.id.pingjia_tv, R.id.lingqu_tv, R.id.qianshou_tv, R.id.all_dangan_lin,
                R.id.liaotian_img, R.id.wl_zixun_btn, R.id.wl_pingjia_btn})
        public void onclick(View view) {
            switch (view.getId()) {
                case R.id.tologin_tv:
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    break;
                case R.id.liaotian_img:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        // Opens a one-to-one NimUIKit chat with the counselor's imAccid and passes
                        // the counselor's name under "username".
                        try {
                            Map<String, String> userInfo = new HashMap<>();
                            userInfo.put("username", counselorBean.getName());
                            NimUIKit.startP2PSession(userInfo,getActivity(), counselorBean.getImAccid());
                        } catch (Exception e) {

                        }
                    }
                    break;
                case R.id.call_phont_img:
                    // Passes the counselor's name, mobile and company phone to homeCallBack with 1
                    // as the first argument; any exception, including one from a null homeCallBack
                    // or counselorBean, ends the tap silently.
                    try {
                        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                            startActivity(new Intent(getActivity(), UserLoginActivity.class));
                        } else {
                            try {
                                Map<String, String> userInfos = new HashMap<>();
                                userInfos.put("name", counselorBean.getName());
                                userInfos.put("mob", counselorBean.getMobile());
                                userInfos.put("tel", counselorBean.getCompanytel());
                                homeCallBack.callPhone(1, userInfos);
                            } catch (Exception e) {

                            }

                        }
                    } catch (Exception e) {

                    }
                    break;
                case R.id.wl_zixun_btn:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        try {
                            Map<String, String> map = new HashMap<>();
                            // Chats with the first entry only; with an empty list get(0) throws
                            // and the catch turns the tap into a no-op.
                            NimUIKit.startP2PSession(getActivity(), wlsMessages.get(0).getAccid());
                        } catch (Exception e) {

                        }
                    }

                    break;
                case R.id.queren_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), UserOrderListActivity.class);
                        // queren_tv and fukuan_tv open the same order list and differ only in the
                        // show extra: "1" here and "2" for fukuan_tv.
                        intent.putExtra("show", "1");
                        startActivity(intent);
                    }
                    break;
                case R.id.fukuan_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), UserOrderListActivity.class);
                        intent.putExtra("show", "2");
                        startActivity(intent);
                    }
                    break;
                case R.id.pingjia_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), UserOrderCommentListActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.lingqu_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), UserOfficialArticleListActivity.class);
                        intent.putExtra("show", "1");
                        startActivity(intent);
                    }
                    break;
                case R.id.qianshou_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), UserMailRecordListActivity.class);
                        intent.putExtra("show", "1");
                        startActivity(intent);
                    }
                    break;
                case R.id.all_tv:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), UserCaseListActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.wl_pingjia_btn:
                    if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                        startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    } else if (!wlsMessages.isEmpty()) {
                        Intent intent = new Intent(getActivity(), WlsCommentActivity.class);
                        intent.putExtra("nid",wlsMessages.get(0).getId());
                        startActivity(intent);
                    }
                    break;
                default:
                    break;

            }

        }

        /**
         * Shown whenever the case list is empty or its request fails, hidden once rows are
         * present.
         */
        @Bind(R.id.show_ims)
        TextView show_ims;

        @Bind(R.id.all_dangan_lin)
        LinearLayout all_dangan_lin;
        @Bind(R.id.lingqu_tv)
        CornerMarkTextView lingqu_tv;
        @Bind(R.id.qianshou_tv)
        CornerMarkTextView qianshou_tv;
        @Bind(R.id.guwen_line)
        LinearLayout guwen_line;
        @Bind(R.id.wlslistview)
        MyListView wlslistview;

    }

    //获取专属顾问信息
    private void myConsultant() {
        // Fetches the counselor for the cached user id. The id is read without a null check, and
        // this method is reached only from the logged-in branch of onResume and from onRefresh.
        HttpProxy.getInstance(getActivity()).myConsultant(UserCache.getInstance(getActivity()).getUserMsg().getId(),
                new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                        Log.v("userlogin-guwen", JSONObject.toJSONString(requestData));
                        // On code 1 the data text is parsed, and its staffInfo member becomes
                        // counselorBean, which is shown in the header, saved to UserCache and used
                        // by later chat and call taps.
                        if (requestData.getCode() == 1) {
                            JSONObject rd = JSON.parseObject(requestData.getData());
                            if (!BaseUtility.isNull(rd))
                            {
                                HomeFragment.this.counselorBean =JSON.parseObject(rd.getString("staffInfo"), CounselorBean.class);
                                homeOrder.username_tv.setText(counselorBean.getName());
                                UserCache.getInstance(getActivity()).saveCounselorMsg(counselorBean);
                                // The avatar falls back to cf_de_user_image, the same image used
                                // while logged out.
                                ImageUtils.showRoundImage(getActivity(),homeOrder.userimage_img,counselorBean.getSidpic(),R.mipmap.cf_de_user_image);
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    private void getDocCaseList() {
        // Records which page this request asks for, so the reply can be compared with nowpage when
        // it arrives.
        final int requestPage = nowpage;
        HttpProxy.getInstance(getActivity()).getDocCaseList(nowpage + "", "10", keyword, "", status, "-1", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin-doc", JSON.toJSONString(requestData));
                // A response for a page other than the current one is stale and is dropped.
                if (requestPage != HomeFragment.this.nowpage) {
                    // For example, a pull-up for page 2 still pending when pull-down resets
                    // nowpage to 1 returns here and leaves the list and footer untouched.
                    return;
                }
                if (requestData.getCode() == 1) {
                    // Only a page-1 success discards earlier rows.
                    if (HomeFragment.this.nowpage == 1) {
                        userOfficialDocBeans = new ArrayList<>();
                        userCaseAdapter.clearList();
                    }
                    try {
                        // An empty data text counts as no results: the list is cleared and
                        // show_ims is shown.
                        if(BaseUtility.isNull(requestData.getData())){
                            homeOrder.show_ims.setVisibility(View.VISIBLE);
                            userCaseAdapter.clearList();
                            listview.loadFinish();
                            mPtrFrame.refreshComplete();
                        }else{
                            // Only the quoted "class" key becomes "classX" before parsing, so it
                            // fills a classX property. Values are left as they are.
                            userOfficialDocBeans.addAll(JSON.parseArray(JSON.parseObject(requestData.getData()).getString("rows").replaceAll("\"class\"\\s*:", "\"classX\":"), UserOfficialDocBean.class));
                            // The rows are parsed a second time for the adapter, so the adapter
                            // and userOfficialDocBeans hold separate bean objects with the same
                            // values.
                            userCaseAdapter.addList(JSON.parseArray(JSON.parseObject(requestData.getData()).getString("rows").replaceAll("\"class\"\\s*:", "\"classX\":"), UserOfficialDocBean.class));
                            // Every outcome that is not dropped as stale calls loadFinish and
                            // refreshComplete, so neither the footer nor the header stays open.
                            listview.loadFinish();
                            mPtrFrame.refreshComplete();
                            // show_ims follows whether the adapter's list is empty after the
                            // append, so an empty later page keeps the earlier rows visible.
                            if (userCaseAdapter.getList().size() <= 0) {
                                homeOrder.show_ims.setVisibility(View.VISIBLE);
                            }else{
                                homeOrder.show_ims.setVisibility(View.GONE);
                            }

                        }

                    } catch (Exception e) {
                        // A parse failure, such as data without a rows member, shows show_ims but
                        // keeps the rows already in the adapter, whereas a reply with a code other
                        // than 1 clears them.
                        homeOrder.show_ims.setVisibility(View.VISIBLE);
                        listview.loadFinish();
                        mPtrFrame.refreshComplete();
                    }
                } else {
                    homeOrder.show_ims.setVisibility(View.VISIBLE);
                    userCaseAdapter.clearList();
                    listview.loadFinish();
                    mPtrFrame.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (requestPage != HomeFragment.this.nowpage) {
                    return;
                }
                // Rolls the page back so the failed page is requested again; page 1 stays at 1.
                if (nowpage > 1) {
                    nowpage--;
                }
                homeOrder.show_ims.setVisibility(View.VISIBLE);
                listview.loadFinish();
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fills the five header badges from one reply. Each count arrives as text: "0" gives 0 and any
     * other value is parsed as an integer, so "12" shows 12.
     */
    private void getOrderTypeCount() {
        HttpProxy.getInstance(getActivity()).getOrderTypeCount(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    OrderTypeCount orderTypeCount = JSONObject.parseObject(requestData.getData(), OrderTypeCount.class);
                    if (!orderTypeCount.getConfirmed().equals("0")) {
                        homeOrder.queren_tv.changeCount(Integer.parseInt(orderTypeCount.getConfirmed()));
                    } else {
                        homeOrder.queren_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getWaitPayment().equals("0")) {
                        homeOrder.fukuan_tv.changeCount(Integer.parseInt(orderTypeCount.getWaitPayment()));
                    } else {
                        homeOrder.fukuan_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getCommented().equals("0")) {
                        homeOrder.pingjia_tv.changeCount(Integer.parseInt(orderTypeCount.getCommented()));
                    } else {
                        homeOrder.pingjia_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getReceived().equals("0")) {
                        homeOrder.lingqu_tv.changeCount(Integer.parseInt(orderTypeCount.getReceived()));
                    } else {
                        homeOrder.lingqu_tv.changeCount(0);
                    }
                    if (!orderTypeCount.getSigned().equals("0")) {
                        homeOrder.qianshou_tv.changeCount(Integer.parseInt(orderTypeCount.getSigned()));
                    } else {
                        homeOrder.qianshou_tv.changeCount(0);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Zeroes all five badges; the logged-out branch of onResume uses it in place of
     * getOrderTypeCount.
     */
    private void setZeroUnRead() {
        homeOrder.queren_tv.changeCount(0);
        homeOrder.fukuan_tv.changeCount(0);
        homeOrder.pingjia_tv.changeCount(0);
        homeOrder.lingqu_tv.changeCount(0);
        homeOrder.qianshou_tv.changeCount(0);
    }

    /**
     * Adapter for wlslistview over the shared wlsMessages list; getwlmsg installs a new instance
     * after each successful parse.
     */
    class MyWlsAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return wlsMessages.size();
        }

        @Override
        public Object getItem( int position) {
            return wlsMessages.get(position);
        }

        @Override
        public long getItemId( int position) {
            return position;
        }

        @Override
        public View getView( final int position,  View convertView,  ViewGroup parent) {
            Log.v("userlogin",position+"-------------");
            // A new row is inflated on every call and convertView is not reused; the layout
            // depends on the entry's state: 1, 2, or any other value.
            View view = null;
            if(wlsMessages.get(position).getState()==1){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_wls_content,null);
                TextView wlstate = (TextView) view.findViewById(R.id.wlstate);
                TextView wlmessage = (TextView) view.findViewById(R.id.wlmessage);
                wlstate.setText(wlsMessages.get(position).getSubject());
                // getTime is text holding seconds: it is parsed, multiplied by 1000 into
                // milliseconds and formatted as yyyy-MM-dd, so "60" becomes 60000 ms; a
                // non-numeric value makes parseLong throw from getView.
                wlmessage.setText(BaseUtility.millToTime(Long.parseLong(wlsMessages.get(position).getTime())*1000,"yyyy-MM-dd")+" "+wlsMessages.get(position).getMsg());

            }else if(wlsMessages.get(position).getState()==2){
                // State 2 rows use a layout with a chat button, whose listener captures position
                // so it chats with that entry's accid.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_wls_content_two,null);
                LinearLayout lout = (LinearLayout) view.findViewById(R.id.wls_state_lin);
                TextView wlstate = (TextView) view.findViewById(R.id.wlstate);
                TextView wlmessage = (TextView) view.findViewById(R.id.wlmessage);
                TextView wl_zixun_btn = (TextView) view.findViewById(R.id.wl_zixun_btn);
                wlstate.setText(wlsMessages.get(position).getSubject());
                wlmessage.setText(BaseUtility.millToTime(Long.parseLong(wlsMessages.get(position).getTime())*1000,"yyyy-MM-dd")+" "+wlsMessages.get(position).getMsg());
                wl_zixun_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                            startActivity(new Intent(getActivity(), UserLoginActivity.class));
                        } else {
                            try {
                                Map<String, String> map = new HashMap<>();
                                NimUIKit.startP2PSession(getActivity(),wlsMessages.get(position).getAccid());
                        } catch (Exception e) {

                        }
                    }
                    }
                });

            }else{
                // Any state other than 1 or 2 uses the third layout, which has both an evaluate
                // and a chat button. The button row is shown, and the evaluate button is made
                // visible only for state 3; for other states it keeps the layout's default.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_wls_content_three,null);
                LinearLayout lout = (LinearLayout) view.findViewById(R.id.wls_state_lin);
                TextView wlstate = (TextView) view.findViewById(R.id.wlstate);
                TextView wlmessage = (TextView) view.findViewById(R.id.wlmessage);
                TextView wl_zixun_btn = (TextView) view.findViewById(R.id.wl_zixun_btn);
                TextView wl_pingjia_btn = (TextView) view.findViewById(R.id.wl_pingjia_btn);
                lout.setVisibility(View.VISIBLE);
                if(wlsMessages.get(position).getState()==3){
                    lout.setVisibility(View.VISIBLE);
                    wl_pingjia_btn.setVisibility(View.VISIBLE);//未来师评价
                }
                if(wlsMessages.get(position).getState()==1){
                    lout.setVisibility(View.GONE);
                }
                if(wlsMessages.get(position).getState()==2){
                    lout.setVisibility(View.VISIBLE);
                    wl_pingjia_btn.setVisibility(View.GONE);//未来师评价
                }
                wlstate.setText(wlsMessages.get(position).getSubject());
                wlmessage.setText(BaseUtility.millToTime(Long.parseLong(wlsMessages.get(position).getTime())*1000,"yyyy-MM-dd")+" "+wlsMessages.get(position).getMsg());
                // Opens WlsCommentActivity with this entry's id as nid, the same extra the
                // header's wl_pingjia_btn sends for the first entry.
                wl_pingjia_btn.setOnClickListener(new View.OnClickListener() {//评价
                    @Override
                    public void onClick(View v) {
                        try {
                            if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                            } else {
                                Intent intent = new Intent(getActivity(),WlsCommentActivity.class);
                                intent.putExtra("nid",wlsMessages.get(position).getId());
                                startActivity(intent);
                            }
                        } catch (Exception e) {

                        } }
                });
                // Same chat action as the state-2 row; the nested try blocks end the tap silently
                // on any failure.
                wl_zixun_btn.setOnClickListener(new View.OnClickListener() {//咨询
                    @Override
                    public void onClick(View v) {
                        try {
                            if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                            } else {
                                try {

                                Map<String, String> map = new HashMap<>();
                                NimUIKit.startP2PSession(getActivity(),wlsMessages.get(position).getAccid());
                            } catch (Exception e) {

                            }
                            }
                        } catch (Exception e) {

                        } }
                });


            }

            return view;
        }
    }

}
