/*
 * Shows a meeting room web page in a WebView and tracks its load state on a progress bar and a
 * load layout. A caller starts a page with loadUrl; the chrome client moves the progress bar and
 * at 100 marks success unless the shared loadFailed flag is set, while main-frame errors reach the
 * handler, which sets that flag and shows the error state. Links that AdjunctUtils reports as
 * attachments are kept out of the WebView and opened through openFuJian. When a page finishes,
 * injected script reports the body height to JavascriptHandler, which resizes the WebView to fit
 * its content.
 */
package com.torsania.client.ui.activity.meeting.fragment;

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
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.ui.activity.AdjunctPreviewActivity;
import com.torsania.client.ui.activity.meeting.ALiveNetCallback;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import java.util.Map;

import net.torsania.crm.view.LoadLayout;

public class MeetingRoomFragment extends BaseFragment implements ALiveNetCallback {
    @Bind(R.id.act_web_view_webView)
    WebView webView;
    @Bind(R.id.act_web_pro)
    ProgressBar progressBar;
    @Bind(R.id.loadlayout)
    LoadLayout loadLayout;
    private WebSettings webSetting;
    /**
     * Set only by the handler on a load error and cleared by loadUrl and by reload, so the
     * progress callback at 100 does not replace an error screen with success.
     */
    private boolean loadFailed;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_meeting_room;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Resuming the fragment through its base class also runs onResume, which here only calls
        // the superclass.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initView(@NonNull View rootView, @NonNull Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Registered as handler so the script injected in onPageFinished can call
        // window.handler.resize; JavaScript is enabled on the next lines so that call can run.
        webView.addJavascriptInterface(new JavascriptHandler(), "handler");
        webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // isAlive is false once the activity is gone, finishing or destroyed, so late
                // WebView callbacks leave the views alone.
                if (isAlive()) {
                    // The progress bar is hidden at 100, and the load layout set to status 1 then
                    // unless the load failed. The error path sets status 2 through the handler instead.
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
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (isAlive()) {
                    // Runs on every finished page: the script reads the body's height in CSS
                    // pixels and passes it to JavascriptHandler.resize.
                    webView.loadUrl("javascript:window.handler.resize(document.body.getBoundingClientRect().height)");
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Stays false when the activity is not alive, or the url is empty or no
                // attachment, so the WebView then loads the url itself.
                boolean isShouldOverrideUrlLoading = false;
                if (isAlive()) {
                    // getDoctype is called on the url, and the link counts as an attachment only
                    // when its type entry is not 0.
                    if (!TxtUtil.isEmpty(url) && AdjunctUtils.getDoctype(url).get("type") != 0) {
                        openFuJian(url);
                        // Returning true stops the WebView from navigating. An attachment link
                        // (a document or an image) is opened through openFuJian instead.
                        isShouldOverrideUrlLoading = true;
                    }
                }
                return isShouldOverrideUrlLoading;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same rule as the string overload, applied to the request's URL; below Lollipop
                // this version always returns false.
                boolean isShouldOverrideUrlLoading = false;
                if (isAlive()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (!TxtUtil.isEmpty(request.getUrl().toString()) && AdjunctUtils.getDoctype(request.getUrl().toString()).get("type") != 0) {
                            openFuJian(request.getUrl().toString());
                            isShouldOverrideUrlLoading = true;
                        }
                    }
                }
                return isShouldOverrideUrlLoading;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the main page count; a failed image or script inside it does
                // not switch the page to the error state.
                if (isAlive() && request.isForMainFrame()) {
                    super.onReceivedError(view, request, error);
                    view.stopLoading();
                    // The error state is set through the handler's -1 message rather than here;
                    // the handler sets loadFailed before hiding the progress bar.
                    Message msg = handler.obtainMessage();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older overload with no request object, so every reported error is treated as a
                // page failure.
                if (isAlive()) {
                    view.stopLoading();
                    Message msg = handler.obtainMessage();
                    msg.what = -1;
                    handler.sendMessage(msg);
                }
            }

        });
        loadLayout.setReloadListener(new LoadLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Cleared first so the retry can reach success at progress 100; a retry that fails
                // again sets it back through the handler.
                loadFailed = false;
                webView.reload();
            }
        });
    }

    /**
     * A url that BaseUtility.isNull rejects leaves the current page and flag unchanged; otherwise
     * loadFailed is cleared before the new load. Any exception thrown is caught and dropped.
     */
    public void loadUrl(String url) {
        try {
            if (!BaseUtility.isNull(url)) {
                loadFailed = false;
                webView.loadUrl(url);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A type of 2 opens the preview activity with the url and an empty name; any other type shows
     * the url in an image popup, provided the url is not null.
     */
    private void openFuJian(String url) {
        Map<String, Integer> mapType = AdjunctUtils.getDoctype(url);
        int type = mapType.get("img");
        int webType = mapType.get("type");
        if (webType == 2) {
            Intent intent1 = new Intent(getActivity(), AdjunctPreviewActivity.class);
            intent1.putExtra("url", url);
            intent1.putExtra("name", "");
            startActivity(intent1);
        } else {
            if (!BaseUtility.isNull(url)) {
                ShowImageWindow.showPopup(getActivity(), url);
            }
        }
    }

    /**
     * Returns true when the WebView had history and went back one page, so the caller should not
     * close the screen; false when there was nothing to go back to or an exception was thrown.
     */
    public boolean onBackPress() {
        boolean isBack = false;
        try {
            if (webView.canGoBack()) {
                webView.goBack();
                isBack = true;
            }
        } catch (Exception e) {

        }
        return isBack;
    }

    /**
     * Activity是否可以使用
     */
    public boolean activityIsAlive() {
        // Returns false when the fragment has no activity, or the activity is finishing or, from
        // API 17, destroyed.
        Activity activity = getActivity();
        if (activity == null)
            return false;
        // isDestroyed 需要 API 17
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        } else {
            if (activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isAlive() {
        return activityIsAlive();
    }

    @Override
    public Activity currentContext() {
        return getActivity();
    }

    /**
     * 接受js 传来的整体高
     */
    class JavascriptHandler {
        @JavascriptInterface
        public void resize(final float height) {
            // Called from JavaScript off the UI thread, so the view change is posted to the
            // activity's UI thread; with no activity the height is dropped.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新视图
                    if (isAlive() && webView != null) {
                        // Width is the screen width in pixels and height is converted from CSS
                        // pixels by density: a body of 500 at density 2.0 gives a WebView 1000
                        // pixels high.
                        webView.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                    }
                }
            });
        }
    }

    //处理加载失败
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message -1, sent by both error callbacks, is acted on; any other what value is
            // ignored.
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
}
