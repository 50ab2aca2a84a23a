/*
 * Shows one meeting: a video area on top, a pager below holding an optional recording list, the
 * meeting room page and chat, and a send bar for chat. On start it requests the meeting detail,
 * using a token-based request when no user is cached and a direct one otherwise. On success it
 * builds the pages and chooses a play mode: the recordings in play_url in order, or else the first
 * pull_url stream at high definition. Player events arrive through weakly held static listeners
 * and update shared flags that the play button, lifecycle hooks and a periodic progress ticker
 * read. Orientation changes switch between a 200dp video strip with pages and a full-height video.
 */
package com.torsania.client.ui.activity.meeting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.torsania.client.R;
import com.torsania.client.base.bean.MeetingBean;
import com.torsania.client.base.bean.meeting.MeetingDetail;
import com.torsania.client.base.bean.meeting.MeetingRecordVideo;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpCRMProxy;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlide2Activity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.CycleUtile;
import com.torsania.client.base.utils.KeyBoardUtils;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.ScreenUtil;
import com.torsania.client.base.utils.SystemUtil;
import com.torsania.client.base.utils.TimeUtils;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.base.utils.ViewPrepared;
import com.torsania.client.ui.activity.meeting.fragment.ChatFragment;
import com.torsania.client.ui.activity.meeting.fragment.MeetingRoomFragment;
import com.torsania.client.ui.activity.meeting.fragment.VideoSetFragment;
import com.torsania.client.ui.adapter.FragmentViewPagerAdapter;
import com.torsania.client.utils.DensityUtil;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import custom.widgets.videoControl.Definition;
import custom.widgets.videoControl.VideoGestureRelativeLayout;
import custom.widgets.videoControl.VideoShowChangeLayout;
import custom.widgets.videoControl.VideoToolsLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议详情
 */

public class MeetingDetailActivity extends BaseSlide2Activity implements VideoGestureRelativeLayout.VideoGestureListener, CycleUtile.onCycleListener {
    /**
     * Hidden in landscape and shown again in portrait by onConfigurationChanged, together with
     * rlTab and the pager.
     */
    @Bind(R.id.top_bar)
    RelativeLayout titleNormal;//标题栏

    @Bind(R.id.act_meeting_detail_root)
    RelativeLayout rlRoot;

    @Bind(R.id.act_meeting_detail_surfaceView)//surfaceView
    SurfaceView mSurfaceView;

    @Bind(R.id.act_meeting_detail_viewpager)//viewpager
    ViewPager viewPager;
    @Bind(R.id.act_meeting_detail_video_gesture)//视频手势区域(包含视频区域)
    VideoGestureRelativeLayout videoGestureRelativeLayout;
    @Bind(R.id.act_meeting_detail_video_tools)//视频工具区域
    VideoToolsLayout videoToolsLayout;
    @Bind(R.id.act_meeting_detail_video_show_change)//视频界面更新提示显示区域
    VideoShowChangeLayout videoShowChangeLayout;

    @Bind(R.id.act_meeting_detail_video)
    TextView tvVideo;
    @Bind(R.id.act_meeting_detail_room)
    TextView tvRoom;
    @Bind(R.id.act_meeting_detail_chat)
    TextView tvChat;
    @Bind(R.id.act_meeting_detail_tab)
    RelativeLayout rlTab;
    /**
     * Indicator under the tab strip. moveArrow slides it under the selected tab text. It stays
     * invisible until the detail request answers.
     */
    @Bind(R.id.act_meeting_detail_arrow)
    View arrow;

    /**
     * Chat input bar. It is visible only while the chat page is selected, and never in landscape.
     */
    @Bind(R.id.act_meeting_detail_send_layout)
    RelativeLayout rlSend;
    @Bind(R.id.act_meeting_detail_editetext)
    EditText editText;
    @Bind(R.id.act_meeting_detail_send)
    Button btnSend;

    @Bind(R.id.noliveimg)
    ImageView noliveimg;//没有视频直播时显示的图片

    @Bind(R.id.top_tabview)
    LinearLayout top_tabview;
    @Bind(R.id.topright)
    TextView topright;

    @Bind(R.id.top_title)
    TextView top_title;

    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Null until a detail request succeeds. Sharing, haveVideo, the definition picker and the
     * recording queue all read it.
     */
    private MeetingDetail meetingDetail = null;
    /**
     * Filled once from the detail's play_url in initMeetingDetial. selectPlayVideo takes URLs from
     * here but checks the index against play_url.
     */
    private List<MeetingRecordVideo> recordVideoList = new ArrayList<>();

    private VideoSetFragment videoSetFragment = null;
    private MeetingRoomFragment meetingRoomFragment = null;
    private ChatFragment chatFragment = null;

    /**
     * Pages in display order. There are three entries when recorded video exists and two
     * otherwise, which shifts every page index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Values are 0 for the first page, 1 for the room page when recordings exist, and 2 for chat.
     * Only 2 makes onConfigurationChanged show the send bar again in portrait.
     */
    private int nowshow = 0;    //用于标识户切换底部的聊天栏
    private Intent intent;
    private MeetingBean meeting;
    private String meetingname, meetingid, status;
    /**
     * 播放器
     */
    private AliVcMediaPlayer mPlayer;
    /**
     * 播放路径
     */
    private String playUrl = "";

    /**
     * 当前的播放列表序号
     */
    private int playIndex = 0;

    private int playMode = 0;//0-无，1-点播(录播)，2-直播

    /**
     * Holds a Configuration orientation constant. It starts at 1, which is ORIENTATION_PORTRAIT,
     * and is replaced by the real orientation in initObject and on every configuration change.
     */
    private int screenStatus = 1;

