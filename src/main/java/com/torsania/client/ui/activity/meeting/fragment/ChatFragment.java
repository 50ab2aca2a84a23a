/*
 * Shows a meeting's chat history in a bottom-anchored list, loads it through the CRM proxy, sends
 * new messages and reports the user's presence in the chat. requestList and sendText first fetch a
 * token and make the real request in the token callback. syncStatus skips that step when
 * BaseUtility.crmtoken, which requestList stores, is already set. Incoming messages arrive as NIM
 * custom notifications and are inserted at index 0, the bottom of the reversed list. initData
 * starts the first load, marks the user present, starts a periodic presence refresh and registers
 * the observers; onDestroy stops the cycle, marks the user absent and unregisters them.
 */
package com.torsania.client.ui.activity.meeting.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.application.ExceptionApplication;
import com.torsania.client.base.bean.MeetingBean;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.bean.meeting.MeetingChat;
import com.torsania.client.base.bean.meeting.MeetingPushBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpCRMProxy;
import com.torsania.client.base.net.NetWorkUtil;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.BroadcastUtil;
import com.torsania.client.base.utils.CycleUtile;
import com.torsania.client.utils.DensityUtil;
import com.torsania.client.base.utils.KeyBoardUtils;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.ui.activity.meeting.adapter.ChatCallBack;
import com.torsania.client.ui.activity.meeting.adapter.MeetingChatAdapter;
import com.torsania.client.ui.activity.user.UserLoginActivity;
import com.torsania.client.ui.customui.DecorationSpaceItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.torsania.crm.view.LoadLayout;

/**
 * Serves as the refresh listener for the pull handler, the cycle listener for presence updates,
 * and the ChatCallBack passed to the adapter.
 */
public class ChatFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, CycleUtile.onCycleListener, ChatCallBack {

    /**
     * These three fields are set by the generated view binder and are null before binding and
     * after unbind.
     */
    @Bind(R.id.fragment_meeting_chat_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.loadlayout)
    LoadLayout loadLayout;

    /**
     * The meeting whose chat is shown. It is set through setMeeting and read by every request made
     * after a token call.
     */
    private MeetingBean meeting;
    /**
     * Created in initData over chatList, so the network callbacks that notify it depend on
     * initData having run.
     */
    private MeetingChatAdapter videoRecordAdapter;
    /**
     * Backing list shared with the adapter. Index 0 is the bottom row because the layout is
     * reversed, and the last element is the top row, whose id requestList sends as lastID.
     */
    private ArrayList<MeetingChat> chatList = new ArrayList<>();
    private User userBase;
    /**
     * Drives onCycle; it is created in initObject and stopped in onDestroy.
     */
    private CycleUtile cycleUtile = null;
    /**
     * Both observers are kept in fields so onDestroy can unregister the same instances that
     * initData registered.
     */
    private Observer<SystemMessage> systemMessageObserver;
    private Observer<CustomNotification> customNotificationObserver;

