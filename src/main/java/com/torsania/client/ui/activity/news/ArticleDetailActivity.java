/*
 * Shows article content in a WebView. loadContent first configures the view through initWebView.
 * It then passes non-empty content to a WebViewController, together with the picture flag, and
 * starts it. When the content is empty, or when building or starting the controller throws, it
 * loads a fixed placeholder page instead.
 */
package com.torsania.client.ui.activity.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.webview.WebViewController;

public class ArticleDetailActivity extends BaseSlideActivity {

    /**
     * Passed to each WebViewController built here; nothing in this class changes it, so it stays
     * true.
     */
    private boolean isShowPicture = true;
    @Bind(R.id.webview)
    WebView web_view;

    private WebViewController webViewController;

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    private void initWebView() {


        //启用支持Javascript
        web_view.getSettings().setJavaScriptEnabled(true);//启用JS脚本

        // Sets the encoding the WebView uses for text that declares none of its own.
        web_view.getSettings().setDefaultTextEncodingName("gbk");

        web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

//不需要打开调用系统浏览器
        web_view.setWebViewClient(new WebViewClient() {

            // Returning true tells the WebView the app has handled the URL, so a clicked link
            // opens neither in this view nor in an outside browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });


    }

    /**
     * initWebView must run before content loads, so the settings and client apply to the first
     * page.
     */
    private void loadContent(String content) {
        initWebView();
        try {
            if (!BaseUtility.isNull(content)) {
                webViewController = new WebViewController(ArticleDetailActivity.this, web_view, content, isShowPicture);
                webViewController.start();
            } else {
                web_view.loadData("暂时详情", "text/html; charset=UTF-8", null);

            }
        } catch (Exception e) {
            // Any exception from the controller falls back to the same placeholder as empty
            // content.
            web_view.loadData("暂时详情", "text/html; charset=UTF-8", null);
        }
    }

}
