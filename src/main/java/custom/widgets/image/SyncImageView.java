/*
 * Offers two ways to load a url into this ImageView: through ImageUtils with a single placeholder,
 * or directly through Picasso with separate loading and error images.
 */
package custom.widgets.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torsania.client.base.image.ImageUtils;

/**
 * 异步加载网络图片的ImageView
 */
public class SyncImageView extends ImageView {

    public SyncImageView(Context context) {
        super(context);
    }

    public SyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载中和加载失败都显示placeholder
     */
    public void displayImage(String url, int placeholder) {
        ImageUtils.showImage(getContext(), this, url, placeholder);
    }

    public void displayImage(String url, int placeholder, int error) {
        // Picasso rejects an empty path, so an empty url shows the error image directly
        if (TextUtils.isEmpty(url)) {
            setImageResource(error);
            return;
        }
        // Picasso loads asynchronously, shows placeholder in the meantime and shows error if the
        // load fails.
        Picasso.with(getContext()).load(url).placeholder(placeholder).error(error).into(this);
    }
}
