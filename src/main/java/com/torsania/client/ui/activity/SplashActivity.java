/*
 * Runs the launch screen. It shows a cached start-page ad for its set number of seconds when that
 * ad is valid now; otherwise it waits three seconds. After either wait it routes the user onward.
 * initData calls inttView first, which chains a token request and a start-page request whose
 * result only updates UserCache; inttView also creates aCache, which both waiting paths read when
 * they end. Each path opens GuideActivity when aCache has no "open" entry, MainActivity when no
 * user is cached, and getUserType otherwise. onResume requests two permissions on every resume,
 * and any denial closes the screen.
 */
package com.torsania.client.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.HomeSplash;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.db.ACache;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.AppManager;
import com.torsania.client.base.ui.activity.Base2Activity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.DelayUtil;
import com.torsania.client.base.utils.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Date;

public class SplashActivity extends Base2Activity {

    /**
     * Filled by SplashActivity$$ViewBinder; holds the ad image shown while MyCount runs.
     */
    @Bind(R.id.adimage)
    ImageView adimage;
    /**
     * Created at the end of inttView and read by both timer end callbacks, so inttView must run
     * before either timer can finish.
     */
    private ACache aCache;
    /**
     * Set to false when the ad countdown finishes.
     */
    private boolean endimage=true;
    private int nowshow=0;
    /**
     * The cached splash chosen for display in initData; it stays null when the three-second path
     * is taken instead.
     */
    private HomeSplash homeSplash;
    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        inttView();
        if (!BaseUtility.isNull(UserCache.getInstance(this).getHomeSplash())) {
            if (UserCache.getInstance(this).getHomeSplash().getImg() != null && UserCache.getInstance(this).getHomeSplash().getImg().size() > 0) {
                // Both times must be present; a splash with images but no start or end time is
                // never shown.
                if (!BaseUtility.isNull(UserCache.getInstance(this).getHomeSplash().getStartTime()) && !BaseUtility.isNull(UserCache.getInstance(this).getHomeSplash().getEndTime())) {
                    Date date = new Date();
                    Log.v("nowtime", date.getTime() + "--" + UserCache.getInstance(this).getHomeSplash().getStartTime() + "--" + UserCache.getInstance(this).getHomeSplash().getEndTime());
                    // The times are seconds, scaled to milliseconds for Date.getTime(). For
                    // example, start "100" and end "200" show the ad while now lies between 100000
                    // and 200000 ms inclusive. A non-numeric value makes Long.parseLong throw
                    // NumberFormatException.
                    if (date.getTime() >= Long.parseLong(UserCache.getInstance(this).getHomeSplash().getStartTime()) * 1000 && date.getTime() <= Long.parseLong(UserCache.getInstance(this).getHomeSplash().getEndTime()) * 1000) {
                        homeSplash = UserCache.getInstance(this).getHomeSplash();
                        String fileName = homeSplash.getImg().get(0).getFilename();
                        // Builds a local path from the last path segment of the file name. For
                        // example, "ads/2/pic.jpg" becomes "pic.jpg" under the external storage
                        // path plus "/com.torsania.client/homeimage/".
                        String s = Environment.getExternalStorageDirectory().getPath() + "/com.torsania.client/homeimage/" + fileName.split("\\/")[fileName.split("\\/").length - 1];
                        // The image is loaded from the full file name as stored in the splash.
                        ImageUtils.showImage(this, adimage, fileName);
                        // timeLength is in seconds. For example, 5 gives a 5000 ms countdown with
                        // 1000 ms ticks, and routing happens in onFinish.
                        MyCount mc = new MyCount(homeSplash.getTimeLength() * 1000, 1000);
                        mc.start();
                    } else {
                        initStart();
                    }
                } else {
                    initStart();
                }
            } else {
                initStart();
            }
        }else {
            initStart();
        }
    }

    /**
     * The path taken when no ad is valid: after 3 * 1000 = 3000 ms it runs the same routing as
     * MyCount.onFinish.
     */
    private void initStart() {
        new DelayUtil().delay(3 * 1000, new DelayUtil.OnDelayListener() {

            @Override
            public void onDealing() {

            }

            @Override
            public void onDelayFinish() {
                // A splash that is already closed, e.g. by a denied permission, opens nothing.
                if (isFinishing()) {
                    return;
                }
                // With no "open" entry in aCache the user is sent to GuideActivity; any stored
                // value skips the guide.
                String firstEnter = aCache.getAsString("open");
                if (BaseUtility.isNull(firstEnter)) {
                    startActivity(GuideActivity.class);
                    AppManager.getInstance().finishAllActivity();
                } else {
                    // With no cached user there is nothing to check on the server, so MainActivity
                    // opens directly.
                    if (BaseUtility.isNull(UserCache.getInstance(SplashActivity.this).getUserMsg())) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        AppManager.getInstance().finishAllActivity();
                    } else {
                        getUserType();
                    }

                }
            }
        });
    }

    /**
     * Countdown for the ad display. onTick does nothing, so only the total length matters, and
     * onFinish repeats initStart's routing after clearing endimage.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//构造方法设置倒计时总时间与间隔时间
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                return;
            }
            endimage=false;
            String firstEnter = aCache.getAsString("open");
            if (BaseUtility.isNull(firstEnter)) {
                startActivity(GuideActivity.class);
                AppManager.getInstance().finishAllActivity();
            } else {
                if (BaseUtility.isNull(UserCache.getInstance(SplashActivity.this).getUserMsg())) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    AppManager.getInstance().finishAllActivity();
                } else {
                    getUserType();
                }
            }
        }//倒计时结束

        @Override
        public void onTick(long millisUntilFinished) {
        }//接收毫秒数
    }
    /**
     * Checks the given splash's images and time window, but then displays and times the splash
     * held in UserCache, so the argument and the cache need to describe the same splash. A null or
     * empty image list returns without starting any timer.
     */
    private void initWebImage(HomeSplash homeSplash) {
        if (homeSplash.getImg() != null && homeSplash.getImg().size() > 0) {
            if (!BaseUtility.isNull(homeSplash.getStartTime()) && !BaseUtility.isNull(homeSplash.getEndTime())) {
                Date date = new Date();
                if (date.getTime() >= Long.parseLong(homeSplash.getStartTime()) * 1000 && date.getTime() <= Long.parseLong(homeSplash.getEndTime()) * 1000) {
                    HomeSplash homeSplash1 = UserCache.getInstance(this).getHomeSplash();
                    String fileName = homeSplash1.getImg().get(0).getFilename();
                    ImageUtils.showImage(this, adimage, fileName);
                    MyCount mc = new MyCount(homeSplash1.getTimeLength() * 1000, 1000);
                    mc.start();
                } else {
                    initStart();
                }
            } else {
                initStart();
            }
        }
    }
    /**
     * Starts the chained token and start-page requests, then sets up aCache. The network result
     * only updates UserCache; it never starts a timer or shows an image itself.
     */
    private void inttView() {
        HttpGetTokenUtils.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // Code 0 marks a successful token call. Only then is the start page requested,
                // with an empty first argument and the returned token.
                if (requestData.getCode() == 0) {
                    HttpGetTokenUtils.getInstance(SplashActivity.this).getAppStartpage("", requestData.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Log.v("userlogin991232", JSONObject.toJSONString(requestData));
                            // A data body of "[]" means there is no start page, and the cache is
                            // left unchanged.
                            if (requestData.getCode() == 0 && !requestData.getData().equals("[]")) {
                                HomeSplash homeSplash = JSONObject.parseObject(requestData.getData(), HomeSplash.class);
                                // The fetched splash replaces the cached one when none is cached,
                                // when the cached one has no id, or when the ids differ. A
                                // matching id keeps the cached copy unchanged.
                                if (BaseUtility.isNull(UserCache.getInstance(SplashActivity.this).getHomeSplash())) {
                                    UserCache.getInstance(SplashActivity.this).saveHomeSplash(homeSplash);
                                } else {
                                    if (BaseUtility.isNull(UserCache.getInstance(SplashActivity.this).getHomeSplash().getId())) {
                                        UserCache.getInstance(SplashActivity.this).saveHomeSplash(homeSplash);
                                    } else {
                                        if (!BaseUtility.isNull(homeSplash) && !UserCache.getInstance(SplashActivity.this).getHomeSplash().getId().equals(homeSplash.getId())) {
                                            UserCache.getInstance(SplashActivity.this).saveHomeSplash(homeSplash);
                                        }
                                    }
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
            }

            // A failed token request leaves UserCache as it was, and launch continues from the
            // cached splash or the delay.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The screen size is measured only for the log line below.
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Logger.v("userlogin", screenWidth + "X" + screenHeight);
        aCache = ACache.get(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        requestPermissions();
    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(SplashActivity.this);
        // requestEach emits one Permission per requested permission, so each denied one calls
        // finish(), with or without the rationale flag. The pending timer's isFinishing check then
        // stops any navigation.
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale){
                                finish();
                            }else {
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Returns true only when the path exists. Any exception while building or checking the File,
     * such as a NullPointerException from a null path, also gives false.
     */
    private boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }
    /**
     * Requires a cached user. Without a mobile number it opens MainActivity at once; with one it
     * asks the server for the user's type. Every outcome, errors included, opens MainActivity;
     * only the cached user's token and type may change on the way.
     */
    private void getUserType() {
        if (BaseUtility.isNull(UserCache.getInstance(this).getUserMsg().getMobile())) {
            if (UserCache.getInstance(this).getUserMsg().getUserType().equals("1")){
                startActivity(MainActivity.class);
                AppManager.getInstance().finishAllActivity();
            }else {
                startActivity(MainActivity.class);
                AppManager.getInstance().finishAllActivity();
            }
        } else {
            HttpProxy.getInstance(this).getUserType(UserCache.getInstance(this).getUserMsg().getMobile(), new Observer<RequestData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RequestData requestData) {
                    Logger.v("userlogin", JSONObject.toJSONString(requestData));
                    // Success here is code 1, unlike the code 0 checked for the token calls.
                    if (requestData.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(requestData.getData());
                        // Type "2" leaves the cached user untouched. Any other type stores the
                        // returned token and type in UserCache before MainActivity opens.
                        if (jsonObject.getString("type").equals("2")) {
                            startActivity(MainActivity.class);
                            AppManager.getInstance().finishAllActivity();
                        } else {
                            User user = UserCache.getInstance(SplashActivity.this).getUserMsg();
                            user.setToken(jsonObject.getString("token").toString());
                            user.setUserType(jsonObject.getString("type"));
                            UserCache.getInstance(SplashActivity.this).saveUserMsg(user);
                            startActivity(MainActivity.class);
                            AppManager.getInstance().finishAllActivity();
                        }

                    } else {
                        // A non-success code keeps the cached user as is and still continues to
                        // MainActivity.
                        if (UserCache.getInstance(SplashActivity.this).getUserMsg().getUserType().equals("1")){
                            startActivity(MainActivity.class);
                            AppManager.getInstance().finishAllActivity();
                        }else {
                            startActivity(MainActivity.class);
                            AppManager.getInstance().finishAllActivity();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed type request also continues to MainActivity with the cached user
                    // unchanged.
                    if (UserCache.getInstance(SplashActivity.this).getUserMsg().getUserType().equals("1")){
                        startActivity(MainActivity.class);
                        AppManager.getInstance().finishAllActivity();
                    }else {
                        startActivity(MainActivity.class);
                        AppManager.getInstance().finishAllActivity();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }

    }
}
