/*
 * Clips the image content to the largest circle centred in the view, and loads remote pictures
 * through ImageUtils.
 */
package custom.widgets.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torsania.client.base.image.ImageUtils;

/**
 * 圆形头像：内容裁剪为内切圆，网络图片异步加载
 */
public class PortraitRoundImageView extends ImageView {

    private final Path clipPath = new Path();

    public PortraitRoundImageView(Context context) {
        super(context);
    }

    public PortraitRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void displayImage(String url) {
        ImageUtils.showImage(getContext(), this, url);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The path is rebuilt on every draw so it follows size changes; e.g. a 100x80 view gives
        // centre (50, 40) and radius 40.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore confine the clip to the drawable painted by super.onDraw; the
        // background, which draw paints earlier, is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
