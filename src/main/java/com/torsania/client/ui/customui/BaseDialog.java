/*
 * Hands the theme to Dialog and sets the layout in one step; both ids must be valid resources.
 */
package com.torsania.client.ui.customui;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用指定主题和布局的对话框，构造后即可findViewById
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