    /**
     * True from the start of a seek bar drag, or during a horizontal seek gesture, until onTapUp.
     * While it is true, onCycle leaves the bar and time alone, so the user's chosen position stays
     * on screen.
     */
    private boolean seekbarTouch = false;

    /**
     * Set only by onCompleted. Starting, stopping, pausing, resuming or an error clears it. While
     * it is set, the play button replays instead of toggling.
     */
    private boolean isCompleted = false;

    /**
     * Ticker that calls onCycle. It starts when playback starts or a seek finishes, and stops on
     * pause, stop, completion, seek start and destroy.
     */
    private CycleUtile cycleUtile;

    /**
     * Set only when the first PCM audio data arrives. It is cleared on error, completion and stop,
     * and resume does nothing while it is false.
     */
    private boolean playingSuccess = false;

    @Override
    public int getLayoutID() {
        return R.layout.act_meeting_detail;
    }

    @Override
    protected String isInitBackBtn() {
        return null;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The player is built around mSurfaceView, so the views must already be bound when this
        // runs.
        initPlayer();
        setStatusBarVisibility(true);
    }

    /**
     * Toggles FLAG_FORCE_NOT_FULLSCREEN on a copy of the window attributes and writes them back
     * with setAttributes, which is what applies the change. FLAG_LAYOUT_NO_LIMITS is cleared in
     * both cases.
     */
    private void setStatusBarVisibility(boolean isVisible) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (isVisible) {
            lp.flags |= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        } else {
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        }
        getWindow().setAttributes(lp);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        super.initObject(savedInstanceState);
        // Seeding from the real orientation lets the first full-screen tap toggle the right way,
        // even if the screen opens in landscape.
        screenStatus = getResources().getConfiguration().orientation;
        cycleUtile = new CycleUtile();

