/*
 * Sends page-entry, page-exit and click statistics to the server through HttpProxy.statistics, and
 * keeps a table of page codes keyed by activity class path. getInstance stores the caller's
 * context and returns one instance shared by those calls, created on first use. The constructor
 * fills activityMap through getMap. Each report method collects device details from SystemUtil,
 * login state from UserCache and the app version, then passes them positionally with an anonymous
 * RxJava Observer. The inActivity observer logs the response and prints errors, while the
 * observers of the other methods ignore both.
 */
package com.torsania.client.base.statistics;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.SystemUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getInstance hands out one shared instance, but the constructor is public, so callers can still
 * build separate instances with their own maps.
 */
public class DataStatisticsUtils {
    /**
     * Every method uses the context held weakly in contextRef, and each getInstance call replaces
     * it, so reports always use the context passed last. clickActivity casts it to Activity, so a
     * non-Activity context there throws ClassCastException.
     */
    private static WeakReference<Context> contextRef;
    /**
     * Maps an activity path to its statistics code, and an empty string marks a page with no code.
     * Codes may repeat across keys, e.g. both HisVersion pages map to 6003001.
     */
    public Map<String, String> activityMap = new HashMap<>();

    private static DataStatisticsUtils instance = null;

    /**
     * The order of these registrations matters only for repeated keys, where the later put wins.
     */
    public DataStatisticsUtils(Context context) {
        getMap("ui.activity.SplashActivity", "");
        getMap("ui.activity.MainActivity", "2001001");


        getMap("ui.activity.GuideActivity", "");
        getMap("ui.activity.user.UserLoginActivity", "");
        getMap("ui.activity.HomeSearchActivity", "");
        getMap("ui.activity.news.ArticleDetailActivity", "");
        getMap("ui.activity.user.RegisterActivity", "");

        getMap("ui.activity.user.UserOrderListActivity", "5003001");
        getMap("ui.activity.news.ArticleInformListActivity", "");
        getMap("ui.activity.user.UserOrderDeitalActivity", "5003004");
        getMap("ui.activity.user.UserUpdatePasswordOneActivity", "");
        getMap("ui.activity.user.UserUpdatePasswordTwoActivity", "");
        getMap("ui.activity.user.UserExpertListActivity", "5007001");
        getMap("ui.activity.user.UserExpertDetailActivity", "");
        getMap("ui.activity.user.UserBusScheduleActivity", "5003008");
        getMap("ui.activity.user.MailProgressActivity", "");
        getMap("ui.activity.user.UserOrderCommentListActivity", "");
        getMap("ui.activity.user.SearchOrderActivity", "");
        getMap("ui.activity.user.UserMailRecordDeitalActivity", "5006003");
        getMap("ui.activity.user.SearchOfficalActivity", "");
        getMap("ui.activity.user.UserMailRecordListActivity", "5006001");
        getMap("ui.activity.user.SearchCaseActivity", "");
        getMap("ui.activity.user.UserExpertPayActivity", "");
        getMap("ui.activity.expert.SearchExpertActivity", "");
        getMap("ui.activity.AdjunctPreviewActivity", "");
        getMap("ui.activity.AppAgreementActivity", "");
        getMap("ui.activity.expert.ExpertDetailCaseActivity", "4002003");
        getMap("ui.activity.DocPreviewActivity", "");
        getMap("ui.activity.user.UserOrderCancelActivity", "");
        getMap("ui.activity.AccountSafelyActivity", "");
        getMap("ui.activity.user.UserCaseListActivity", "5004001");
        getMap("ui.activity.user.FindPassWordActivity", "");
        getMap("ui.activity.user.UserCaseDeitalActivity", "5004004");
        getMap("ui.activity.user.UserContactDetialActivity", "");
        getMap("ui.activity.user.UserProposerDetailActivity", "");
        getMap("ui.activity.user.UserOfficialArticleListActivity", "5005001");
        getMap("ui.activity.user.UserOfficialArticleDetailActivity", "5005004");
        getMap("ui.activity.user.UserCommitmentDetailActivity", "5003007");
        getMap("ui.activity.user.UserFindPasswordActivity", "1003001");
        getMap("ui.activity.user.UserAgreementActivity", "1001004");
        getMap("ui.activity.user.UserMessaeActivity", "");

        getMap("ui.activity.user.UserQueryFacilityActivity", "");
        getMap("ui.activity.FeedbackActivity", "");
        getMap("ui.activity.user.UserLoginEmailActivity", "");
        getMap("ui.activity.user.UpdateUserMessageActivity", "");
        getMap("ui.activity.user.BindEmailActivity", "");
        getMap("ui.activity.user.UserTrademarkDetailActivity", "");
        getMap("ui.activity.OnlineAgreementActivity", "");

        getMap("ui.activity.SearchAllActivity", "2002002");
        getMap("ui.activity.InfoListActivity", "");
        //专家服务详情
        getMap("ui.activity.expert.ExpertIntroductionActivity", "4002001");
        //图片选择
        getMap("image.ImageSelectorActivity", "");
        //支付页面
        getMap("ui.activity.expert.PayOrderAffirmActivity", "");
        getMap("ui.activity.expert.PayDefeatedActivity", "");
        getMap("ui.activity.expert.PaySuccessActivity", "");

        getMap("ui.activity.AppSettingActivity", "");
        getMap("wxapi.WXPayEntryActivity", "");
        getMap("ui.activity.meeting.MeetingListActivity", "2010001");
        getMap("ui.activity.meeting.MeetingDetailActivity", "2010004");

        getMap("ui.activity.wanxiangyun.WXYSearchHomeActivity", "8001001");
        getMap("ui.activity.wanxiangyun.WxyDetailActivity", "8003001");
        // This key was already put with 1001004, so HashMap.put replaces it and the final code for
        // UserAgreementActivity is 8004001.
        getMap("ui.activity.user.UserAgreementActivity", "8004001");
        //企业商标详情
        getMap("ui.activity.expert.BrandMessageActivity", "7001001");
        //资讯详情
        getMap("ui.activity.news.NewsDetialActivity", "2012007");
        //历史版本
        getMap("ui.activity.HisVersionListActivity", "6003001");
        getMap("ui.activity.HisVersionDetailActivity", "6003001");
        //专利经验
        getMap("ui.activity.patent.PatentExperience2Activity", "2015001");
        //品牌保护
        getMap("ui.activity.brandprotect.SelectCityListActivity", "2014004");
        getMap("ui.activity.brandprotect.ProtectDetialActivity", "2014006");
        getMap("ui.activity.brandprotect.ProtectReadmeActivity", "2014007");
    }

