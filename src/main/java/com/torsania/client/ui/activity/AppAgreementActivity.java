/*
 * Screen that shows an agreement page under a heading chosen by its caller: it gives the base
 * class its layout id and, after the base setup, sets the heading from the launching intent's
 * title extra.
 */
package com.torsania.client.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;

public class AppAgreementActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_app_agreement;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText(getIntent().getStringExtra("title"));
    }
}
