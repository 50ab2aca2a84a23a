/*
 * Downloads one document from the url extra into the app's doc folder through the Aria download
 * manager, then offers to open it in another app. The text of submit_tv holds the screen's state.
 * setBtState, the stop button and the scheduler listener each write one of three labels, and
 * onclick compares against those exact strings to choose between starting or resuming a download
 * and opening the file. getDoctype picks the document kind from the url, which fixes both the
 * saved file's extension and the MIME type of the open intent.
 */
package com.torsania.client.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.custom.view.HorizontalProgressBarWithNumber;

import java.io.File;

/**
 * 下载文档
 */

public class DownLoadActivity extends BaseSlideActivity {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.size)
    TextView size;
    @Bind(R.id.progressBar)
    HorizontalProgressBarWithNumber progressBar;
    @Bind(R.id.doc_type)
    ImageView doc_type;
    @Bind(R.id.xiazai_lin)
    LinearLayout xiazai_lin;
    @Bind(R.id.xiazai_text)
    TextView xiazai_text;
    @Bind(R.id.stop_download)
    ImageView stop_download;
    @Bind(R.id.submit_tv)
    TextView submit_tv;
    @Bind(R.id.top_title)
    TextView toptitle;

    /**
     * url is the download source and the key Aria uses to find an existing entity; titlename names
     * the saved file.
     */
    private String url, titlename, leixing;
    private DownloadEntity entity;

    private String download_url = "";
    /**
     * Full save path, set in initData and used both as the download target and as the file to
     * open.
     */
    String path;
    private String doctype = "";

    @Override
    public int getLayoutID() {
        return R.layout.activity_down_load;
    }

    /**
     * Matches by substring in the order doc, xls, ppt, pdf, so the first kind found wins and
     * anything unmatched falls back to pdf; download_url must not be null. For example
     * .../plan.XLSX contains .XLSX and becomes xls, and .../notes.txt becomes pdf.
     */
    public void getDoctype(String download_url) {
        if (download_url.contains(".doc") || download_url.contains(".docx") || download_url.contains(".DOC") || download_url.contains(".DOCX")) {
            doctype = "doc";
            doc_type.setImageResource(R.mipmap.cf_word_da);
        } else if (download_url.contains(".xls") || download_url.contains(".xlsx") || download_url.contains(".XLSX") || download_url.contains(".XLS")) {
            doctype = "xls";
            doc_type.setImageResource(R.mipmap.cf_xls_da);
        } else if (download_url.contains(".ppt") || download_url.contains(".pptx") || download_url.contains(".PPTX") || download_url.contains(".PPT")) {
            doctype = "ppt";
            doc_type.setImageResource(R.mipmap.cf_ppt_da);
        } else if (download_url.contains(".pdf") || download_url.contains(".PDF")) {
            doctype = "pdf";
            doc_type.setImageResource(R.mipmap.cf_big_pdf);
        } else {
            doctype = "pdf";
            doc_type.setImageResource(R.mipmap.cf_big_pdf);
        }
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        xiazai_lin.setVisibility(View.GONE);
        submit_tv.setVisibility(View.VISIBLE);


        titlename = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        getDoctype(url);
        // The saved name uses the short kind, not the url's extension: titlename Contract with a
        // .xlsx url gives .../com.torsania.client/doc/Contract.xls.
        path = Environment.getExternalStorageDirectory().getPath() + "/com.torsania.client/doc/" + titlename + "." + doctype;

        name.setText(titlename);
        toptitle.setText(titlename);
        // Aria's entity for this url decides the first label; with no entity the user sees the
        // start label, and the size is filled only when an entity exists.
        entity = Aria.download(this).getDownloadEntity(url);
        if (entity != null) {
            this.size.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            // any state other than complete offers the download button
            setBtState(entity.getState() != DownloadEntity.STATE_COMPLETE);
        } else {
            setBtState(true);
        }
    }

    /**
     * true sets the start label and false sets the open-in-another-app label; these strings must
     * stay equal to the ones onclick compares, or tapping the button does nothing.
     */
    private void setBtState(boolean isStop) {
        if (isStop) {
            submit_tv.setText("开始下载");
        } else {
            submit_tv.setText("使用第三方应用打开");
        }
    }

    @OnClick({R.id.stop_download, R.id.submit_tv, R.id.topback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.stop_download:
                // Pausing hides the progress row and shows submit_tv with the resume label, so the
                // next tap on it goes down the download path again.
                Aria.download(this).load(url).pause();
                xiazai_lin.setVisibility(View.GONE);
                submit_tv.setVisibility(View.VISIBLE);
                submit_tv.setText("恢复下载");
                break;
            case R.id.submit_tv:

                // Start and resume both call download() and swap the button for the progress row;
                // only the resume comparison trims the text.
                if (submit_tv.getText().toString().equals("开始下载") || submit_tv.getText().toString().trim().equals("恢复下载")) {
                    download();
                    xiazai_lin.setVisibility(View.VISIBLE);
                    submit_tv.setVisibility(View.GONE);

                } else if (submit_tv.getText().toString().equals("使用第三方应用打开")) {
                    // getDoctype sets doctype to doc, xls, ppt or pdf, and each value picks the
                    // matching intent builder for path.
                    if (doctype.equals("doc")) {
                        startActivity(getWordFileIntent(path));
                    } else if (doctype.equals("xls")) {
                        startActivity(getExcelFileIntent(path));
                    } else if (doctype.equals("ppt")) {
                        startActivity(getPPTFileIntent(path));
                    } else if (doctype.equals("pdf")) {
                        startActivity(getPdfFileIntent(path));
                    }
                }
                break;

        }
    }

    /**
     * Builds a VIEW intent for the file with the Word MIME type. On Android M and newer the file
     * is shared through FileProvider, and setFlags replaces the flags added above, leaving only
     * the read grant; older versions pass a plain file Uri. The Excel, PDF and PPT builders below
     * follow the same steps and differ only in MIME type.
     */
    public Intent getWordFileIntent(String param) {
        File file = new File(param);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile needs a provider declared under this authority whose paths cover the
            // doc folder, or it throws.
            uri = FileProvider.getUriForFile(this, "com.torsania.client.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }

    public Intent getExcelFileIntent(String param) {
        File file = new File(param);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.torsania.client.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        return intent;
    }

    public Intent getPdfFileIntent(String param) {
        File file = new File(param);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.torsania.client.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    public Intent getPPTFileIntent(String param) {
        File file = new File(param);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.torsania.client.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        return intent;
    }

    /**
     * The same call serves both a first start and a resume after a pause.
     */
    private void download() {
        //下载的文件保存的路径
        Aria.download(this).load(url).setDownloadPath(path).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is registered on each resume; its callbacks update this screen's views.
        Aria.download(this).addSchedulerListener(new MySchedulerListener());
    }

    /**
     * Mirrors Aria task events onto the screen: start shows the size, running updates the percent
     * bar, cancel resets it to 0, and complete swaps the progress row for the open label.
     */
    private class MySchedulerListener extends Aria.DownloadSchedulerListener {
        @Override
        public void onTaskStart(DownloadTask task) {
            size.setText(task.getConvertFileSize());
        }

        @Override
        public void onTaskStop(DownloadTask task) {

        }

        @Override
        public void onTaskCancel(DownloadTask task) {
            progressBar.setProgress(0);
        }

        @Override
        public void onTaskFail(DownloadTask task) {

        }

        @Override
        public void onTaskComplete(DownloadTask task) {
            xiazai_lin.setVisibility(View.GONE);
            submit_tv.setVisibility(View.VISIBLE);
            submit_tv.setText("使用第三方应用打开");
        }

        @Override
        public void onTaskRunning(DownloadTask task) {
            progressBar.setProgress(task.getPercent());
        }
    }


}
