/*
 * Shows a payment result screen after a payment did not go through and offers two ways out:
 * closing the screen, or opening the order's detail. initData takes the order id and order type
 * from static fields on BaseUtility, so those must be set before this screen starts, and it also
 * hides the soft keyboard. toOrderDetail picks the detail screen by order type, passes the order
 * id and finishes this screen.
 */
package com.torsania.client.ui.activity.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.activity.user.UserExpertDetailActivity;
import com.torsania.client.ui.activity.user.UserOrderDeitalActivity;

/**
 * 支付失败
 */

public class PayDefeatedActivity extends BaseSlideActivity {


    @Bind(R.id.top_title)
    TextView top_title;

    private String orderid;
    private String ordertype;
    @Bind(R.id.edit_pay)
    EditText edit_pay;

    @Override
    public int getLayoutID() {
        return R.layout.activity_pay_defeated;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("付款结果");
        // Read once here; later changes to the BaseUtility fields do not reach this screen.
        orderid = BaseUtility.orderid;
        ordertype = BaseUtility.paytype;

        closeKeyboard();
        BaseUtility.closeKeybord(edit_pay, this);
    }

    @OnClick({R.id.topback, R.id.chongxin, R.id.chakan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            // Both the back arrow and chongxin just close this screen.
            case R.id.chongxin:
                finish();
                break;
            case R.id.chakan:

                toOrderDetail();

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    public void toOrderDetail() {

        Intent intent;
        //方案
        if (ordertype.equals("1")) {
            intent = new Intent(PayDefeatedActivity.this, UserExpertDetailActivity.class);

        } else {//工单
            intent = new Intent(PayDefeatedActivity.this, UserOrderDeitalActivity.class);
        }
        intent.putExtra("orderid", orderid);
        startActivity(intent);

        // Finishing removes this screen, so Back from the detail screen does not return here.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * 关闭键盘事件
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input manager is active and a focused view with a
        // window token exists; otherwise nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
