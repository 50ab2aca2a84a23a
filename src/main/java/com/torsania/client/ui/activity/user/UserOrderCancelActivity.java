/*
 * Lets the user cancel an order after giving a reason. The order id comes from the launching
 * intent. Tapping submit checks that the trimmed reason is not empty, shows a loading indicator
 * and sends the id and reason to the server. A success code triggers a follow-up order status
 * call, a toast and closing the screen; any other code shows the server's message.
 */
package com.torsania.client.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserOrderCancelActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.yuanyin_edit)
    EditText yuanyin_edit;
    private String orderid;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderid = getIntent().getStringExtra("orderid");
        top_title.setText("取消订单");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_order_cancel;
    }

    @OnClick({R.id.topback, R.id.tijiao})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.tijiao:
                // The reason is trimmed here and again in cancelOrder, so input made only of
                // whitespace is rejected and never sent.
                if (BaseUtility.isNull(yuanyin_edit.getText().toString().trim())) {
                    showToast("请填写原因");
                    return;
                }
                loading("取消中");
                cancelOrder();
                break;
        }
    }

    private void cancelOrder() {
        HttpProxy.getInstance(this).cancelOrder(orderid, yuanyin_edit.getText().toString().trim(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData value) {
                hide();
                if (value.getCode() == 1) {
                    // A second HttpProxy is built on the app URL from the other HttpProxy class
                    // just for this call. Its callbacks are all empty, and finish runs right after
                    // the call is made without waiting for it.
                    HttpProxy httpProxy =new HttpProxy(UserOrderCancelActivity.this, new com.torsania.client.base.wxy.http.HttpProxy(UserOrderCancelActivity.this).getAPPUrl());
                    httpProxy.orderTypeChange(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    showToast("取消订单成功");
                    finish();

                } else {
                    // The loading indicator is already hidden above, so the user stays on this
                    // screen and can submit again.
                    showToast(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
