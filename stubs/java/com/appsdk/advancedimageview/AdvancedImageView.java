// Stand-in for AdvancedImageView (not served by any registry): a plain ImageView.
package com.appsdk.advancedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdvancedImageView extends ImageView {
    public AdvancedImageView(Context context) {
        super(context);
    }

    public AdvancedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
