/*
 * Stores the signed-in user, counselor, expert booking details, several time strings and the home
 * splash data in an ACache store. Each entry sits under a fixed key such as "user" or
 * "homesplash", and objects are kept as fastjson strings. One shared instance, reached through
 * getInstance, owns the ACache and the FileDownloader setup made in its constructor. Saving a
 * splash stores its JSON and then downloads its images one at a time. Each download's listener
 * reads the stored splash back through getInstance to find the next image, and the nowdownload
 * field carries the position between calls.
 */
package com.torsania.client.base.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.base.bean.CounselorBean;
import com.torsania.client.base.bean.HomeSplash;
import com.torsania.client.base.bean.User;
import com.torsania.client.base.bean.UserExpertDetailBean;
import com.torsania.client.base.utils.BaseUtility;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCache {
    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    private static UserCache instance = null;
    private ACache aCache;
    private Context context;

    @SuppressLint("SdCardPath")
    public UserCache(Context context) {
        this.context = context;
        aCache = ACache.get(this.context);
        // FileDownloader.setup has to run before FileDownloader.getImpl() is used in download().
        FileDownloader.setup(this.context);
        FileDownloadUtils.setDefaultSaveRootPath(Environment.getExternalStorageDirectory().getPath()+"/com.torsania.client/homeimage");
        queueTarget = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
    }

    /**
     * Only the context passed on the first call is kept, and later arguments are ignored; locking
     * on the class keeps two threads from both building an instance.
     */
    public static UserCache getInstance(Context context) {
        synchronized (UserCache.class) {
            if (instance == null) {
                instance = new UserCache(context);
            }
        }
        return instance;
    }
    public  void saveUserMsg(User user){
        // When BaseUtility.isNull reports the user null, nothing is written, so any previously
        // stored user stays in place.
        if (!BaseUtility.isNull(user)){
            aCache.put("user", JSONObject.toJSONString(user));
        }
    }
    public  User getUserMsg(){
        // Reads back the string saveUserMsg wrote; the "user" key here, in saveUserMsg and in
        // removeUser must stay identical.
        return JSONObject.parseObject(aCache.getAsString("user"),User.class);
    }
    public void removeUser(){
        aCache.remove("user");
    }
    public  void saveCounselorMsg(CounselorBean counselorBean){
        if (!BaseUtility.isNull(counselorBean)){
            aCache.put("counselor", JSON.toJSONString(counselorBean));
        }
    }
    public CounselorBean getCounselorMsg(){
        return JSON.parseObject(aCache.getAsString("counselor"),CounselorBean.class);
    }
    public void removeCounselorMsg(){
        aCache.remove("counselor");
    }
    /**
     * 预约私人专家详情对象
     */
    public void saveExpertOrder(UserExpertDetailBean userExpertDetailBean){
        if(!BaseUtility.isNull(userExpertDetailBean)){
            aCache.put("expertdetail",JSONObject.toJSONString(userExpertDetailBean));
        }
    }
    public UserExpertDetailBean getExpertOrderMsg(){
       return JSON.parseObject(aCache.getAsString("expertdetail"),UserExpertDetailBean.class);
    }
    public void removeExpertOrder(){
        aCache.remove("expertdetail");
    }

    //记录清除日期
    public void addClearDate(String time) {
        aCache.put("cleardate", time);
    }

    //记录验证码倒计时的时间
    public void addLastCodeTime(String time) {
        aCache.put("lastcodetime", time);
    }

    public String getLastCodeTime() {
        return aCache.getAsString("lastcodetime");
    }

    public String getClearDate() {
        return aCache.getAsString("cleardate");
    }

    /**
     * The key "check" is used only by this method and getTXDate.
     */
    public void addTXDate(String dataTime) {
        aCache.put("check", dataTime);
    }

    public String getTXDate() {
        return aCache.getAsString("check");
    }
    private FileDownloadListener queueTarget;
    /**
     * Index into homeSplash.getImg() of the image being fetched, shared by saveHomeSplash and the
     * listeners created in download().
     */
    private int nowdownload = 0;
    //保存首页图片信息并下载图片到本地
    public void saveHomeSplash(HomeSplash homeSplash){
        if (!BaseUtility.isNull(homeSplash)){
            // Each saved splash restarts the chain at the first image.
            nowdownload = 0;
            // Written before any download starts because the listeners in download() reread the
            // image list from this cache entry.
            aCache.put("homesplash", JSONObject.toJSONString(homeSplash));
            final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
            final List<BaseDownloadTask> tasks = new ArrayList<>();
            // With an empty image list the JSON is still stored, but nothing is downloaded.
            if (homeSplash.getImg().isEmpty()) {
                return;
            }
            String filenameurl = homeSplash.getImg().get(nowdownload).getFilename();
            String savePath = Environment.getExternalStorageDirectory().getPath()+"/com.torsania.client/homeimage/"+filenameurl.split("\\/")[filenameurl.split("\\/").length-1];
            // Only the first image is started here; later images are reached through the error and
            // warn callbacks in download().
            download(filenameurl);
        }
    }
    public HomeSplash getHomeSplash(){
        return JSONObject.parseObject(aCache.getAsString("homesplash"),HomeSplash.class);
    }
    //异步下载，出错时继续下载下一张
    private void download(String url) {
        final String savePath = Environment.getExternalStorageDirectory().getPath()+"/com.torsania.client/homeimage/"+url.split("\\/")[url.split("\\/").length-1];
        // setForceReDownload(true) fetches the file again even when it already exists at savePath.
        FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    // A successful download leaves nowdownload unchanged and starts no further
                    // download.
                    @Override
                    protected void completed(BaseDownloadTask task) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Moves to the next image and rereads the list from the cache. For
                        // example, with 3 images a failure at index 2 makes nowdownload 3, which
                        // equals the size, so no further download starts.
                        nowdownload+=1;
                        if (nowdownload!= UserCache.getInstance(context).getHomeSplash().getImg().size()){
                            String filenameurl = UserCache.getInstance(context).getHomeSplash().getImg().get(nowdownload).getFilename();
                           download(filenameurl);
                        }

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // Same step as in error(): a warn also moves the chain on to the next
                        // image.
                        nowdownload+=1;
                        if (nowdownload!= UserCache.getInstance(context).getHomeSplash().getImg().size()){
                            String filenameurl = UserCache.getInstance(context).getHomeSplash().getImg().get(nowdownload).getFilename();
                            download(filenameurl);
                        }

                    }
                }).start();
    }
}
