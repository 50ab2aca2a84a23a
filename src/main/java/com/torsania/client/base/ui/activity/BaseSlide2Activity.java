package com.torsania.client.base.ui.activity;

import android.view.View;

/**
 * Base of the screens that decide themselves whether the title bar's back button closes them:
 * isInitBackBtn returning null leaves the back button to the subclass.
 */
public abstract class BaseSlide2Activity extends BaseActivity {

    protected String isInitBackBtn() {
        return "";
    }

    @Override
    public View getBackBtnView() {
        return isInitBackBtn() == null ? null : super.getBackBtnView();
    }
}
