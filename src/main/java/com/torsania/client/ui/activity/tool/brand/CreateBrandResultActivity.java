/*
 * Shows the first image of a BrandResult received through the intent and lets the user share or
 * save it. initData reads the result and loads the first pattern image into image_brand. onclick
 * either sends that image's URL and the content text with newlines removed to ShareBrandActivity,
 * or saves the bitmap on screen as a JPEG under external storage and asks the media scanner to
 * index it. saveBrandImage and download form a separate chain that fetches every pattern image in
 * turn, with nowdownload as the shared index that each download callback advances before starting
 * the next.
 */
package com.torsania.client.ui.activity.tool.brand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.bean.tool.BrandResult;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description 商标图样生成结果
 */

public class CreateBrandResultActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.topright)
    TextView topright;
    @Bind(R.id.baocun_img)
    TextView baocun_img;
    @Bind(R.id.image_brand)
    ImageView image_brand;

    private BrandResult brandResult;

    @Override
    public int getLayoutID() {
        return R.layout.activity_create_brand_result;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent must carry a BrandResult whose pattern list has at least one entry; get(0)
        // here and in onclick relies on that.
        brandResult = getIntent().getParcelableExtra("data");
        top_title.setText("图样效果");
        // Tag "1" allows a save. onclick sets it to "2" while saving and back to "1" afterwards,
        // as do the download callbacks.
        baocun_img.setTag("1");
        topright.setVisibility(View.VISIBLE);
        BaseUtility.chanegeDrawableLeft(CreateBrandResultActivity.this, R.mipmap.cf_brand_share,topright);
        ImageUtils.showImage(CreateBrandResultActivity.this, image_brand, brandResult.getPatternList().get(0).getImg());

    }

    @OnClick({R.id.topback, R.id.baocun_img,R.id.topright})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.topright:
                Intent intent = new Intent(CreateBrandResultActivity.this,ShareBrandActivity.class);
                intent.putExtra("imageurl",brandResult.getPatternList().get(0).getImg());
                // toString and trim run before the newlines are removed, so the share title is a
                // single line.
                intent.putExtra("shareTitle",brandResult.getContent().toString().trim().replaceAll("\n",""));
                startActivity(intent);
                break;
            case R.id.baocun_img:
                if (baocun_img.getTag().toString().equals("1")) {
                    baocun_img.setTag("2");
                    // The cast needs the image view to hold a BitmapDrawable, so the image must
                    // have loaded as a bitmap.
                    Bitmap bm = ((BitmapDrawable) image_brand.getDrawable()).getBitmap();
                    // The toast appears only on success; the tag is reset either way, so the user
                    // can try again.
                    if (saveImageToGallery(CreateBrandResultActivity.this, bm)) {
                        showToast("已保存到相册！");
                    }
                    baocun_img.setTag("1");
                }
                break;
        }
    }

    /**
     * Index into the pattern list of the image now downloading. The completed, error and warn
     * callbacks each advance it.
     */
    private int nowdownload = 0;

    /**
     * Starts the chain at index 0. Each finished download starts the next one, so the images
     * download one at a time.
     */
    public void saveBrandImage() {
        nowdownload = 0;
        String fileName = brandResult.getPatternList().get(nowdownload).getImg();
        download(fileName);
    }

    /**
     * 保存图片到相册
     *
     * @param context
     * @param bmp
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        boolean isSuccess = false;
        //首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "超凡");
        // mkdir creates only the last path element, so this relies on the external storage root
        // already existing.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so a save at millisecond value 123456
        // writes 123456.jpg and repeated saves get different names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //通过io流的方式来压缩保存图片
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; the
                // IOException is then caught below and false is returned.
                fos.close();
            }
            //把文件插入到系统图库
            Uri uri = Uri.fromFile(file);
            // The scanner broadcast runs before the success check, so it is sent even when
            // compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void download(String fileName) {
        // The local file name is the last segment of the URL. For example, a URL ending in
        // /img/a1.png is saved as brandimg/a1.png under the external storage root.
        String path = Environment.getExternalStorageDirectory().getPath() + "/com.torsania.client/brandimg/"
                + fileName.split("\\/")[fileName.split("\\/").length - 1];
        FileDownloader.getImpl().create(fileName)
                .setPath(path)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Advances first and then compares with the list size. With three
                        // patterns, the third callback makes the index 3 and ends the chain with
                        // the toast.
                        nowdownload++;
                        if (nowdownload == brandResult.getPatternList().size()) {
                            showToast("保存成功");
                            baocun_img.setTag("1");
                        } else {
                            String fileName = brandResult.getPatternList().get(nowdownload).getImg();
                            download(fileName);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // error advances the index the same way completed does, so a failed image
                        // does not stop the rest.
                        nowdownload++;
                        if (nowdownload == brandResult.getPatternList().size()) {
                            showToast("保存成功");
                            baocun_img.setTag("1");
                        } else {
                            String fileName = brandResult.getPatternList().get(nowdownload).getImg();
                            download(fileName);
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // warn also advances and continues like completed, so each image ends in
                        // one of these three callbacks before the next one starts.
                        nowdownload++;
                        if (nowdownload == brandResult.getPatternList().size()) {
                            showToast("保存成功");
                            baocun_img.setTag("1");
                        } else {
                            String fileName = brandResult.getPatternList().get(nowdownload).getImg();
                            download(fileName);
                        }
                    }
                }).start();
    }

}
