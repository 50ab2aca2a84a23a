/*
 * In-app web page that loads the url extra into a WebView, shows load progress, and switches to a
 * failure layout when the main page fails, with a reload action to retry. A JavaScript bridge
 * named handler lets the page report its body height after loading, and the WebView is resized to
 * fit it. Links to attachments go to a preview screen or an image popup, and the top-right button
 * hands the url and title to a share screen. Callbacks check isAlive so views are not touched once
 * the activity is finishing or destroyed.
 */
package com.torsania.client.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.bean.meeting.MeetingDetail;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.activity.meeting.ShareMeetingActivity;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import java.util.Map;

import net.torsania.crm.view.LoadLayout;

/**
 * 内部webview页面
 * 参数 intent title 页面title  url 链接地址
 */
public class BusinessIntroductionAvtivity extends BaseSlideActivity {
    @Bind(R.id.act_web_view_webView)
    WebView webView;
    @Bind(R.id.act_web_pro)
    ProgressBar progressBar;
    private WebSettings webSetting;
    /**
     * Set by a failure message and cleared on each load or reload; it stops a later 100% progress
     * from showing the success layout.
     */
    private boolean loadFailed;
    /** 加载失败布局*/
    @Bind(R.id.loadlayout)
    LoadLayout loadLayout;

    @Override
    public int getLayoutID() {
        return R.layout.activity_business_introduction;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {

    }

    @OnClick({R.id.topback, R.id.topright})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.topright:
                // phone is empty, so page url and share url are both the intent's url unchanged.
                String phone = "";
                DataStatisticsUtils.getInstance(this).clickActivity("2011002");
                MeetingDetail meetingDetail = new MeetingDetail();
                meetingDetail.setUrl(getIntent().getStringExtra("url") + phone);
                meetingDetail.setShareurl(getIntent().getStringExtra("url") + phone);
                Intent intent = new Intent(BusinessIntroductionAvtivity.this, ShareMeetingActivity.class);
                intent.putExtra("meetingDetail", meetingDetail);
                intent.putExtra("shareTitle", getIntent().getStringExtra("title"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Must run before loadUrl: the bridge has to be added before the page loads for window.handler
     * to exist, and JavaScript must be on for the resize call made in onPageFinished.
     */
    public void initView() {
        //将js对象交给web对象
        webView.addJavascriptInterface(new JavascriptHandler(), "handler");
        webSetting = webView.getSettings();//进行webView的一些设置操作
        //支持js方法
        webSetting.setJavaScriptEnabled(true);
        //支持缩放
        webSetting.setSupportZoom(true);
        // 将图片调整到适合webView的大小
        webSetting.setUseWideViewPort(true);
        // 使用内置缩放控件
        webSetting.setBuiltInZoomControls(true);
        // 设置是否显示缩放按钮
        webSetting.setDisplayZoomControls(false);
        // SINGLE_COLUMN with overview mode fits content to the view width and opens the page
        // zoomed out to that width.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        initView();
        loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 加载失败的控制
     */
    Handler handler = new Handler() {
        // Message -1 means the load failed. It hides progress and sets load status 2; a full load
        // sets status 1 unless the load failed.
        @Override
        public void handleMessage(Message msg) {
            // Only what -1 is handled; any other message is ignored.
            switch (msg.what) {
                case -1:
                    // Set before the layout changes so a following 100% progress callback leaves
                    // the error layout in place.
                    loadFailed = true;
                    progressBar.setVisibility(View.GONE);
                    loadLayout.setStatus(LoadLayout.TYPE_ERROR);
                    break;
            }
        }
    };

    @Override
    public void initListener() {
        //显示加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isAlive()) {
                    // At 100 the bar hides whatever happened; below 100 it is shown with the
                    // current value, e.g. 40 draws the bar at 40 of 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                        if (!loadFailed) {
                            loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Passes the page's body height, in CSS pixels, through the handler bridge to
                // JavascriptHandler.resize.
                if (isAlive()) {
                    //Webview加载结束的时候调用JS方法
                    webView.loadUrl("javascript:window.handler.resize(document.body.getBoundingClientRect().height)");
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to an attachment (a document or an image) opens in the preview or the image
                // popup; other links and redirects load in the page.
                if (!isAlive() || AdjunctUtils.getDoctype(url).get("type") == 0) {
                    return false;
                }
                openFuJian(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same rule as the string variant, for the callback that passes a request object.
                if (!isAlive() || AdjunctUtils.getDoctype(request.getUrl().toString()).get("type") == 0) {
                    return false;
                }
                openFuJian(request.getUrl().toString());
                return true;
            }

            //加载出错时显示失败布局
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This variant also fires for failed subresources, so only a failed main frame
                // switches to the failure layout.
                if (isAlive() && request.isForMainFrame()) {
                    super.onReceivedError(view, request, error);
                    view.stopLoading();
                    Message msg = handler.obtainMessage();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback has no frame check, so any error it reports stops loading
                // and shows the failure layout.
                if (isAlive()) {
                    view.stopLoading();
                    Message msg = handler.obtainMessage();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }
            }

            // HTTP error responses are ignored, so a page served with a 4xx or 5xx status still
            // ends in the success layout.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            }
        });

        /** 加载失败，刷新*/
        loadLayout.setReloadListener(new LoadLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // The flag is cleared before reloading so the reloaded page can reach the success
                // layout.
                loadFailed = false;
                webView.reload();
            }
        });
    }

    class JavascriptHandler {
        @JavascriptInterface
        public void resize(final float height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The CSS height is scaled by screen density into pixels, e.g. 800 at density
                    // 2.0 gives 1600 px, and the width is the full screen width; the new
                    // RelativeLayout params replace the current ones.
                    webView.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources()
                            .getDisplayMetrics().density)));
                }
            });
        }
    }

    public void loadUrl(String url) {
        loadFailed = false;
        webView.loadUrl(url);
    }

    /**
     * Reached only for a non-zero type: 2 opens the attachment preview with an empty name, and any
     * other type shows the url in the image popup unless BaseUtility.isNull rejects it.
     */
    private void openFuJian(String url) {
        Map<String, Integer> adj = AdjunctUtils.getDoctype(url);
        int id = adj.get("img");
        int type = adj.get("type");
        if (type == 2) {
            Intent intent = new Intent(this, AdjunctPreviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name", "");
            startActivity(intent);
        } else {
            if (!BaseUtility.isNull(url)) {
                ShowImageWindow.showPopup(this, url);
            }
        }
    }

    /**
     * Returns true after stepping back in the WebView's history, and false when there is no
     * earlier page.
     */
    public boolean onBackPress() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public boolean activityIsAlive() {
        boolean result = true;
        if(this == null) {
            result = false;
        } else {
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
            // isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if(isDestroyed() || isFinishing()) {
                    result = false;
                }
            } else {
                if(isFinishing()) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * The progress, page-load and error callbacks above check this before touching views.
     */
    public boolean isAlive() {
        return activityIsAlive();
    }
}
