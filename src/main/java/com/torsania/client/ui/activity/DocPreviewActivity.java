/*
 * Fetches a document for an order over the network and shows it as a PDF. initData reads the
 * intent extras and starts the request. A successful reply carries the file as Base64 text, which
 * a background thread decodes into the shared buffer field and writes under the app's doc folder.
 * That thread then signals the handler, which loads the buffer into the PDF view on the handler's
 * thread. Each resume also asks for external storage write permission and closes the screen if it
 * is refused.
 */
package com.torsania.client.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.Base64Coder;
import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 合同
 */

public class DocPreviewActivity extends BaseSlideActivity {
    private WebSettings webSetting;
    @Bind(R.id.pdfView)
    PDFView webView;
    @Bind(R.id.top_title)
    TextView top_title;
    private Handler handler;
    /**
     * Written by the decode thread and read by the handler; the message is sent only after this
     * write, so the handler sees the decoded bytes.
     */
    private byte[] buffer;
    private String orderid;
    private String type,doctype;

    @Override
    public int getLayoutID() {
        return R.layout.activity_doc_preview;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created without a Looper argument, so messages run on the thread that calls initData;
        // the message's what and obj are ignored and only buffer is used.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.v("userlogin", "------aaaaa------");
                webView.fromBytes(buffer).defaultPage(0).load();
                super.handleMessage(msg);
            }
        };
        top_title.setText(getIntent().getStringExtra("name"));
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("type");
        doctype = getIntent().getStringExtra("doctype");
        loading("加载中");

        xiazai(orderid, type,doctype);
    }


    @OnClick({R.id.topback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    private void xiazai(String orderid, String type,String doctype) {
        HttpProxy.getInstance(this).download(orderid, type, doctype, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                hide();
                // A code of 1 counts as success: data is parsed as JSON that holds the Base64 text
                // under contents and the file name under fileName. Any other code shows the
                // server's message instead.
                if (requestData.getCode() == 1) {

                    JSONObject jsonObject = JSON.parseObject(requestData.getData());
                    try{

                        // The target is the doc folder plus fileName, so fileName report.pdf gives
                        // .../com.torsania.client/doc/report.pdf.
                        decoderBase64File(jsonObject.getString("contents"), Environment.getExternalStorageDirectory().getPath() + "/com.torsania.client/doc/" + jsonObject.getString("fileName"));

                    }catch (Exception e){

                    }



                } else {
                    showToast(requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error calls noNet(); hide() is only reached through onNext.
                noNet();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Returns at once; decoding, writing and the handler message all happen on a new thread, so
     * exceptions from that work never reach the caller.
     */
    public void decoderBase64File(final String base64Code, final String targetPath) throws Exception {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    buffer = Base64Coder.decode(base64Code);
                    File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/com.torsania.client/doc/");
                    if (!dir.exists()) dir.mkdirs();
                    File target = new File(targetPath);
                    // Writes only when the canonical target sits inside the doc folder; a fileName
                    // such as ../x.pdf resolves outside it, so the thread returns with no file, no
                    // message and no toast.
                    if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        return;
                    }
                    FileOutputStream out = new FileOutputStream(target);
                    out.write(buffer);
                    out.flush();
                    out.close();
                    Message message = new Message();
                    message.what = 1;
                    message.obj = targetPath;
                    handler.sendMessage(message);
                    Log.v("userlogin", "------decoderBase64File------");
                } catch (Exception e) {
                    // A file that can't be decoded or written shows nothing, so the user is told.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("获取失败，请重试");
                        }
                    });
                }
            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the permission is checked again each time the screen comes
        // back.
        requestPermissions();
    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // A denial closes the screen in both branches, whether or not the system
                        // would show a rationale.
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                //拒绝了权限，但没有勾选提示框
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }
                });


    }
}
