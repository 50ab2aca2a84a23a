/*
 * Wait dialog showing a hint text and, optionally, a countdown in seconds that calls a timeout
 * listener at zero. show starts a java.util.Timer whose task runs once a second off the main
 * thread and posts to a Handler, which updates the time text on the dialog's thread and, once
 * currTime is at or below zero, cancels the timer and calls the listener. setHaveTimer,
 * setHaveHintTxt and setOverTime must be called before show to take effect, and show relies on the
 * views that onCreate looks up.
 */
package com.torsania.client.ui.customui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torsania.client.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 等待对话框
 *
 */
public class WaitDialog extends Dialog {
    private TextView content;
    private Context context = null;
    /**
     * Kept so a hint set before onCreate has run is still applied when show runs.
     */
    private String contentString = "请稍后...";
    private boolean haveTimer = false;
    Timer timer;
    Handler handler;
    private boolean haveHintTxt = true;
    private TextView time;
    /**
     * 默认超时时间 单位:秒
     */
    private int overTime = 20;
    /**
     * Seconds left; decremented on the timer thread and read on the handler's thread.
     */
    private int currTime = 0;
    DescTimerTask timerTask;

    private OnTimeOutListener onTimeOutListener = null;
    private OnDetachedListener onDetachedListener = null;

    public WaitDialog(Context context) {
        super(context, R.style.normal_dialog);
        // The Handler uses the looper of the thread that builds the dialog, so the text updates
        // run there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setTime(currTime);
                // The task decrements after sending, so the handler may see the value before or
                // after that decrement; testing <= 0 rather than == 0 still catches a count that
                // has already reached zero.
                if (currTime <= 0 && timer != null && timerTask != null) {
                    timer.cancel();
                    timerTask.cancel();
                    if (onTimeOutListener != null) {
                        onTimeOutListener.onTimeOut();
                    }
                }
            }
        };
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.setContentView(R.layout.dialog_wait);
        initWidget();
    }

    private void initWidget() {
        content = (TextView) this.findViewById(R.id.dialog_wait_content);
        time = (TextView) this.findViewById(R.id.dialog_wait_time);
    }

    /**
     * 设置提示内容
     */
    public void setContent(String txt) {

        contentString = txt;
        if (content != null) {
            content.setText(contentString);
        }
    }

    /**
     * 设置提示内容
     */
    public void setText(String txt) {
        this.setContent(txt);
    }

    /**
     * The isShowing guard keeps a visible dialog from being shown again; any exception from
     * super.show is swallowed and the setup below still runs.
     */
    public void show() {
        try {
            if (!this.isShowing()) {
                super.show();
            }
        } catch (Exception e) {
        }
        if (this.haveTimer) {
            time.setVisibility(View.VISIBLE);
            // Cancelling the old timer means a second show call restarts the countdown from
            // overTime instead of adding a second countdown.
            if (timer != null) {
                timer.cancel();
            }
            currTime = overTime;
            timer = new Timer();
            timer.schedule(timerTask = new DescTimerTask(), 0, 1000);
            setTime(currTime);
            // A timed wait cannot be cancelled by the back key, so it ends through dismiss or the
            // timeout listener.
            this.setCancelable(false);
        } else {
            time.setVisibility(View.GONE);
        }
        if (this.haveHintTxt) {
            content.setVisibility(View.VISIBLE);
            content.setText(contentString);
        } else {
            content.setVisibility(View.GONE);
        }
    }

    public void setHaveTimer(boolean haveTimer) {
        this.haveTimer = haveTimer;
    }

    public void setHaveHintTxt(boolean haveHintTxt) {
        this.haveHintTxt = haveHintTxt;

    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }


    private void setTime(int currTime) {
        // For example, 20 is shown as "20秒".
        time.setText(currTime + "秒");
    }

    /**
     * visiable takes a View visibility constant such as View.GONE; the hint is replaced directly
     * without updating contentString, so the next show puts the stored hint back.
     */
    public void setTimeTxt(int visiable, String txt) {
        time.setVisibility(visiable);
        this.content.setText(txt);
    }

    public void dismiss() {
        // The timer is stopped only while the dialog is showing, and it is still cancelled when
        // super.dismiss throws, since that exception is swallowed.
        if (this.isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
            }
            if (timer != null) {
                timer.cancel();
            }

            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }

    class DescTimerTask extends TimerTask {
        public void run() {
            // The first run, at delay 0, posts before decrementing, so the full overTime can still
            // be on screen when the first update arrives.
            handler.sendEmptyMessage(0);
            currTime--;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The detach listener runs each time the dialog's window detaches, after the base class
        // has handled it.
        if (onDetachedListener != null) {
            onDetachedListener.onDetach();
        }
    }

    public void setOnDetachedListener(OnDetachedListener onDetachedListener) {
        this.onDetachedListener = onDetachedListener;
    }

    public void setOnTimeOutListener(OnTimeOutListener onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
    }

    public interface OnTimeOutListener {
        void onTimeOut();
    }

}
