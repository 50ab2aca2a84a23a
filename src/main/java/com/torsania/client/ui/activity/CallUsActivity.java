/*
 * Shows a contact popup layout with a phone entry and two views that close it; tapping the phone
 * entry opens the dialer, and tapping either of the other two closes the screen.
 */
package com.torsania.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsania.client.R;

/**
 * 联系我们
 */

public class CallUsActivity extends Activity {

    @Bind(R.id.call_phone)
    TextView cal_phone;
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.line)
    LinearLayout line;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_call_us);
        // Binding must follow setContentView, because the three ids are looked up in the layout
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.call_phone, R.id.quxiao_tv,R.id.line})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.quxiao_tv:
                finish();
                break;
            case R.id.line:
                finish();
                break;
            case R.id.call_phone:
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }



}
