/*
 * Hands the attachment given by the "name" and "url" extras to DownLoadActivity. It also holds a
 * web view that loads the url through a remote document viewer, and a popup whose one option opens
 * DownLoadActivity with the same extras. initData sets the title and the popup, forwards both
 * extras, starts DownLoadActivity and calls finish, then sets up the web view. The top-right
 * button shows the popup, and the back button closes the screen.
 */
package com.torsania.client.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.ui.customui.Html5Webview;
import com.zyyoona7.lib.EasyPopup;

/**
 * 附件预览
 * <p>
 * https://view.officeapps.live.com/op/view.aspx?src=
 */
public class AdjunctPreviewActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.act_web_view_webView)
    Html5Webview webView;
    @Bind(R.id.topright)
    TextView topright;
    private WebSettings webSetting;
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BaseUtility.chanegeDrawableLeft(this, R.mipmap.cf_message_more, topright);
        topright.setVisibility(View.VISIBLE);
        top_title.setText(getIntent().getStringExtra("name"));
        initWeiboPop();
        // setOnClickListener replaces any earlier listener on the view returned by getBackBtnView;
        // this listener steps back through web history before it closes the screen.
        if (null != getBackBtnView()) {
            getBackBtnView().setOnClickListener(new TopBarClickedListener());
        }
        Intent intent = new Intent(AdjunctPreviewActivity.this, DownLoadActivity.class);
        intent.putExtra("name",getIntent().getStringExtra("name"));
        intent.putExtra("url",getIntent().getStringExtra("url"));
        startActivity(intent);
        // finish only marks the activity for closing; initData carries on, so initWebView still
        // runs on this instance.
        finish();
        initWebView();
    }

    private EasyPopup mWeiboPop;

    private void initWeiboPop() {
        // The popup is built once here and reused by showWeiboPop, so initWeiboPop must run before
        // any click on topright.
        mWeiboPop = new EasyPopup(this)
                .setContentView(R.layout.popup_open_other)
                .setAnimationStyle(R.style.WeiboPopAnim)
                .setFocusAndOutsideEnable(true)
                .createPopup();

        TextView to_other = (TextView) mWeiboPop.getView(R.id.to_other);
        to_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdjunctPreviewActivity.this, DownLoadActivity.class);
                intent.putExtra("name",getIntent().getStringExtra("name"));
                intent.putExtra("url",getIntent().getStringExtra("url"));
                startActivity(intent);
            }
        });

    }

    private void showWeiboPop(View view) {
        mWeiboPop.showAtAnchorView(view, 2, 0, 0, 0);
    }


    private void initWebView() {
        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new AdjunctPreviewActivity.AppWebViewClients());
        // JavaScript and the wide viewport are enabled for the viewer page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        Logger.v("userlogin", getIntent().getStringExtra("url"));
        // The "url" extra is encoded and appended after src=. A missing extra becomes an empty
        // source.
        String src = getIntent().getStringExtra("url");
        webView.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(src == null ? "" : src));
    }

    @OnClick({R.id.topback,R.id.topright})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.topright:
                showWeiboPop(view);
                break;

        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_adjunct_preview;
    }

    public class AppWebViewClients extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                       SslError sslError) {
            // Any SSL error cancels the load, so a page with certificate problems is not shown.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    private class TopBarClickedListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only topback is handled; other ids fall through to default and do nothing.
            switch (v.getId()) {
                case R.id.topback:
                    // Steps back through the web view's history first, and closes the screen only
                    // when there is no earlier page left.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
