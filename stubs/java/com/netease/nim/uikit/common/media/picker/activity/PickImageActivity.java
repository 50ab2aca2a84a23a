// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.common.media.picker.activity): picks one image with the
// system camera or gallery, writes it to the output path and returns RESULT_OK; cancelled or with no camera or
// gallery app, RESULT_CANCELED. Multi-select and cropping are not offered.
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickImageActivity extends Activity {

    public static final int FROM_LOCAL = 1;
    public static final int FROM_CAMERA = 2;
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_FILE_PATH = "file_path";
    private static final int REQUEST_PICK = 1;

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int selectMax, boolean supportOriginal, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_FILE_PATH, outPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (getIntent().getIntExtra(EXTRA_FROM, FROM_LOCAL) == FROM_CAMERA) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app gets the file through the app's FileProvider, as file:// Uris may not leave the app.
            pick.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(getIntent().getStringExtra(EXTRA_FILE_PATH))));
            pick.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        if (pick.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String outPath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        // The camera wrote the output path itself; the gallery answers with a Uri whose content is copied there.
        if (resultCode == RESULT_OK && getIntent().getIntExtra(EXTRA_FROM, FROM_LOCAL) == FROM_LOCAL
                && !copy(data == null ? null : data.getData(), outPath)) {
            resultCode = RESULT_CANCELED;
        }
        setResult(resultCode, new Intent().putExtra(EXTRA_FILE_PATH, outPath));
        finish();
    }

    private boolean copy(Uri uri, String outPath) {
        if (uri == null) {
            return false;
        }
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(outPath)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