    /**
     * Registered in initData under the meeting message action; it only logs what it receives.
     */
    private BroadcastReceiver meetingBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.v("BroadcastReceiver", "---------");
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.fragment_meeting_chat;
    }

    @Override
    public void onFragmentResume() {
        // Forwards to onResume, which itself only calls the superclass.
        super.onFragmentResume();
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Lets the header key its last-update time to this fragment.
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down reloads through onRefresh, which swallows any exception thrown while
                // starting requestList.
                onRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Returning false means pulling up never starts load-more, so onLoadMoreBegin is
                // never reached.
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        // header
        final MaterialHeader header = new MaterialHeader(getContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(getActivity(), 15), 0, DensityUtil.dip2px(getActivity(), 10));
        header.setPtrFrameLayout(mPtrFrame);
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        // With ratio 1.2 the user must pull 1.2 times the header height before a release
        // refreshes; for example, a 50 px header needs a 60 px pull. Resistance 1.7 makes the drag
        // heavier than the finger movement.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, a refresh starts on release, not when the threshold is
        // crossed. The content stays pinned, and the header stays shown until refreshComplete is
        // called.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setPinContent(true);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        // reverseLayout true puts index 0 at the bottom, so an item inserted at 0 appears as the
        // newest row, and scrolling to 0 reaches it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passes 12 dp for all three spacing arguments of the decoration.
        recyclerView.addItemDecoration(new DecorationSpaceItem(LinearLayoutManager.VERTICAL, 
                DensityUtil.dip2px(getActivity(), 12), 
                DensityUtil.dip2px(getActivity(), 12), 
                DensityUtil.dip2px(getActivity(), 12)));
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        // The user is read once here and handed to the adapter; the network methods instead
        // re-read UserCache each time they run.
        userBase = UserCache.getInstance(getActivity()).getUserMsg();
        cycleUtile = new CycleUtile();
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // The adapter must exist before onRefresh, whose callbacks call notifyDataSetChanged.
        videoRecordAdapter = new MeetingChatAdapter(chatList, userBase, this);
        recyclerView.setAdapter(videoRecordAdapter);
        onRefresh();
        try {
            // Marks the user present with "0". Any exception is dropped so the rest of setup still
            // runs.
            syncStatus("0");
        } catch (Exception e) {
        }
        // 1000L * 120 = 120000 is passed as the interval, with this fragment as the listener whose
        // onCycle resends status "0".
        cycleUtile.startCycle(1000L * 120, this);
        BroadcastUtil.getInstance().registerReceiver(getActivity(), "com.torsania.clientMEETING_MESSAGE", meetingBroadCastReceiver);

        systemMessageObserver = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage message) {
                Logger.v("tongshizhichat", "---------" + JSONObject.toJSONString(message));
            }
        };
        // true registers the observer; onDestroy passes false with the same instance to remove it.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, true);

        customNotificationObserver = new Observer<CustomNotification>() {
                    @Override
                    public void onEvent(CustomNotification message) {
                        Logger.v("tongshizhichat", "---------" + JSONObject.toJSONString(message));
                        // The notification is converted to JSON and parsed into MeetingPushBean to
                        // reach the chat items in its payload extras.
                        MeetingPushBean meetingPushBean = JSONObject.parseObject(JSONObject.toJSONString(message), MeetingPushBean.class);
                        // For a non-empty list, each pushed item is inserted at index 0 with
                        // animation. For example, items A then B end with B at index 0, the bottom
                        // row, and A just above it.
                        if (chatList != null && chatList.size() > 0) {
                            for (int i = 0; i < meetingPushBean.getPushPayload().getExtras().getData().size(); i++) {
                                MeetingChat meetingChat = JSONObject.parseObject(JSONObject.toJSONString(meetingPushBean.getPushPayload().getExtras().getData().get(i)), MeetingChat.class);
                                videoRecordAdapter.addItemByAnim(meetingChat, 0);
                                recyclerView.smoothScrollToPosition(0);
                            }
                        } else {
                            // For an empty list, all pushed items are added at once in their given
                            // order, and the load layout switches to success.
                            chatList.addAll(JSONArray.parseArray(JSONObject.toJSONString(meetingPushBean.getPushPayload().getExtras().getData()), MeetingChat.class));
                            videoRecordAdapter.setLists(chatList);
                            videoRecordAdapter.notifyDataSetChanged();
                            loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
                        }
                    }
                };
        NIMClient.getService(MsgServiceObserve.class)
                .observeCustomNotification(customNotificationObserver, true);
    }


    @Override
    public void initListener() {
        // Touching the list hides the keyboard. Returning false leaves the event to the list, so
        // scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    @Override
    public void onClick(View v, int clickID) {
    }

    @Override
    public void onCycle() {
        try {
            // Periodic presence refresh; any exception thrown here is dropped.
            syncStatus("0");
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Only exceptions thrown while starting the request are caught; failures reported
            // through the callbacks reach refreshComplete and the error state.
            requestList();
        } catch (Exception e) {

        }
    }

    /**
     * 获取会议聊天记录
     */
    private void requestList() {
        // Two steps: gettoken, then meetingchatlist with that token. The token is also stored in
        // BaseUtility.crmtoken so that syncStatus can skip its own token call.
        HttpCRMProxy.getInstance(getActivity()).gettoken(new io.reactivex.Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // On a non-zero token code the refresh is completed and status 2 is set.
                if (requestData.getCode() == 0) {
                    // lastID stays empty on the first load. After that it is the id of the last
                    // element, the top row; for example, with ids [9, 8, 7] it sends 7.
                    String lastID = "";
                    BaseUtility.crmtoken = requestData.getToken();

                    if (chatList.size() > 0) {
                        lastID = chatList.get(chatList.size() - 1).getId();
                    }
                    // The user id falls back to an empty string when no user is cached. The
                    // meeting must already be set here.
                    HttpCRMProxy.getInstance(getActivity()).meetingchatlist(lastID, BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg()) ? "" : UserCache.getInstance(getActivity()).getUserMsg().getId(), meeting.getId(), requestData.getToken(), new io.reactivex.Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Logger.v("userlogin-requestList", JSONObject.toJSONString(requestData));
                            if (requestData.getCode() == 0) {
                                // New records are appended at the end, which is the top of the
                                // reversed list; a null or empty page adds nothing.
                                List<MeetingChat> list = JSONArray.parseArray(requestData.getData(), MeetingChat.class);
                                if (list != null && list.size() > 0) {
                                    chatList.addAll(list);
                                }
                                // The status depends on the whole list, not the page, so an empty
                                // page after earlier loads still shows success.
                                if (chatList.size() == 0) {
                                    loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
                                } else {
                                    loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
                                }
                                videoRecordAdapter.notifyDataSetChanged();
                                Logger.v("userlogin-getHeight", recyclerView.getHeight() + "");
                            } else {
                                mPtrFrame.refreshComplete();
                                loadLayout.setStatus(LoadLayout.TYPE_ERROR);
                            }
                            // The header is closed after every response, whatever its code.
                            mPtrFrame.refreshComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed list request closes the header and shows the error state.
                            mPtrFrame.refreshComplete();
                            loadLayout.setStatus(LoadLayout.TYPE_ERROR);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


                } else {
                    mPtrFrame.refreshComplete();
                    loadLayout.setStatus(LoadLayout.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed token request ends the refresh the same way as a failed list request.
                mPtrFrame.refreshComplete();
                loadLayout.setStatus(LoadLayout.TYPE_ERROR);
            }

            @Override
            public void onComplete() {

            }
        });

        // bindEvent is called with 0 and then 1 right after each request is started, as in
        // sendText and in the token path of syncStatus.
        bindEvent(0);
        bindEvent(1);

    }


    /**
     * Sends content as a chat message to the current meeting and updates btnSend and editText with
     * the outcome. With no cached user it opens the login screen, and with no network it only
     * shows a toast; in both cases nothing is sent.
     */
    public void sendText(final String content, final Button btnSend, final EditText editText) {
        if (BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
        } else {
            if (!NetWorkUtil.isNetworkAvailable(getActivity())) {
                BaseUtility.Toast(getActivity(), "当前网络没有连接");
            } else {
                // The button is disabled while sending so the message cannot be sent twice. Every
                // success and failure path below re-enables it and restores its label.
                btnSend.setText("发送中");
                btnSend.setEnabled(false);
                HttpCRMProxy.getInstance(getActivity()).gettoken(new io.reactivex.Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        Logger.v("userlogin-list", JSONObject.toJSONString(requestData));
                        // On a non-zero token code the button is re-enabled and a failure toast is
                        // shown.
                        if (requestData.getCode() == 0) {
                            // Unlike in requestList, this token is not stored in
                            // BaseUtility.crmtoken.
                            HttpCRMProxy.getInstance(getActivity()).meetingsend("1", UserCache.getInstance(getActivity()).getUserMsg().getId(), meeting.getId(), content, requestData.getToken(), new io.reactivex.Observer<RequestData>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RequestData requestData) {
                                    Logger.v("userlogin-list", JSONObject.toJSONString(requestData));
                                    // On success the input is cleared and the keyboard is hidden;
                                    // the sent message is not added to chatList here.
                                    if (requestData.getCode() == 0) {
                                        btnSend.setEnabled(true);
                                        btnSend.setText("发送");
                                        editText.setText("");
                                        KeyBoardUtils.hideKeyboard(getActivity());
                                        loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
                                    } else {
                                        btnSend.setEnabled(true);
                                        ToastUtil.releaseShow(getActivity(), "发送失败");
                                        btnSend.setText("发送");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    btnSend.setEnabled(true);
                                    ToastUtil.releaseShow(getActivity(), "发送失败");
                                    btnSend.setText("发送");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });


                        } else {
                            btnSend.setEnabled(true);
                            ToastUtil.releaseShow(getActivity(), "发送失败");
                            btnSend.setText("发送");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnSend.setEnabled(true);
                        ToastUtil.releaseShow(getActivity(), "发送失败");
                        btnSend.setText("发送");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

                bindEvent(0);
                bindEvent(1);

            }
        }
    }

    /**
     * Reports status for the cached user in the current meeting. "0" sets
     * ExceptionApplication.inMeetingChat and any other value clears it. Nothing happens without a
     * cached user, and responses and errors are ignored.
     */
    private void syncStatus(final String status) {
        if (!BaseUtility.isNull(UserCache.getInstance(getActivity()).getUserMsg())) {
            if (status.equals("0")) {
                ExceptionApplication.inMeetingChat = true;
            } else {
                ExceptionApplication.inMeetingChat = false;
            }
            // A stored token lets the status go out in one call. Otherwise a token is fetched
            // first, and the status is sent only if that token's code is 0.
            if (!BaseUtility.isNull(BaseUtility.crmtoken)) {
                HttpCRMProxy.getInstance(getActivity()).userStatus("1", UserCache.getInstance(getActivity()).getUserMsg().getId(), meeting.getId(), status, BaseUtility.crmtoken, new io.reactivex.Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                HttpCRMProxy.getInstance(getActivity()).gettoken(new io.reactivex.Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        Logger.v("userlogin-chat", JSONObject.toJSONString(requestData));
                        if (requestData.getCode() == 0) {
                            HttpCRMProxy.getInstance(getActivity()).userStatus("1", UserCache.getInstance(getActivity()).getUserMsg().getId(), meeting.getId(), status, requestData.getToken(), new io.reactivex.Observer<RequestData>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RequestData requestData) {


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

                bindEvent(0);
                bindEvent(1);
            }
        }
    }

    /**
     * Must be called before initData, since the requests it starts read meeting.getId().
     */
    public void setMeeting(MeetingBean meeting) {
        this.meeting = meeting;
    }

    @Override
    public void onDestroy() {
        // The cycle is stopped before the final status "1" is sent.
        if (cycleUtile != null) {
            cycleUtile.stopCycle();
        }
        try {
            syncStatus("1");
        } catch (Exception e) {
        }
        // Each observer is unregistered with its own instance and false. The null checks cover a
        // fragment destroyed before initData ran.
        if (systemMessageObserver != null) {
            NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, false);
        }
        if (customNotificationObserver != null) {
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
        }
        // meetingBroadCastReceiver is assigned when the fragment is constructed, so this condition
        // holds and super.onDestroy runs.
        if (meetingBroadCastReceiver != null) {
            super.onDestroy();
        }
    }

    @Override
    public void callback() {

        // Sums the heights in the adapter's allItemHeight map; for example, entries of 80 and 120
        // give 200.
        int allheight = 0;
        for (Map.Entry<Integer, Integer> entry : videoRecordAdapter.allItemHeight.entrySet()) {
            allheight = allheight + entry.getValue();
        }
    }
}
