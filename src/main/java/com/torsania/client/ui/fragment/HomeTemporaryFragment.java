/*
 * Shows a home screen with the newest meeting card and a pager of messages, but only for a
 * signed-in user. onResume and pull-to-refresh run the same check on the cached user. With no
 * user, the login prompt is shown and the content is hidden; with user type "1", MainActivity is
 * started and all activities are finished; otherwise meetingList and getwlmsg both run.
 * meetingList fills meetingBeanList and hands it to initMeeting, while getwlmsg fetches a token,
 * then the message list, and passes it to initViewPagerData. All subscriptions go into
 * mDisposables, which is cleared when the view is destroyed.
 */
package com.torsania.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appsdk.advancedimageview.AdvancedImageView;
import com.torsania.client.R;
import com.torsania.client.base.bean.MeetingBean;
import com.torsania.client.base.bean.WlsMessage;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.AppManager;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TimeUtils;
import com.torsania.client.ui.activity.MainActivity;
import com.torsania.client.ui.activity.expert.BrandMessageActivity;
import com.torsania.client.ui.activity.meeting.MeetingDetailActivity;
import com.torsania.client.ui.activity.meeting.MeetingListActivity;
import com.torsania.client.ui.activity.wanxiangyun.WXYSearchHomeActivity;
import com.torsania.client.ui.adapter.HomeTemWLXAdapter;

import custom.widgets.scroll.MyViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时首页
 */

