// Stand-in for EasyPopup 1.0.x (not served by any registry): a popup configured only through its setters.
package com.zyyoona7.lib;

import android.content.Context;
import android.view.View;

public class EasyPopup extends BaseCustomPopup<EasyPopup> {
    public EasyPopup(Context context) {
        super(context);
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view) {
    }
}
