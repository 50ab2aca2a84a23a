/*
 * Shows a contact prompt with a name, a mobile number and a landline number passed in by the
 * launching Intent, and hands a tapped number to the system dialer. onCreate inflates the layout,
 * binds the views with ButterKnife and reads the three extras. It hides the row of any number that
 * BaseUtility.isNull reports as missing. The cancel view and text_cl both close the screen. Each
 * number view starts an ACTION_DIAL Intent, which opens the dialer prefilled rather than placing
 * the call.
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

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;

public class HomeCallPhoneActivity extends Activity {

    /**
     * Filled once from the Intent extras in onCreate; the dial listeners read phone and tel later,
     * at click time.
     */
    private String name;
    private String phone;
    private String tel;

    @Bind(R.id.text_cl)
    TextView text_cl;
    @Bind(R.id.shouji_tv)
    TextView shouji_tv;
    @Bind(R.id.zuoji_tv)
    TextView zuoji_tv;
    @Bind(R.id.zuoji_lin)
    LinearLayout zuoji_lin;
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.cu_name)
    TextView cu_name;
    @Bind(R.id.shouji_lin)
    LinearLayout shouji_lin;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_home_call_phone);
        // Must follow setContentView, since binding looks the views up in the layout just set;
        // every bound field is null until this runs.
        ButterKnife.bind(this);

        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        tel = getIntent().getStringExtra("tel");

        cu_name.setText("联系  " + name);
        // A missing number hides both its row and its text view, so its dial listener cannot be
        // reached; otherwise the label text is prefixed to the number.
        if (BaseUtility.isNull(phone)) {
            shouji_lin.setVisibility(View.GONE);
            shouji_tv.setVisibility(View.GONE);
        } else {
            shouji_tv.setText("拨打手机   " + phone);
        }
        if (BaseUtility.isNull(tel)) {
            zuoji_lin.setVisibility(View.GONE);
            zuoji_tv.setVisibility(View.GONE);
        } else {
            zuoji_tv.setText("拨打座机   " + tel);
        }

        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shouji_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a tel: URI from the stored number, e.g. phone 12345 gives tel:12345.
                Intent phoneintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneintent);
            }
        });
        zuoji_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent phoneintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneintent);
            }
        });
    }
}
