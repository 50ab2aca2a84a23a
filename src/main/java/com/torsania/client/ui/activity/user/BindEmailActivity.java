/*
 * A screen on the slide base activity that sets its top bar title to the bind-email caption when
 * data is initialised; its generated binder fills top_title.
 */
package com.torsania.client.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;

public class BindEmailActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title;

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("绑定邮箱");
    }
}
