// Stand-in for AdvancedImageView (not served by any registry): a plain ImageView.
package com.appsdk.advancedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdvancedImageView extends ImageView {
    public AdvancedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
