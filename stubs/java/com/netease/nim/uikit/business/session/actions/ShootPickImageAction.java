// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.business.session.actions): input-panel action that
// takes a photo with the camera and hands the file to onPicked.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageShootHelper;

import java.io.File;

public abstract class ShootPickImageAction extends BaseAction {

    private static final int REQUEST_CODE = 0x5101;

    protected Context context;
    private final boolean multiSelect;
    private String outputPath;

    protected ShootPickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    /**
     * context must be the Activity hosting the panel; its onActivityResult passes the result to this action.
     */
    @Override
    public void onClick() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.multiSelect = multiSelect;
        outputPath = option.outputPath;
        PickImageShootHelper.pickImage(context, REQUEST_CODE, option);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && outputPath != null) {
            onPicked(new File(outputPath));
        }
    }
}
