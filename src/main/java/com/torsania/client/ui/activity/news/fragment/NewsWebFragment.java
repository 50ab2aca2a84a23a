/*
 * Shows one web page inside a fragment and tracks its load state with a LoadLayout and a progress
 * bar. initView configures the WebView, registers a script bridge and loads the url field;
 * initListener wires the clients. Load errors go through a Handler message that marks loadFailed
 * and shows the error state, and the progress callback skips the success state while that flag is
 * set. After each page finish a script reports the page height back, and the WebView is resized to
 * it on the UI thread. The progress, page-finished and error callbacks return early once the
 * activity is gone.
 */
package com.torsania.client.ui.activity.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.torsania.client.R;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.activity.AdjunctPreviewActivity;
import com.torsania.client.ui.activity.meeting.ALiveNetCallback;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import java.util.Map;

import net.torsania.crm.view.LoadLayout;

public class NewsWebFragment extends BaseFragment implements ALiveNetCallback {
    @Bind(R.id.act_web_view_webView)
    WebView webView;
    @Bind(R.id.act_web_pro)
    ProgressBar progressBar;
    @Bind(R.id.loadlayout)
    LoadLayout loadLayout;
    private WebSettings webSetting;
    /**
     * Set by the error handler and cleared by loadUrl and reload; while true, reaching 100%
     * progress does not switch the layout to success.
     */
    private boolean loadFailed;


    @Override
    public int getLayoutID() {
        return R.layout.fragment_meeting_room;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // onResume here only calls the superclass, so a fragment resume adds no work of its own.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {

    }

    /**
     * Must be set before initView, which loads it at its end; a value BaseUtility.isNull rejects
     * means nothing is loaded.
     */
    public String url;
    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Exposes JavascriptHandler to page scripts as window.handler, the name the script run in
        // onPageFinished calls.
        webView.addJavascriptInterface(new JavascriptHandler(),"handler");
        webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This later call replaces the SINGLE_COLUMN algorithm set above, so NORMAL is the one in
        // effect.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setBlockNetworkImage(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists from Lollipop on, hence the version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        loadUrl(url);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }
    @Override
    public void initListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!isAlive()) {
                    return;
                }
                // The same LoadLayout gets TYPE_SUCCESS here on completion unless the load failed,
                // and TYPE_ERROR from the handler on error.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    if (!loadFailed) {
                        loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isAlive()) {
                    return;
                }
                // Asks the page for its body height in CSS pixels and sends it to resize, which
                // multiplies by screen density: 600 at density 2.0 sets 1200 pixels.
                webView.loadUrl("javascript:window.handler.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false from both overloads lets the WebView follow every link itself.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count; a broken image or script leaves the status
                // alone.
                if (!isAlive() || !request.isForMainFrame()) {
                    return;
                }
                super.onReceivedError(view, request, error);
                view.stopLoading();
                // Sends what -1 through the handler so the error state is applied in handleMessage
                // rather than in this callback.
                Message msg = handler.obtainMessage();
                msg.what = -1;
                handler.sendMessage(msg);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!isAlive()) {
                    return;
                }
                view.stopLoading();
                Message msg = handler.obtainMessage();
                msg.what = -1;
                handler.sendMessage(msg);
            }
        });
        loadLayout.setReloadListener(new LoadLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Flag is cleared before reloading so the next completed load can show success.
                loadFailed = false;
                webView.reload();
            }
        });
    }
    /**
     * 处理web页面没有加载的情况
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what -1 is handled; setting loadFailed first keeps a later 100% progress from
            // replacing the error status.
            switch (msg.what) {
                case -1:
                    loadFailed = true;
                    progressBar.setVisibility(View.GONE);
                    loadLayout.setStatus(LoadLayout.TYPE_ERROR);
                    break;
                default:
                    break;
            }
        }
    };
    public void loadUrl(String url) {
        if (BaseUtility.isNull(url)) {
            return;
        }

        loadFailed = false;
        webView.loadUrl(url);
    }
    /**
     * Asks AdjunctUtils to classify the URL; both "img" and "type" keys must be present since they
     * unbox to int. Type 2 opens the preview activity with an empty name, and any other type shows
     * the URL in an image popup unless it is empty.
     */
    private void openFuJian(String url) {
        Map<String, Integer> docTypeMap = AdjunctUtils.getDoctype(url);
        int imgType = docTypeMap.get("img");
        int type = docTypeMap.get("type");
        if (type == 2) {
            Intent intent = new Intent(getActivity(), AdjunctPreviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name","");
            startActivity(intent);
        }else{
            if (BaseUtility.isNull(url)) {
                return;
            }
            ShowImageWindow.showPopup(getActivity(), url);
        }
    }
    /**
     * Returns true only when it moved back in the WebView history; false when there is no history
     * or the call throws.
     */
    public boolean onBackPress() {
        try {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @SuppressLint("NewApi")
    public boolean activityIsAlive() {
        boolean isAlive = true;
        Activity currentActivity = getActivity();
        if (null == currentActivity) {
            isAlive = false;
        } else {
            // isDestroyed exists only from API 17, so older versions check isFinishing alone; a
            // missing activity counts as not alive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (currentActivity.isDestroyed() || currentActivity.isFinishing()) {
                    isAlive = false;
                }
            } else {
                if (currentActivity.isFinishing()) {
                    isAlive = false;
                }
            }
        }

        return isAlive;
    }

    @Override
    public boolean isAlive() {
        return activityIsAlive();
    }

    @Override
    public Activity currentContext() {
        return getActivity();
    }

    class JavascriptHandler {

        @JavascriptInterface
        public void resize(final float height) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAlive() && webView != null) {
                        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                                getResources().getDisplayMetrics().widthPixels,
                                (int)(height * getResources().getDisplayMetrics().density)
                        ));
                    }
                }
            });
        }
    }
}
