/*
 * Shows the About screen: the installed version, a label for a newer release if the server has
 * one, and buttons to go back, open the version history and check for an update. On startup it
 * fetches the version list asynchronously into versonBeans, whose last entry is treated as the
 * newest release. Version strings are compared by removing their dots and parsing the rest as
 * integers. When an update exists, the check button opens a custom update dialog from the
 * version-checker library, which cannot be dismissed if the running version is below the release's
 * minimum.
 */
package com.torsania.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.torsania.client.R;
import com.torsania.client.base.bean.VersonBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.SystemUtil;
import com.torsania.client.ui.customui.BaseDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 关于我们
 */
public class AboutUsActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.version_text)
    TextView version_text;
    @Bind(R.id.new_version)
    TextView new_version;
    /**
     * Starts empty and is replaced by the server response, so a check-version tap before the
     * response arrives does nothing.
     */
    private List<VersonBean> versonBeans = new ArrayList<>();
    private Dialog dialog;
    /**
     * Views of the update dialog, assigned each time the dialog is built in showVersionDialog.
     */
    TextView new_versions;
    TextView version_content;
    TextView shaohou;
    TextView liji;
    View line_view;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("关于我们");
        version_text.setText("超凡 " + SystemUtil.getAppVersionName(this));
        getHistoryVersion();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_about_us;
    }
    /**
     * Same three ids that the view binder wires to this method.
     */
    @OnClick({R.id.topback, R.id.check_version, R.id.banben_shuoming})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback://返回
                finish();
                break;
            case R.id.banben_shuoming://版本说明
                startActivity(HisVersionListActivity.class);
                break;
            case R.id.check_version://版本更新
                // With no version list yet, the tap is silently ignored.
                if(versonBeans != null && versonBeans.size() > 0){
                    // Dots are removed before parsing, so "1.2.3" becomes 123; any other non-digit
                    // left in the string makes parseInt throw NumberFormatException.
                    int newsVersion = Integer.parseInt(versonBeans.get(versonBeans.size()-1).getVersion().replaceAll("\\.", ""));
                    int nowVersion = Integer.parseInt(SystemUtil.getAppVersionName(this).replaceAll("\\.", ""));
                    if(newsVersion > nowVersion){
                        // Any exception while building the dialog is swallowed, so the tap then
                        // shows nothing.
                        try {
                            showVersionDialog(versonBeans.get(versonBeans.size()-1));
                        } catch (Exception e) {
                        }
                    }else{
                        showToast("已经是最新版本啦");
                    }
                }
                break;
            default:
                break;
        }
    }
    //获取历史版本
    private void getHistoryVersion() {
        //请求数据
        HttpProxy.getInstance(this).getHistoryVersion("0", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(RequestData requestData) {
                Logger.v("userlogin",JSONObject.toJSONString(requestData));
                // Code 1 is treated as success; any other code leaves versonBeans unchanged.
                if (requestData.getCode() == 1) {
                    // parseArray may return null, hence the null check that follows.
                    versonBeans = JSONObject.parseArray(requestData.getData(), VersonBean.class);
                    if(versonBeans != null && versonBeans.size() > 0) {
                        if (versonBeans != null && versonBeans.size() > 0) {
                            int newsVersion = Integer.parseInt(versonBeans.get(versonBeans.size()-1).getVersion().replaceAll("\\.", ""));
                            int nowVersion = Integer.parseInt(SystemUtil.getAppVersionName(AboutUsActivity.this).replaceAll("\\.", ""));
                            // The new-version label is only set when the newest server version
                            // exceeds the installed one; otherwise it keeps its layout text.
                            if(newsVersion > nowVersion){
                                try {
                                    new_version.setText("最新版本：V"+(versonBeans.get(versonBeans.size()-1).getVersion()));
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable t) {
            }
            @Override
            public void onComplete() {
            }
        });
    }

    //新本更新弹窗
    private void showVersionDialog(final VersonBean versonBean) throws Exception {
        Logger.v("userlogin",versonBean.getDownload_path());
        // downloadOnly takes the download URL directly from UIData; the custom dialog below
        // replaces the library's default one, the downloading dialog is hidden and a fresh
        // download is forced.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setDownloadUrl(
                                versonBean.getDownload_path()).setContent("更新应用").setTitle(""))
                .setShowDownloadingDialog(false).setForceRedownload(true).setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.CustomDialogStyle, R.layout.dialog_version);
                new_versions = (TextView) baseDialog.findViewById(R.id.new_version);
                version_content = (TextView) baseDialog.findViewById(R.id.version_content);
                // shaohou and liji hold the dialog's cancel and commit buttons, looked up by these
                // ids.
                shaohou = (TextView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                liji = (TextView) baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                line_view = baseDialog.findViewById(R.id.line_view);

                // The header shows the installed version, an arrow, the new version and its size
                // in MB, for example V1.0.0-> V1.1.0 (12MB).
                new_versions.setText("V"+SystemUtil.getAppVersionName(AboutUsActivity.this) + "-> V" + versonBean.getVersion() + " (" + versonBean.getSize() + "MB)");
                version_content.setText(versonBean.getPrompt());
                //更新下载提示
                if (BaseUtility.isNull(versonBean.getMinimumVersion())) {
                    baseDialog.setCanceledOnTouchOutside(true);
                    baseDialog.setCancelable(true);
                } else {
                    int miniVersion = Integer.parseInt(versonBean.getMinimumVersion().replaceAll("\\.", ""));
                    int nowVersion = Integer.parseInt(SystemUtil.getAppVersionName(AboutUsActivity.this).replaceAll("\\.", ""));
                    // A running version below the minimum, for example 100 against 110, forces the
                    // update: the dialog cannot be dismissed and the cancel button and its divider
                    // are hidden.
                    if(miniVersion > nowVersion){
                        baseDialog.setCanceledOnTouchOutside(false);
                        baseDialog.setCancelable(false);
                        shaohou.setVisibility(View.GONE);
                        line_view.setVisibility(View.GONE);
                    } else {
                        baseDialog.setCanceledOnTouchOutside(true);
                        baseDialog.setCancelable(true);
                    }
                }
                return baseDialog;
            }
        }).excuteMission(AboutUsActivity.this);
    }
}