    /**
     * 用于统计的单例对象
     *
     * @param context 上下文
     * @return DataStatisticsUtils管理对象
     */
    public static DataStatisticsUtils getInstance(Context context) {
        contextRef = new WeakReference<>(context);
        // The null check and the creation both run under the UserCache.class monitor, so
        // concurrent first calls create only one instance. The context is stored before the lock
        // on every call.
        synchronized (UserCache.class) {
            if (instance == null) {
                instance = new DataStatisticsUtils(context);
            }
        }
        return instance;
    }

    private List<Map<String, String>> activityList = new ArrayList<>();

    /**
     * 进入页面
     *
     * @param activityid 页面id
     * @param resolution 屏幕分辨率
     * @param meetingID  活动统计code
     */
    public void inActivity(String activityid, String resolution, String meetingID) {
        // This is null if getInstance was never called or the referenced context has been
        // garbage-collected.
        Context context = getContext();
        // Arguments are positional: the platform literal "Adnroid" as written, login flag "1" when
        // UserCache has a user message and "0" otherwise, username and user id blank when logged
        // out, type "VC", the live network state, the IMSI, the app version and meetingID.
        // getUserMsg is read again for each field rather than once.
        HttpProxy.getInstance(context).statistics(
                SystemUtil.getSystemModel(),
                SystemUtil.getDeviceBrand(), resolution,
                "Adnroid", SystemUtil.getSystemVersion(),
                "",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "0" : "1",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getUsername(),
                activityid, "VC",
                SystemUtil.getNetworkState(context),
                BaseUtility.getIMSI(context),
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getId(),
                SystemUtil.getAppVersionName(context), meetingID, new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        // Serialises the response with fastjson and logs it under the tag
                        // "apptongji".
                        Logger.v("apptongji", JSONObject.toJSONString(requestData));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so a failed report never reaches or
                        // interrupts the caller.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 离开页面
     *
     * @param activityid 页面id
     * @param resolution 屏幕分辨率
     */
    public void outActivity(String activityid, String resolution) {
        // Exit events reuse the entry id with "E" appended (e.g. 2001001 becomes 2001001E). The
        // network field is the fixed string "WIFI" rather than the live state, and the meeting
        // code is blank.
        Context context = getContext();
        HttpProxy.getInstance(context).statistics(
                SystemUtil.getSystemModel(),
                SystemUtil.getDeviceBrand(), resolution,
                "Adnroid", SystemUtil.getSystemVersion(),
                "",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "0" : "1",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getUsername(),
                activityid + "E", "VC", "WIFI",
                BaseUtility.getIMSI(context),
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getId(),
                SystemUtil.getAppVersionName(context), "", new Observer<RequestData>() {
                    // All callbacks are empty, so the response and any error from the exit report
                    // are discarded.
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

    /**
     * 点击操作
     *
     * @param activityid 操作id
     */
    public void clickActivity(String activityid) {
        // Unlike page reports, clicks take the resolution from the current context, use the type
        // label "点击操作", and send BaseUtility.reId where page reports send the IMSI.
        Context context = getContext();
        HttpProxy.getInstance(context).statistics(
                SystemUtil.getSystemModel(),
                SystemUtil.getDeviceBrand(), SystemUtil.getResolution((Activity) context),
                "Adnroid", SystemUtil.getSystemVersion(),
                "",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "0" : "1",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getUsername(),
                activityid, "点击操作", SystemUtil.getNetworkState(context),
                BaseUtility.reId,
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getId(),
                SystemUtil.getAppVersionName(context), "", new Observer<RequestData>() {
                    // Empty callbacks: click results and failures are dropped silently.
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

    /**
     * Returns null when no context was ever stored or its referent was collected, and callers pass
     * that value straight on.
     */
    private static Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    /**
     * Despite its name this only writes into activityMap, and a repeated name overwrites the
     * earlier code.
     */
    private void getMap(String name, String code) {
        activityMap.put(name, code);
    }

    /**
     * Same click report as the single-argument overload, plus an order type passed after the blank
     * meeting field.
     */
    public void clickActivity(String activityid, String ordertype) {
        Context context = getContext();
        // A value BaseUtility.isNull flags is replaced with an empty string before sending.
        if (BaseUtility.isNull(ordertype)) ordertype = "";
        // This calls the statistics overload that takes the extra ordertype argument before the
        // observer.
        HttpProxy.getInstance(context).statistics(
                SystemUtil.getSystemModel(),
                SystemUtil.getDeviceBrand(), SystemUtil.getResolution((Activity) context),
                "Adnroid", SystemUtil.getSystemVersion(),
                "",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "0" : "1",
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getUsername(),
                activityid, "点击操作", SystemUtil.getNetworkState(context),
                BaseUtility.reId,
                BaseUtility.isNull(UserCache.getInstance(context).getUserMsg()) ? "" : UserCache.getInstance(context).getUserMsg().getId(),
                SystemUtil.getAppVersionName(context), "", ordertype, new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {

                    }

                    // Errors are swallowed here as in the other click report.
                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