public class HomeTemporaryFragment extends BaseFragment {
    /**
     * Pager holding one WLXMessageFragment per entry of wlsMessages; it gets a new adapter each
     * time messages arrive.
     */
    @Bind(R.id.viewPager)
    MyViewPager mViewPager;
    private HomeTemWLXAdapter homeTemWLXAdapter;
    //文章
    private List<WLXMessageFragment> mFragments;
    @Bind(R.id.meetingimg)
    AdvancedImageView meetingimg;//图片
    @Bind(R.id.meetingstate)
    TextView meetingstate;//会议状态
    @Bind(R.id.livestate)
    TextView livestate;//是否在直播
    @Bind(R.id.meetingname)
    TextView meetingname;//会议名
    @Bind(R.id.meetingtime)
    TextView meetingtime;//会议时间
    @Bind(R.id.show_all_meeting)
    TextView show_all_meeting;//查看所有
    @Bind(R.id.linear_meeting)
    LinearLayout linear_meeting;//只显示最新的会议信息
    @Bind(R.id.wls_line)
    View wls_line;//物流说分割线
    @Bind(R.id.wls_lab)
    TextView wls_lab;
    @Bind(R.id.nologin_re)
    RelativeLayout nologin_re;
    @Bind(R.id.meeting_line)
    View meeting_line;
    @Bind(R.id.meeting_bottom_line)
    View meeting_bottom_line;
    @Bind(R.id.yihbaoming_img)
    ImageView yihbaoming_img;//是否已经报名
    //分页
    private int nowpage = 1;
    //新闻数据
    private List<RequestData> requestDataList = new ArrayList<>();
    //会议数据
    private List<MeetingBean> meetingBeanList = new ArrayList<>();
    //卖头条数据
    private List<WlsMessage> wlsMessages = new ArrayList<>();
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Collects every request subscription from onSubscribe so onDestroyView can dispose them
     * together. clear() leaves the container usable if the view is created again.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Only sets up pull-to-refresh; data is loaded from onResume and from the refresh handler, not
     * here.
     */
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //刷新样式==================================================================
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // Only pulling down is used: checkCanDoLoadMore refuses load-more, and its callback is
        // empty.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            // Without a cached user the header cannot be pulled at all, so onRefresh starts with a
            // user present. Otherwise the inherited check decides.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
                    return false;
                } else {
                    return super.checkCanDoRefresh(frame, content, header);
                }
            }
        });
        // With resistance 1.7 the header moves slower than the finger. Refresh triggers once the
        // header is pulled to 1.2 times its height, and because of setPullToRefresh(false) it
        // triggers on release rather than while pulling. Closing takes 200 ms and closing the
        // header 1000 ms, and the header is not kept open while loading.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(false);
        //刷新===============================================================================
    }


    /**
     * 刷新
     */
    private void onRefresh() {
        // Type "1" starts MainActivity and then calls finishAllActivity; unlike onResume, the rest
        // of the method still runs.
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg()))
            if (UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("1")) {
                //品牌会员(筑梦者)跳转到品牌会员
                startActivity(new Intent(getActivity(), MainActivity.class));
                AppManager.getInstance().finishAllActivity();
            }
        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            nologin_re.setVisibility(View.VISIBLE);
            new ArrayList<>();
            wls_lab.setVisibility(View.GONE);
            wls_line.setVisibility(View.GONE);
            meeting_line.setVisibility(View.GONE);
            linear_meeting.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);

        } else {
            // Both requests start here without waiting for each other. Only meetingList's
            // callbacks end the refresh animation, so the header closes when the meeting answer or
            // error arrives, even if messages are still loading.
            meetingList();
            nologin_re.setVisibility(View.GONE);
            getwlmsg();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_temporary_home;
    }

    /**
     * Same check as onRefresh, but it returns right after redirecting a type "1" user, so no
     * request is made for a screen that is being finished. The sections reload on every resume,
     * including returns from the detail pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg()))
            if (UserCache.getInstance(getActivity()).getUserMsg().getUserType().equals("1")) {
                //品牌会员(筑梦者)跳转到品牌会员
                startActivity(new Intent(getActivity(), MainActivity.class));
                AppManager.getInstance().finishAllActivity();
                return;
            }
        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            nologin_re.setVisibility(View.VISIBLE);
            new ArrayList<>();
            wls_lab.setVisibility(View.GONE);
            wls_line.setVisibility(View.GONE);
            meeting_line.setVisibility(View.GONE);
            linear_meeting.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);

        } else {
            meetingList();
            nologin_re.setVisibility(View.GONE);
            getwlmsg();
        }
    }


    /**
     * Disposing before the view goes away stops pending callbacks from touching bound views that
     * are being released.
     */
    @Override
    public void onDestroyView() {
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * 加载临时首页
     */
    private void initViewPagerData() {
        // Making the pager visible undoes the GONE set by an earlier empty or failed load. Any
        // exception from removeAllViews is ignored so the rebuild continues.
        mViewPager.setVisibility(View.VISIBLE);
        try {
            mViewPager.removeAllViews();
        } catch (Exception ex) {
        }
        // Example: three parsed messages give three fragments in list order, with page 0 showing
        // wlsMessages.get(0). The adapter uses the activity's fragment manager rather than this
        // fragment's child manager.
        mFragments = new ArrayList<>();
        for (int i = 0; i < wlsMessages.size(); i++) {
            WLXMessageFragment imageFragment = new WLXMessageFragment();
            imageFragment.setWlsMessage(wlsMessages.get(i));
            mFragments.add(imageFragment);
        }
        homeTemWLXAdapter = new HomeTemWLXAdapter(getActivity().getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(homeTemWLXAdapter);
    }

    /**
     * The BrandMessageActivity intent is built before the switch but started only for the three
     * cases that add a "name" title and a "url" page. show_all_meeting and zlchaxun open their own
     * activities, and an id outside the five does nothing.
     */
    @OnClick({R.id.show_all_meeting, R.id.sbchaxun, R.id.sbgonggao, R.id.zlchaxun, R.id.spfuwu})
    public void onlcick(View view) {
        Intent intent = new Intent(getActivity(), BrandMessageActivity.class);
        switch (view.getId()) {
            case R.id.show_all_meeting:
                //全部会议
                startActivity(new Intent(getActivity(), MeetingListActivity.class));
                break;
            case R.id.sbchaxun:
                intent.putExtra("name", "商标查询");
                intent.putExtra("url", "http://m.trademark-site.example/index/trademark/");
                startActivity(intent);
                break;
            case R.id.spfuwu:
                intent.putExtra("name", "商品服务分类");
                intent.putExtra("url", "http://m.trademark-site.example/help/index/");
                startActivity(intent);
                break;
            case R.id.sbgonggao:
                intent.putExtra("name", "商标公告");
                intent.putExtra("url", "http://m.trademark-site.example/notice/index/");
                startActivity(intent);
                break;
            case R.id.zlchaxun:
                //专利查询
                Intent intent1 = new Intent(getActivity(), WXYSearchHomeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 获取物流商token，调用头条接口
     */
    private void getwlmsg() {
        // Two chained requests: the token call must succeed with code 0 before the list call,
        // which needs that token and the cached user's mobile. Every failure point hides the
        // pager, its label and its divider: a nonzero code, an exception during parsing or pager
        // setup, an empty or null list, or an error at either step.
        HttpGetTokenUtils.getInstance(getActivity()).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(RequestData requestData) {
                // the response carries the token, so only the result code is logged
                Log.v("gettoken", "code=" + requestData.getCode());
                if (requestData.getCode() == 0) {
                    //获取头条数据
                    HttpGetTokenUtils.getInstance(getActivity()).getNetinfoList(UserCache.getInstance(getActivity()).getUserMsg().getMobile(), requestData.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Log.v("gettoken", JSONObject.toJSONString(requestData));
                            if (requestData.getCode() == 0) {
                                try {
                                    // parseArray replaces the whole list, so old messages are
                                    // never merged with new ones. The result is checked for null
                                    // as well as for being empty.
                                    wlsMessages = JSONArray.parseArray(requestData.getData(), WlsMessage.class);
                                    if (wlsMessages != null && wlsMessages.size() > 0) {
                                        initViewPagerData();
                                    } else {
                                        mViewPager.setVisibility(View.GONE);
                                        wls_lab.setVisibility(View.GONE);
                                        wls_line.setVisibility(View.GONE);
                                    }
                                } catch (Exception ex) {
                                    mViewPager.setVisibility(View.GONE);
                                    wls_lab.setVisibility(View.GONE);
                                    wls_line.setVisibility(View.GONE);
                                }
                            } else {
                                mViewPager.setVisibility(View.GONE);
                                wls_lab.setVisibility(View.GONE);
                                wls_line.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            wls_lab.setVisibility(View.GONE);
                            wls_line.setVisibility(View.GONE);
                            mViewPager.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    mViewPager.setVisibility(View.GONE);
                    wls_lab.setVisibility(View.GONE);
                    wls_line.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                wls_lab.setVisibility(View.GONE);
                wls_line.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * * 显示会议信息
     */
    private void initMeeting() {
        // Only the first meeting is shown; the rest of the list is ignored. An empty or null list
        // hides the card and the top divider, while meeting_bottom_line is left as it was.
        if (meetingBeanList != null && meetingBeanList.size() > 0) {
            meeting_line.setVisibility(View.VISIBLE);
            linear_meeting.setVisibility(View.VISIBLE);
            meeting_bottom_line.setVisibility(View.VISIBLE);
            BaseUtility.ImageLoadler(meetingimg, meetingBeanList.get(0).getCover(), BaseUtility.getDisplayImageOptions(R.mipmap.cf_moren_image));
            if (meetingBeanList.get(0).getStatus().equals("报名中")) {
            }
            // The listener reads meetingBeanList at click time, so if a later load replaces the
            // list, a click opens whatever is first at that moment.
            linear_meeting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入会议详情
                    Intent intent = new Intent(getActivity(), MeetingDetailActivity.class);
                    intent.putExtra("meetingid", meetingBeanList.get(0).getId());
                    intent.putExtra("meetingname", meetingBeanList.get(0).getTitle());
                    intent.putExtra("status", meetingBeanList.get(0).getStatus());
                    intent.putExtra("meeting", (Parcelable) meetingBeanList.get(0));
                    startActivity(intent);
                }
            });
            meetingname.setText(meetingBeanList.get(0).getTitle());
            try {
                // start_time is parsed as seconds and multiplied by 1000 to get milliseconds, e.g.
                // "1500000000" becomes 1500000000000. If it does not parse, the previous text
                // stays.
                meetingtime.setText(TimeUtils.getTimeStringByTimetamp(Long.parseLong(meetingBeanList.get(0).getStart_time()) * 1000, "yyyy-MM-dd HH:mm:ss EEE"));
            } catch (Exception ex) {
            }
            meetingstate.setText(meetingBeanList.get(0).getStatus());
            livestate.setVisibility(View.GONE);
            // Any enter value other than "0" shows the signed-up mark.
            if (meetingBeanList.get(0).getEnter().equals("0")) {
                //未报名
                yihbaoming_img.setVisibility(View.GONE);
            } else {
                //已报名
                yihbaoming_img.setVisibility(View.VISIBLE);
            }
            // livestate was hidden just above and is shown again only for "会议进行中" with a live
            // value other than "0". A status outside the four cases keeps the background from an
            // earlier display.
            switch (meetingBeanList.get(0).getStatus()) {
                case "报名中":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background2);
                    break;
                case "会议进行中":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background1);
                    if (!meetingBeanList.get(0).getLive().equals("0")) {
                        //开启直播
                        livestate.setVisibility(View.VISIBLE);
                    }
                    break;
                case "会议结束":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background3);
                    break;
                case "报名已结束":
                    meetingstate.setBackgroundResource(R.drawable.meeting_state_background3);
                    break;

            }
        } else {
            linear_meeting.setVisibility(View.GONE);
            meeting_line.setVisibility(View.GONE);
        }
    }

    /**
     * 会议活动
     */
    private void meetingList() {
        // Always asks for page nowpage, which stays 1, and passes "1" as the third argument.
        // Unlike the token calls, success here is code 1.
        HttpProxy.getInstance(getActivity()).meetingList(UserCache.getInstance(getActivity()).getUserMsg().getMobile(), nowpage + "", "1", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                // On success the parsed list replaces meetingBeanList. A code other than 1, like
                // onError, hides the card and both divider lines.
                if (requestData.getCode() == 1) {
                    meetingBeanList = JSONArray.parseArray(requestData.getData(), MeetingBean.class);
                    initMeeting();
                } else {
                    linear_meeting.setVisibility(View.GONE);
                    meeting_line.setVisibility(View.GONE);
                    meeting_bottom_line.setVisibility(View.GONE);
                }
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                linear_meeting.setVisibility(View.GONE);
                meeting_line.setVisibility(View.GONE);
                meeting_bottom_line.setVisibility(View.GONE);
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
