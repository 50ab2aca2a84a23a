/*
 * Shows a user agreement fetched from the server in a WebView. initData sets the title, starts the
 * protocol request and configures the WebView. When the response arrives with code 1, its data is
 * parsed as an AppAgreement whose content goes, along with isShowPicture, to a WebViewController
 * that renders it. AppWebViewClients cancels loads that fail certificate checks and opens followed
 * links in this same WebView.
 */
package com.torsania.client.ui.activity.user;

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

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.AppAgreement;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.webview.WebViewController;
import com.torsania.client.base.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserAgreementActivity extends BaseSlideActivity {


    /**
     * Never reassigned in this class, so WebViewController always receives true here.
     */
    private boolean isShowPicture = true;

    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.webview)
    WebView webview;
    private WebViewController webViewController;
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("用户协议");
        protocol();
        initWebView();
    }

    private void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        // Charset used to decode page content that does not declare its own encoding.
        webview.getSettings().setDefaultTextEncodingName("gbk");
        // SINGLE_COLUMN lays content out in one column at the view's width.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.setWebViewClient(new AppWebViewClients());
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_agreement;
    }

    @OnClick({R.id.topback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }

    }

    private void protocol() {
        HttpProxy.getInstance(this).protocol("0",new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // Logs the whole response, serialized back to JSON, under the "userlogin" tag.
                Logger.d("userlogin", JSONObject.toJSONString(requestData));
                // Only code 1 is rendered. Other codes leave the page blank; onError shows a message.
                if (requestData.getCode() == 1) {
                    // getData must hold a JSON object that maps onto AppAgreement.
                    AppAgreement appAgreement=JSONObject.parseObject(requestData.getData(), AppAgreement.class);
                    // Any exception while building or starting the controller is printed to the
                    // log, leaving the page empty.
                    try {
                        webViewController = new WebViewController(UserAgreementActivity.this, webview, appAgreement.getContent(), isShowPicture);
                        webViewController.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public class AppWebViewClients extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Do not load pages whose certificate fails validation
            handler.cancel();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