        intent = getIntent();
        // meetingid keys both detail requests and the action record. meeting must be present,
        // because initVideoTools and the share button read its title.
        if (intent != null) {
            meeting = intent.getParcelableExtra("meeting");
            meetingid = getIntent().getStringExtra("meetingid");
            meetingname = getIntent().getStringExtra("meetingname");
            status = getIntent().getStringExtra("status");
            setTitleText(meetingname);
        }
    }

    private void setTitleText(String text) {
        top_title.setText(text);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // The back-button handler is attached only when a meeting object came with the launch.
        if (meeting != null && getBackBtnView() != null) {
            getBackBtnView().setOnClickListener(new TopBarClickedListener());
        }

        // All three pages are created up front. initMeetingDetial later decides which of them go
        // into the pager.
        videoSetFragment = new VideoSetFragment();
        meetingRoomFragment = new MeetingRoomFragment();
        chatFragment = new ChatFragment();

        findViewById(R.id.topback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Chat receives the launch meeting before the detail has arrived.
        chatFragment.setMeeting(meeting);
        // The tab strip and arrow stay hidden until the detail request answers. Each response and
        // error branch in requestDetail shows them again.
        top_tabview.setVisibility(View.INVISIBLE);
        arrow.setVisibility(View.INVISIBLE);
        // Dismissed by hide() in every response and error branch of requestDetail.
        loading("加载中");
        requestDetail();
        initVideoTools();
        KeyBoardUtils.controlKeyboardLayout(this, rlRoot, rlSend);

        DataStatisticsUtils.getInstance(this).clickActivity("2010005");
        // Fetches a token, and on code 0 records an action for this meeting. It uses the cached
        // user's id, or an empty id when no user with an id is cached. The result and any failure
        // of either call are ignored and never change the screen.
        HttpCRMProxy.getInstance(MeetingDetailActivity.this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData requestData1) {
                if (requestData1.getCode() == 0) {
                    String id = "";
                    if (!BaseUtility.isNull(UserCache.getInstance(MeetingDetailActivity.this).getUserMsg())&&!BaseUtility.isNull(UserCache.getInstance(MeetingDetailActivity.this).getUserMsg().getId())) {
                        id = UserCache.getInstance(MeetingDetailActivity.this).getUserMsg().getId();
                    }
                    HttpCRMProxy.getInstance(MeetingDetailActivity.this).actionRecord(id, "2010004", "1", meetingid, SystemUtil.getAppVersionName(MeetingDetailActivity.this), requestData1.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestData requestData2) {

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
        bindEvent(0);   //绑定响应事件
        bindEvent(1);   //绑定响应事件
    }

    private Activity getActivity() {
        return this;
    }

    @Override
    public void initListener() {
        super.initListener();
        topright.setOnClickListener(this);
        // Brightness, volume, seek and tap gestures from the video area arrive at the
        // VideoGestureListener methods further down.
        videoGestureRelativeLayout.setVideoGestureListener(this);
        tvVideo.setOnClickListener(this);
        tvRoom.setOnClickListener(this);
        tvChat.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        // videoSetFragment is assigned in initData, so this method has to run after it. Picking an
        // entry plays that recording by its list index.
        videoSetFragment.setOnSelectVideoListener(new VideoSetFragment.OnSelectVideoListener() {
            @Override
            public void onSelect(int id, MeetingRecordVideo meetingRecordVideo) {
                selectPlayVideo(id);
            }
        });

        // The surface can be recreated while the player lives on. Each new surface is therefore
        // handed to the player, and size changes are reported to it. The holder also keeps the
        // display on while the surface exists.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                surfaceHolder.setKeepScreenOn(true);
                Log.e("abc0930", "surfaceCreated ");
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(surfaceHolder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                Log.e("abc0930", "surfaceChanged ");
                if (mPlayer != null) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Log.e("abc0930", "surfaceDestroyed ");
            }
        });

        // Chooses the new orientation from the last known one: portrait requests landscape, and
        // anything else requests portrait. The layout itself changes later, in
        // onConfigurationChanged, once the new orientation is applied.
        videoToolsLayout.setFullScreenListener(new VideoToolsLayout.OnToolsClickListener() {
            @Override
            public void onToolsClickListener(View v) {
                if (screenStatus == Configuration.ORIENTATION_PORTRAIT) {
                    ScreenUtil.setFullScreenOn(getActivity());
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    ScreenUtil.setFullScreenOff(getActivity());
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        // Play/pause button. It restarts the tools' auto-close timer and lets logicPlay choose
        // between pause, resume and restart. Without a player it does nothing.
        videoToolsLayout.setControlListener(new VideoToolsLayout.OnToolsClickListener() {
            @Override
            public void onToolsClickListener(View v) {
                if (mPlayer != null) {
                    videoToolsLayout.startAutoClose();
                    logicPlay();
                }
            }
        });

        // Goes through onBackPressed, so in landscape this first returns to portrait instead of
        // leaving.
        videoToolsLayout.setBackClickListener(new VideoToolsLayout.OnToolsClickListener() {
            @Override
            public void onToolsClickListener(View v) {
                onBackPressed();
            }
        });

        videoToolsLayout.setDefinitionClickListener(new VideoToolsLayout.OnToolsClickListener() {
            @Override
            public void onToolsClickListener(View v) {

            }
        });

        videoToolsLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // In record mode onCycle sets the bar maximum to the duration, so rate × duration
                // maps back to a position. Example: progress 30000 on a max of 60000 with duration
                // 60000 gives a rate of 0.5, and 30000 is formatted as the current time.
                if (mPlayer != null) {
                    double prgressRate = progress / (double) videoToolsLayout.getSeekbarMax();
                    int duration = mPlayer.getDuration();
                    int currentSeek = (int) (duration * prgressRate);
                    videoToolsLayout.setCurrentTime(TimeUtils.formatTime(currentSeek));
                    // Only a user drag keeps the tools visible and restarts their auto-close.
                    // Progress set by onCycle skips this.
                    if (seekbarTouch) {
                        videoToolsLayout.setStatusVisiblity(true);
                        videoToolsLayout.startAutoClose();
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops onCycle from overwriting the bar while dragging. onTapUp clears it again.
                seekbarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks straight to the bar value, which is already a position because the maximum
                // equals the duration. The ticker stops so it cannot pull the bar back, and
                // onSeekCompleted restarts it.
                if (mPlayer != null) {
                    mPlayer.seekTo(seekBar.getProgress());
                    cycleUtile.stopCycle();
                }
            }
        });
    }

    /**
     * Runs on each tick. Only recorded playback is updated, and only while no drag or seek gesture
     * is active. It sends the current, total and buffered positions to the tools and sets the bar
     * maximum to the duration. The gesture layout receives the played share as a whole percent:
     * position 15000 of 60000 gives 25.
     */
    @Override
    public void onCycle() {
        if (mPlayer != null || mPlayer.isPlaying()) {
            if (playMode == 1) {
                if (!seekbarTouch) {
                    int currentPos = mPlayer.getCurrentPosition();
                    int bufferPos = mPlayer.getBufferPosition();
                    int duration = mPlayer.getDuration();

                    videoToolsLayout.setCurrentTime(TimeUtils.formatTime(currentPos));
                    videoToolsLayout.setTotalTime(TimeUtils.formatTime(duration));
                    videoToolsLayout.setProgress(currentPos);
                    videoToolsLayout.setBufferProgress(bufferPos);
                    videoToolsLayout.setMaxProgress(duration);

                    double progressRate = currentPos / (double) duration * 100;

                    int progress = (int) progressRate;
                    videoGestureRelativeLayout.setFRProgress(progress);
                }
            }

        }
    }

    /**
     * Prepares the tools before any detail arrives: waiting indicator, title from the launch
     * meeting, expand icon and live mode. Of the five definition entries, the third is
     * preselected, matching the high-definition stream that initMeetingDetial starts live playback
     * with.
     */
    private void initVideoTools() {
        videoToolsLayout.showWait(true);
        videoToolsLayout.setTitle(meeting.getTitle());
        videoToolsLayout.setFullscreenIcon(R.mipmap.ic_video_expand);
        videoToolsLayout.setPlayMode(2);

        List<Definition> list = new ArrayList<>();
        list.add(new Definition("原画"));
        list.add(new Definition("超清"));
        Definition d = new Definition("高清");
        list.add(d.setSelect(true));
        list.add(new Definition("标清"));
        list.add(new Definition("流畅"));

        videoToolsLayout.notifyDefinition(list);
        // Switches playUrl to the matching rtmp address of the first pull_url entry, then restarts
        // live playback. It expects meetingDetail to be loaded with at least one pull_url entry.
        // An unmatched name keeps the old URL but still updates the label and restarts.
        videoToolsLayout.setOnDefinitionClickListener(new VideoToolsLayout.onDefinitionClickListener() {
            @Override
            public void onDefinitionClick(Definition d) {
                switch (d.getName()) {
                    case "原画":
                        playUrl = meetingDetail.getPull_url().get(0).getOriginal().getRtmp();
                        break;
                    case "超清":
                        playUrl = meetingDetail.getPull_url().get(0).getLud().getRtmp();
                        break;
                    case "高清":
                        playUrl = meetingDetail.getPull_url().get(0).getLhd().getRtmp();

                        break;
                    case "标清":
                        playUrl = meetingDetail.getPull_url().get(0).getLsd().getRtmp();

                        break;
                    case "流畅":
                        playUrl = meetingDetail.getPull_url().get(0).getLld().getRtmp();

                        break;
                    default:
                        break;
                }
                videoToolsLayout.setDefinitionText(d.getName());

                stop();
                startLivePlay();

            }
        });
    }


    /**
     * Creates the player on mSurfaceView and registers all of its callbacks through the static
     * listener classes at the end of this class. Looping is turned off, and the recording queue
     * instead advances in onCompleted through playNext.
     */
    private void initPlayer() {

        mPlayer = new AliVcMediaPlayer(this, mSurfaceView);
        //设置缓存路径
        String sdDir = StorageUtil.getDirByType(64);
        mPlayer.setPlayingCache(true, sdDir, 60 * 60, 300);
        //设置是否循环播放
        mPlayer.setCirclePlay(false);
        //准备成功监听器
        mPlayer.setPreparedListener(new MyPrepareListener(this));
        //PCM数据监听器
        mPlayer.setPcmDataListener(new MyPcmDataListener(this));
        //循环播放开始监听器
        mPlayer.setCircleStartListener(new MyCircleStartListener(this));
        // 视频帧信息监听器
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        //错误监听器
        mPlayer.setErrorListener(new MyErrorListener(this));
        //视频播放结束监听器
        mPlayer.setCompletedListener(new MyCompletedListener(this));
        //视频拖动结束监听器
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));

        //视频停止监听器
        mPlayer.setStoppedListener(new MyPlayerStoppedListener(this));
        mPlayer.enableNativeLog();
    }


    @Override
    public void onClick(View v, int id) {
        // Sharing needs the loaded detail, so taps before it arrives are ignored.
        if (id == topright.getId()) {
            if (meetingDetail == null) {
                return;
            }
            Intent intent = new Intent(MeetingDetailActivity.this, ShareMeetingActivity.class);
            intent.putExtra("meetingDetail", meetingDetail);
            intent.putExtra("shareTitle", meeting.getTitle());
            DataStatisticsUtils.getInstance(this).clickActivity("2010007");
            startActivity(intent);
        } else if (id == tvVideo.getId()) {
            viewPager.setCurrentItem(0);
        } else if (id == tvRoom.getId()) {
            // Page indexes depend on haveVideo. With recordings the pages are list 0, room 1 and
            // chat 2; without them, room is 0 and chat is 1, so the room and chat tabs step down
            // by one.
            if(haveVideo()){
                viewPager.setCurrentItem(1);
            }else{
                viewPager.setCurrentItem(0);
            }
        } else if (id == tvChat.getId()) {
            if(haveVideo()){
                viewPager.setCurrentItem(2);
            }else{
                viewPager.setCurrentItem(1);
            }
        } else if (id == btnSend.getId()) {
            // Empty text is not sent. The chat page receives the button and field along with the
            // text.
            String text = editText.getText().toString();
            if (!TxtUtil.isEmpty(text)) {
                if (chatFragment != null) chatFragment.sendText(text, btnSend, editText);
            }
        }
    }

    /**
     * Decides what the play button does. After completion it always replays. In record mode a
     * playing video pauses; a paused one resumes if audio has ever arrived, and otherwise the
     * current URL is prepared again. In live mode a playing stream pauses, and one that is not
     * playing is stopped and reopened, so live never resumes in place. With playMode 0 nothing
     * happens.
     */
    private void logicPlay() {
        if (isCompleted) {
            replay();
        } else {
            if (playMode == 1) {
                //录播
                if (mPlayer.isPlaying()) {
                    pause();
                } else {
                    if (playingSuccess) {
                        resume();
                    } else {
                        replay();
                    }
                }
            } else if (playMode == 2) {
                if (mPlayer.isPlaying()) {
                    pause();
                } else {
                    stop();
                    startLivePlay();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (meetingRoomFragment != null) {
            boolean isConsumed = meetingRoomFragment.onBackPress();
            if (isConsumed) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Builds the pages and starts playback from meetingDetail, so it must run only after a
     * successful parse. Recordings take priority: a non-empty play_url plays in order from index
     * 0. Otherwise the first pull_url entry plays live at high definition. With neither, the tools
     * show a stopped play icon and the video area is hidden.
     */
    private void initMeetingDetial() {
        if (haveVideo()) {
            fragmentList.add(videoSetFragment);
            fragmentList.add(meetingRoomFragment);
            fragmentList.add(chatFragment);
            noliveimg.setVisibility(View.GONE);
        } else {
            //没有录播视频
            fragmentList.add(meetingRoomFragment);
            fragmentList.add(chatFragment);
            noliveimg.setVisibility(View.GONE);
        }

        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // With at most three pages, a limit of 2 keeps all of them alive, so switching tabs does
        // not recreate the room or chat pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // What a position means shifts with haveVideo: with recordings 0 is the list, 1
                // the room and 2 chat; without them 0 is the room and 1 is chat. The send bar
                // shows only on the chat page, and nowshow records which kind of page is visible.
                switch (position) {
                    case 0:
                        if (haveVideo()) {
                            moveArrow(tvVideo);
                        } else {
                            moveArrow(tvRoom);
                        }
                        setInvitedStatus();
                        rlSend.setVisibility(View.GONE);
                        nowshow = 0;
                        break;
                    case 1:
                        if (haveVideo()) {
                            moveArrow(tvRoom);
                            setInvitedStatus();
                            rlSend.setVisibility(View.GONE);
                            nowshow = 1;
                        } else {
                            moveArrow(tvChat);
                            rlSend.setVisibility(View.VISIBLE);
                            nowshow = 2;
                        }
                        break;
                    case 2:
                        rlSend.setVisibility(View.VISIBLE);
                        moveArrow(tvChat);
                        nowshow = 2;
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (meetingRoomFragment != null)
            meetingRoomFragment.loadUrl(meetingDetail.getUrl());

        setInvitedStatus();

        if (haveVideo()) {
            tvVideo.setVisibility(View.VISIBLE);
            moveArrow(tvVideo);

        } else {
            tvVideo.setVisibility(View.GONE);
            moveArrow(tvRoom);
        }

        // Statuses 1 and 2 fall through to one branch that hides the video area, and 3 and 4 share
        // the branch that sets up playback. Any other value leaves the video area as it was.
        switch (meetingDetail.getStatus()) {
            case 1:

            case 2:
                videoGestureRelativeLayout.setVisibility(View.GONE);
                noliveimg.setVisibility(View.GONE);
                break;
            case 3:

            case 4:
                videoGestureRelativeLayout.setVisibility(View.VISIBLE);
                noliveimg.setVisibility(View.GONE);
                if (meetingDetail.getPlay_url().size() > 0) {
                    //录播
                    playMode = 1;
                    playIndex = 0;
                    videoToolsLayout.setPlayMode(1);
                    if (videoSetFragment != null)
                        videoSetFragment.setList(meetingDetail.getPlay_url());
                    // Appended rather than replaced, and filled once per successful detail load.
                    recordVideoList.addAll(meetingDetail.getPlay_url());
                    //播放第一个录播视频
                    selectPlayVideo(playIndex);
                    videoGestureRelativeLayout.setVisibility(View.VISIBLE);
                    noliveimg.setVisibility(View.GONE);
                } else {
                    if (meetingDetail.getPull_url().size() > 0) {
                        //播放直播
                        playMode = 2;

                        playIndex = 0;
                        //初始化播放地址
                        playUrl = meetingDetail.getPull_url().get(playIndex).getLhd().getRtmp();
                        videoToolsLayout.setDefinitionText("高清");
                        startLivePlay();

                        videoToolsLayout.setPlayMode(2);
                        videoToolsLayout.showDefinitionText(true);
                        videoGestureRelativeLayout.setVisibility(View.VISIBLE);
                        noliveimg.setVisibility(View.GONE);
                    } else {
                        videoToolsLayout.setPlaying(false);
                        videoToolsLayout.setStatusVisiblity(true);
                        videoToolsLayout.showWait(false);
                        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
                        videoGestureRelativeLayout.setVisibility(View.GONE);
                        noliveimg.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Without a cached user, the detail is fetched in two steps, token first and then details with
     * that token, and success is code 0. With a cached user one request is made, and success is
     * code 1. Every answer clears the loading state and shows the tab strip. A failure code leaves
     * the tools in their stopped state, and errors also call noNet.
     */
    private void requestDetail() {
        if (BaseUtility.isNull(UserCache.getInstance(MeetingDetailActivity.this).getUserMsg())) {

            HttpGetTokenUtils.getInstance(this).gettoken(new Observer<RequestData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RequestData requestData) {
                    if (requestData.getCode() == 0) {
                        HttpGetTokenUtils.getInstance(MeetingDetailActivity.this).meetingDetails(meetingid, requestData.getToken(), new Observer<RequestData>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(RequestData requestData) {
                                top_tabview.setVisibility(View.VISIBLE);
                                arrow.setVisibility(View.VISIBLE);
                                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                                hide();
                                if (requestData.getCode() == 0) {
                                    // Parses the payload into meetingDetail before
                                    // initMeetingDetial reads it. The same happens on the
                                    // cached-user path with code 1.
                                    meetingDetail = JSONObject.parseObject(requestData.getData(), MeetingDetail.class);
                                    initMeetingDetial();
                                } else {
                                    videoToolsLayout.setPlaying(false);
                                    videoToolsLayout.setStatusVisiblity(true);
                                    videoToolsLayout.showWait(false);
                                    videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hide();
                                noNet();
                                arrow.setVisibility(View.VISIBLE);
                                top_tabview.setVisibility(View.VISIBLE);
                                videoToolsLayout.setPlaying(false);
                                videoToolsLayout.setStatusVisiblity(true);
                                videoToolsLayout.showWait(false);
                                videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {

                        hide();
                        noNet();
                        arrow.setVisibility(View.VISIBLE);
                        top_tabview.setVisibility(View.VISIBLE);
                        videoToolsLayout.setPlaying(false);
                        videoToolsLayout.setStatusVisiblity(true);
                        videoToolsLayout.showWait(false);
                        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hide();
                    noNet();
                    arrow.setVisibility(View.VISIBLE);
                    top_tabview.setVisibility(View.VISIBLE);
                    videoToolsLayout.setPlaying(false);
                    videoToolsLayout.setStatusVisiblity(true);
                    videoToolsLayout.showWait(false);
                    videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            HttpProxy.getInstance(MeetingDetailActivity.this).meetingDetails(meetingid, new Observer<RequestData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RequestData requestData) {
                    top_tabview.setVisibility(View.VISIBLE);
                    arrow.setVisibility(View.VISIBLE);
                    Logger.v("userlogin", JSONObject.toJSONString(requestData));
                    hide();
                    if (requestData.getCode() == 1) {
                        meetingDetail = JSONObject.parseObject(requestData.getData(), MeetingDetail.class);
                        initMeetingDetial();
                    } else {
                        videoToolsLayout.setPlaying(false);
                        videoToolsLayout.setStatusVisiblity(true);
                        videoToolsLayout.showWait(false);
                        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hide();
                    noNet();
                    arrow.setVisibility(View.VISIBLE);
                    top_tabview.setVisibility(View.VISIBLE);
                    videoToolsLayout.setPlaying(false);
                    videoToolsLayout.setStatusVisiblity(true);
                    videoToolsLayout.showWait(false);
                    videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
                }

                @Override
                public void onComplete() {

                }
            });
        }


    }


    /**
     * 选择需要播放的录播视频
     *
     * @param num 视频列表中的序号
     */
    private void selectPlayVideo(int num) {
        if (meetingDetail != null) {
            // The index is checked against play_url, while the URL is read from recordVideoList,
            // which holds the same entries after initMeetingDetial. An index that is too large
            // only shows a toast.
            if (meetingDetail.getPlay_url().size() <= num) {
                ToastUtil.releaseShow(getActivity(), "该视频已不存在");
                return;
            }
            if (mPlayer != null) {
                playUrl = recordVideoList.get(num).getUrl();
                // Stops the current playback first when something is playing or has played, so the
                // new URL starts fresh.
                if (mPlayer.isPlaying() || playingSuccess) {
                    stop();
                }
                startRecordPlay();
            }
        }
    }

    private void setInvitedStatus() {
    }

    /**
     * Runs when the player finishes preparing. It calls play() for both the recorded and the live
     * path, and copies the player's volume and brightness into the sliders. The tools keep waiting
     * until onPcmData reports audio.
     */
    private void onPrepared() {
        isCompleted = false;
        mPlayer.play();
        videoShowChangeLayout.setProgress(mPlayer.getVolume());
        videoGestureRelativeLayout.setRightProgress(mPlayer.getVolume());
        videoGestureRelativeLayout.setLeftProgress(mPlayer.getScreenBrightness());
        videoToolsLayout.setControlIcon(R.mipmap.ic_video_pause);
        videoToolsLayout.showWait(true);
        videoToolsLayout.setPlaying(false);
    }

    /**
     * Only the arrival of audio data, not onPrepared, marks playback as successful and clears the
     * waiting indicator. The bytes themselves are not used.
     */
    private void onPcmData(byte[] bytes, int size) {
        videoToolsLayout.showWait(false);
        videoToolsLayout.setPlaying(true);
        playingSuccess = true;
    }

    private void onCircleStart() {
    }

    /**
     * After an error the tools are hidden and not waiting, the player is paused and both flags are
     * cleared. The next play tap then goes through replay for recordings, or through a fresh start
     * for live.
     */
    private void onError(int my_errorCode, String msg) {
        videoToolsLayout.setPlaying(false);
        videoToolsLayout.setStatusVisiblity(false);
        videoToolsLayout.showWait(false);
        pause();
        playingSuccess = false;
        isCompleted = false;
    }

    /**
     * A finished recording stops the ticker and moves the queue on, and starting the next video
     * clears isCompleted again. After the last one, isCompleted stays true, so the play button
     * replays the current URL.
     */
    private void onCompleted() {
        isCompleted = true;
        cycleUtile.stopCycle();
        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
        playingSuccess = false;
        playNext();
    }

    private void onSeekCompleted() {
        //重新开启循环更新进度条
        if (cycleUtile != null) {
            // Restarts the ticker that was stopped when the seek began.
            cycleUtile.startCycle(500, this);
        }

        videoToolsLayout.showWait(true);
    }

    /**
     * A stop reported by the player drops playingSuccess, so a later resume does nothing until
     * audio arrives again.
     */
    private void onStopped() {
        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
        videoToolsLayout.setPlaying(false);
        videoToolsLayout.showWait(true);
        playingSuccess = false;
    }

    private void onFrameInfoListener() {
    }

    @Override
    protected void onPause() {

        // Pausing also stops the ticker and clears isCompleted.
        pause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume acts only when playback had succeeded before, so returning to the screen never
        // starts a video that never played.
        resume();
    }

    @Override
    protected void onDestroy() {
        // The ticker is stopped and the player released before the base class finishes destroying
        // the activity.
        stop();
        destroy_2();
        if (cycleUtile != null) cycleUtile.stopCycle();
        super.onDestroy();
    }


    /**
     * Prepares the current playUrl and starts the ticker, after which onPrepared calls play().
     * Without a player or with an empty URL, it only shows the stopped state.
     */
    private void startRecordPlay() {
        if (mPlayer != null && !TxtUtil.isEmpty(playUrl)) {
            //开启循环更新进度条
            if (cycleUtile != null) {
                cycleUtile.startCycle(500, this);
            }
            mPlayer.prepareToPlay(playUrl);
            videoToolsLayout.showWait(true);
            videoToolsLayout.setPlaying(false);
            videoToolsLayout.setControlIcon(R.mipmap.ic_video_pause);
            isCompleted = false;
        } else {
            videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
            videoToolsLayout.setPlaying(false);
            videoToolsLayout.setStatusVisiblity(false);
            videoToolsLayout.showWait(false);
        }

    }

    /**
     * Same as startRecordPlay, but it opens the stream with prepareAndPlay.
     */
    private void startLivePlay() {
        if (mPlayer != null && !TxtUtil.isEmpty(playUrl)) {
            //开启循环更新进度条
            if (cycleUtile != null) {
                cycleUtile.startCycle(500, this);
            }
            mPlayer.prepareAndPlay(playUrl);
            videoToolsLayout.setControlIcon(R.mipmap.ic_video_pause);
            isCompleted = false;
            videoToolsLayout.showWait(true);
            videoToolsLayout.setPlaying(false);
        } else {
            videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
            videoToolsLayout.setPlaying(false);
            videoToolsLayout.setStatusVisiblity(false);
            videoToolsLayout.showWait(false);
        }
    }

    /**
     * Shows the play icon, clears isCompleted and stops the ticker before pausing the player. stop
     * below differs only in the player call.
     */
    private void pause() {
        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
        isCompleted = false;
        videoToolsLayout.setPlaying(false);

        if (cycleUtile != null)
            cycleUtile.stopCycle();
        if (mPlayer != null) {
            VcPlayerLog.d("abc0927", "mPlayer.pause startRecordPlay");
            mPlayer.pause();
            VcPlayerLog.d("abc0927", "mPlayer.pause end");
        }

    }

    private void stop() {
        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
        isCompleted = false;
        videoToolsLayout.setPlaying(false);

        if (cycleUtile != null)
            cycleUtile.stopCycle();
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /**
     * Does nothing until playingSuccess is set. Record mode restarts the ticker and calls play(),
     * while live mode calls the player's resume().
     */
    private void resume() {

        if (playingSuccess) {
            videoToolsLayout.setControlIcon(R.mipmap.ic_video_pause);
            isCompleted = false;
            videoToolsLayout.setPlaying(true);
            if (playMode == 1) {
                if (cycleUtile != null) {
                    cycleUtile.startCycle(500, this);
                }
                if (mPlayer != null) {
                    mPlayer.play();
                }
            } else {
                if (mPlayer != null) {
                    mPlayer.resume();
                }
            }
        }

    }

    /**
     * Stops and releases the player. The field keeps its reference afterwards, so the player must
     * not be used again.
     */
    private void destroy_2() {
        videoToolsLayout.setControlIcon(R.mipmap.ic_video_play);
        videoToolsLayout.setPlaying(false);
        if (cycleUtile != null)
            cycleUtile.stopCycle();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
        }
    }

    /**
     * Stops, then starts the current playUrl again in the current mode. With playMode 0 it only
     * resets the icon and flag.
     */
    private void replay() {
        stop();
        if (playMode == 1) {
            startRecordPlay();
        } else if (playMode == 2) {
            startLivePlay();
        }
        videoToolsLayout.setControlIcon(R.mipmap.ic_video_pause);
        isCompleted = false;
    }

    /**
     * Example: with three recordings, finishing index 2 raises playIndex to 3, which is not below
     * 3, so only the end toast appears and playIndex stays past the end.
     */
    private void playNext() {
        playIndex++;
        if (playIndex >= meetingDetail.getPlay_url().size()) {
            ToastUtil.releaseShow(getActivity(), "播放已结束");
        } else {
            selectPlayVideo(playIndex);
            videoToolsLayout.showWait(true);
        }
    }


    /**
     * Same pattern as setStatusBarVisibility, but it toggles FLAG_FULLSCREEN.
     */
    private void setFullScreen(boolean enable) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (enable) {
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(lp);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Landscape hides the title bar, tabs, pager and send bar, and stretches the video area to the
     * screen height. Portrait restores them, shows the send bar only when chat was showing
     * (nowshow 2), and sets the video area back to 200dp.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Updated first, so the full-screen button and the back key see the new orientation.
        screenStatus = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为横屏
            titleNormal.setVisibility(View.GONE);
            rlTab.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            rlSend.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = videoGestureRelativeLayout.getLayoutParams();
            params.height = ScreenUtil.getScreenHeight(getActivity());
            videoGestureRelativeLayout.setLayoutParams(params);
            videoToolsLayout.setFullscreenIcon(R.mipmap.ic_video_collapse);
        } else {
            //切换为竖屏
            titleNormal.setVisibility(View.VISIBLE);
            rlTab.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            if (nowshow == 2) {
                rlSend.setVisibility(View.VISIBLE);
            }
            setInvitedStatus();
            ViewGroup.LayoutParams params = videoGestureRelativeLayout.getLayoutParams();
            params.height = DensityUtil.dip2px(getActivity(), 200);
            videoGestureRelativeLayout.setLayoutParams(params);
            videoToolsLayout.setFullscreenIcon(R.mipmap.ic_video_expand);

        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * In landscape, back only returns to portrait; leaving the screen takes a second press.
     */
    @Override
    public void onBackPressed() {
        if (screenStatus == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为竖屏
            ScreenUtil.setFullScreenOff(getActivity());
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A left-side drag sets the screen brightness from the gesture progress and shows the value in
     * the overlay.
     */
    @Override
    public void onLeftGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, int progress, int lastProgress) {
        videoShowChangeLayout.setImageResource(R.mipmap.ic_video_brightness);
        videoShowChangeLayout.setProgress(progress);
        videoShowChangeLayout.show();
        mPlayer.setScreenBrightness(progress);
    }

    /**
     * A right-side drag sets the player volume the same way.
     */
    @Override
    public void onRightGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, int progress, int lastProgress) {
        videoShowChangeLayout.setImageResource(R.mipmap.ic_video_volume);
        videoShowChangeLayout.setProgress(progress);
        videoShowChangeLayout.show();
        mPlayer.setVolume(progress);
    }

    /**
     * Previews a seek without performing it. Progress is a percent of the bar: 40 with a bar
     * maximum of 60000 gives 24000, shown as both time and bar position. seekbarTouch keeps
     * onCycle from overwriting the preview.
     */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, int progress, int lastProgress) {
        seekbarTouch = true;
        float prgressRate = 0;
        prgressRate = progress / 100f;
        int currentSeek = (int) (videoToolsLayout.getSeekbarMax() * prgressRate);
        videoToolsLayout.setCurrentTime(TimeUtils.formatTime(currentSeek));
        videoToolsLayout.setProgress(currentSeek);
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
    }

    @Override
    public void onDown(MotionEvent e) {
        // Any touch on the video area shows the tools.
        videoToolsLayout.setStatusVisiblity(true);
    }

    /**
     * Performs the seek for the final percent, using the same mapping as the preview. It then
     * stops the ticker until onSeekCompleted.
     */
    @Override
    public void onEndFF_REW(MotionEvent e, int progress) {
        float prgressRate = 0;
        prgressRate = progress / 100f;
        int currentSeek = (int) (videoToolsLayout.getSeekbarMax() * prgressRate);
        mPlayer.seekTo(currentSeek);
        cycleUtile.stopCycle();
    }

    /**
     * At the end of a touch, the tools' auto-close starts, onCycle may update the bar again and
     * the definition list closes.
     */
    @Override
    public void onTapUp(MotionEvent e) {
        videoToolsLayout.startAutoClose();
        seekbarTouch = false;
        videoToolsLayout.showDefinitionList(false);
    }

    /**
     * Waits until the tab has been measured, then slides the arrow to centre it using the reported
     * width. Example: a tab at x 120, width 200 and an arrow 40 wide gives 120 + (200 − 40) / 2 =
     * 200.
     */
    private void moveArrow(final View view) {
        ViewPrepared preparedView = new ViewPrepared();

        preparedView.asyncPrepare(view, new ViewPrepared.OnPreDrawFinishListener() {
            @Override
            public void onPreDrawFinish(int width, int height) {
                arrow.setVisibility(View.VISIBLE);
                float x = view.getX() + (width - arrow.getMeasuredWidth()) / 2;
                arrow.animate().translationX(x);
            }
        });
    }

    /**
     * True only when the detail is loaded and has at least one recording. Live-only meetings
     * therefore get no video tab and a two-page pager.
     */
    private boolean haveVideo() {
        boolean torf= false;
        if (meetingDetail != null) {
            if (meetingDetail.getPlay_url().size() > 0) {
                //有录播
                torf= true;
            } else {
                if (meetingDetail.getPull_url().size() > 0) {
                    //仅有直播时不算作有视频
                }
            }
        }
        return torf;
    }


    /**
     * Reacts only to the top_bar_back id. The room page may consume the tap; otherwise the
     * activity finishes.
     */
    private class TopBarClickedListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.top_bar_back:
                    if (meetingRoomFragment != null) {
                        boolean isConsumed = meetingRoomFragment.onBackPress();
                        if (!isConsumed)
                            finish();
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 播放信息的回调方法
     */
    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {

        /**
         * Held weakly so the player's listener does not keep a closed activity reachable. Once the
         * activity is collected, callbacks are dropped.
         */
        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MyFrameInfoListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onFrameInfoListener() {
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onFrameInfoListener();
            }
        }

    }

    private static class MyPlayerStoppedListener implements MediaPlayer.MediaPlayerStoppedListener {

        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MyPlayerStoppedListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onStopped() {
            // Forwards the player's stop event to onStopped while the activity is still reachable.
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onStopped();
            }
        }

    }

    /**
     * 拖动结束的回调方法
     */
    private static class MySeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener {

        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MySeekCompleteListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onSeekCompleted() {
            // Lets onSeekCompleted restart the ticker after a seek.
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onSeekCompleted();
            }
        }

    }

    /**
     * 播放结束的回调方法
     */
    private static class MyCompletedListener implements MediaPlayer.MediaPlayerCompletedListener {

        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MyCompletedListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onCompleted() {
            // Drives the recording queue through onCompleted and playNext.
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onCompleted();
            }
        }

    }

    /**
     * 错误码回调方法
     */
    private static class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {

        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MyErrorListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onError(int my_errorCode, String msg) {
            // Passes the error code and message on. onError itself ignores both.
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onError(my_errorCode, msg);
            }
        }

    }

    /**
     * 循环播放开始的回调方法
     */
    private static class MyCircleStartListener implements MediaPlayer.MediaPlayerCircleStartListener {

        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MyCircleStartListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onCircleStart() {
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onCircleStart();
            }
        }

    }


    /**
     * PCM数据的回调方法
     */
    private static class MyPcmDataListener implements MediaPlayer.MediaPlayerPcmDataListener {

        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MyPcmDataListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onPcmData(byte[] pcmData, int size) {
            // Each delivery calls onPcmData, whose first call marks playback successful.
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onPcmData(pcmData, size);
            }
        }

    }

    /**
     * 准备就绪的回调方法
     */
    private static class MyPrepareListener implements MediaPlayer.MediaPlayerPreparedListener {

        private WeakReference<MeetingDetailActivity> vodModeActivityWeakReference;

        public MyPrepareListener(MeetingDetailActivity vodModeActivity) {
            this.vodModeActivityWeakReference = new WeakReference<>(vodModeActivity);
        }

        @Override
        public void onPrepared() {
            // Forwards preparation to onPrepared, which starts playback.
            MeetingDetailActivity vodModeActivity = vodModeActivityWeakReference.get();
            if (vodModeActivity != null) {
                vodModeActivity.onPrepared();
            }
        }

    }
}
