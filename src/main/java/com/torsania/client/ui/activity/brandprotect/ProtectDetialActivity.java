/*
 * Shows the generated international trademark protection scheme page from extra "url" under a
 * fixed title, and hides the top-right control after the parent's views are set up.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.torsania.client.R;
import com.torsania.client.ui.activity.news.NewsDetialActivity;

/**
 * 生成的国际商标保护方案: extra "url". Shares its layout with ProtectReadmeActivity.
 */
public class ProtectDetialActivity extends NewsDetialActivity {
    @Override
    public int getLayoutID() {
        return R.layout.activity_protect_detial;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after super.initView so the view topright from the shared layout has already been
        // found before it is hidden.
        findViewById(R.id.topright).setVisibility(View.GONE);
    }

    @Override
    protected String pageTitle() {
        return "国际商标保护方案";
    }
}
