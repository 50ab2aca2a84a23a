/*
 * Full-screen pager for a list of images passed in the intent. onCreate reads the list, the start
 * page and a save folder from the extras, then builds the layout in code: a black frame holding
 * the pager and a page counter, with PreviewAdapter attached. Each page is a PhotoView that loads
 * its FileNet's path through ImageUtils. A tap closes the activity, and a long press writes the
 * shown bitmap into the save folder.
 */
package custom.widgets.imagePreview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsania.client.base.bean.wxy.FileNet;
import com.torsania.client.base.image.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览：左右滑动切换，双指缩放，单击关闭，长按保存到intent_save_path目录
 */
public class ImagePreviewActivity extends Activity {

    /**
     * Starts empty, so the adapter and the counter still work when the intent carries no list.
     */
    private ArrayList<FileNet> urls = new ArrayList<>();
    private String savePath;
    private TextView tvIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int position = getIntent().getIntExtra("intent_position", 0);
        // intent_urls must hold an ArrayList of FileNet; when the extra is absent, the empty
        // default list stays.
        ArrayList<FileNet> list = (ArrayList<FileNet>) getIntent().getSerializableExtra("intent_urls");
        if (list != null) {
            urls = list;
        }
        // May be null, in which case a long press saves nothing.
        savePath = getIntent().getStringExtra("intent_save_path");

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(0xffffffff);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24 dp in pixels, truncated: at density 2.0 the counter sits 48 px above the bottom.
        indexParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(tvIndex, indexParams);
        setContentView(root);

        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // A start page out of range falls back to the first page; with an empty list this also
        // gives 0.
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position);
        // setCurrentItem reports a selection only when the page changes, so without this call
        // position 0 would leave the counter blank.
        showIndex(position);
    }

    /**
     * 例如共5张的第1张显示"1/5"
     */
    private void showIndex(int position) {
        // An empty list shows no counter instead of "1/0".
        tvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    /**
     * 把已显示的图片保存为jpg
     */
    private void saveImage(PhotoView photoView) {
        Drawable drawable = photoView.getDrawable();
        // Nothing is saved without a folder, or while the drawable is not a BitmapDrawable, for
        // instance when no image is set yet.
        if (TextUtils.isEmpty(savePath) || !(drawable instanceof BitmapDrawable)) {
            return;
        }
        File dir = new File(savePath);
        // The name comes from the current time in milliseconds, so each save makes a new file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                // The stream is closed even when compress throws. The outer catch turns any
                // failure, including failing to open the file, into the failure toast.
                out.close();
            }
            Toast.makeText(this, "图片已保存到" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoView photoView = new PhotoView(ImagePreviewActivity.this);
            // Pages are built only when the pager asks for them, and each loads its own image into
            // its own PhotoView; destroyItem removes the view again.
            ImageUtils.showImage(ImagePreviewActivity.this, photoView, urls.get(position).getFilepath());
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    saveImage(photoView);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView that instantiateItem returned.
            container.removeView((View) object);
        }
    }
}
