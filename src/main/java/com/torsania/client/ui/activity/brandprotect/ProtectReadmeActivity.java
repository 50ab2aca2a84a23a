/*
 * Shows a readme page in a web fragment under a fixed header. initData sets the title text, hides
 * the right header view, and replaces content_fragment with a NewsWebFragment. That fragment's url
 * is the app base URL from the wxy HttpProxy plus "InterPrice/readme/". The header's back button
 * finishes the activity.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.ui.activity.news.fragment.NewsWebFragment;

public class ProtectReadmeActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.topright)
    TextView topright;

    private NewsWebFragment meetingRoomFragment = null;
    private FragmentTransaction ftd;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("国际商标注册的注意事项");
        topright.setVisibility(View.GONE);
        ftd = getSupportFragmentManager().beginTransaction();
        meetingRoomFragment = new NewsWebFragment();
        // The url is assigned before the transaction is committed, so the fragment already has it
        // when the transaction runs.
        meetingRoomFragment.url = new com.torsania.client.base.wxy.http.HttpProxy(this).getAPPUrl() + "InterPrice/readme/";
        ftd.replace(R.id.content_fragment, meetingRoomFragment);
        ftd.show(meetingRoomFragment);
        ftd.commit();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_protect_detial;
    }

    @OnClick({R.id.topback})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }
}
