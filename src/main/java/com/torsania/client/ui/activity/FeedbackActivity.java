/*
 * Lets the user send a feedback text to the server and then closes itself. On submit, onclick
 * trims the content field and shows a prompt if the result is empty; otherwise it shows a loading
 * indicator and calls feedback(), which sends the trimmed text through HttpProxy. The response
 * callback hides the indicator. On code 1 it shows a success toast and starts a 1500 ms MyCount
 * whose onFinish closes the activity. Any other code shows the server's message, and a request
 * failure calls noNet. The back button closes the screen at once.
 */
package com.torsania.client.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FeedbackActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.content)
    EditText content;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("建议反馈");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_feedback;
    }


    /**
     * Receives taps from both views wired by the binder; the switch tells them apart by view id.
     */
    @OnClick({R.id.topback,R.id.submit_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.submit_tv:
                // Whitespace-only input counts as empty here because of the trim, so feedback() is
                // reached only with visible text.
                if (BaseUtility.isNull(content.getText().toString().trim())){
                    showToast("请输入建议反馈内容");
                }else {
                    loading("提交中");
                    feedback();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called only from onclick, after loading() has been shown; onNext is the callback that hides
     * that indicator again.
     */
    private void feedback() {
        // The field is read and trimmed again at send time, so surrounding whitespace is never
        // sent.
        HttpProxy.getInstance(this).feedback(content.getText().toString().trim(), new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                hide();
                Logger.v("userlogin", JSONObject.toJSONString(requestData));
                // Code 1 is the success case; for any other code the server's getMsg text is shown
                // and the screen stays open.
                if (requestData.getCode() == 1) {
                    showToast("反馈成功");
                    // 1500 ms total with a 1000 ms tick; onTick does nothing, so the only effect
                    // is one finish() call about 1.5 seconds after success, while the toast is on
                    // screen.
                    MyCount myCount = new MyCount(1500,1000);
                    myCount.start();
                } else {
                    showToast(requestData.getMsg());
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


    /**
     * Countdown used only as a delay before closing the screen.
     */
    class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {#start()} until the countdown is done and {#onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {#onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // CountDownTimer has no finish method, so this calls the enclosing activity's
            // finish().
            finish();

        }
    }
}
