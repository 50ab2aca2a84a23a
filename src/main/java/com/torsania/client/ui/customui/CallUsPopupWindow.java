/*
 * Shows a popup with a call action and a cancel action, keeping the one last made by showPopup in
 * a static field. showPopup dismisses the current popup before building a new one, and the
 * constructor both lays out and shows the window. Tapping the call text pushes the value "1" to
 * the caller's Observer, and cancel dismisses through hidePopupWindow. The dismiss override clears
 * the static field only when it still points at this popup.
 */
package com.torsania.client.ui.customui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

public class CallUsPopupWindow extends PopupWindow {
    private Context context;
    private CallHoler callHoler;
    /**
     * Holds the popup shown last. showPopup dismisses the previous one before it makes a new one.
     */
    public static CallUsPopupWindow callUsPopupWindow;

    public static void showPopup(Context context, Observer<String> observer) {
        hidePopupWindow();
        callUsPopupWindow = new CallUsPopupWindow(context, observer);
    }

    /**
     * The context must be an Activity because both height paths cast it; any other Context throws
     * ClassCastException.
     */
    public CallUsPopupWindow(Context context, final Observer<String> observer) {
        super(context);
        this.context = context;
        callHoler = new CallHoler();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_call_us, null);
        ButterKnife.bind(callHoler, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the status bar height is taken off the screen height; for example,
            // 1920 minus 72 gives 1848.
            setHeight(BaseUtility.getHeight((Activity) context) - getheight(context)
            );

        } else {
            setHeight(BaseUtility.getHeight((Activity) context));

        }
        this.setBackgroundDrawable(new BitmapDrawable());
        setBackgroundDrawable(getBackground());
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setOutsideTouchable(false);
        setContentView(view);
        // 设置弹出窗体显示时的位置，相对于父View
        showAsDropDown(view, 0, 0);

        callHoler.quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });
        // Each tap builds a new Observable that emits "1" and completes on the tapping thread,
        // then subscribes the same observer again. The popup stays open.
        callHoler.cal_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable<String> retailobservable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                        e.onNext("1");
                        e.onComplete();
                    }
                });
                retailobservable.subscribe(observer);

            }
        });

    }

    class CallHoler {
        @Bind(R.id.call_phone)
        TextView cal_phone;
        @Bind(R.id.quxiao_tv)
        TextView quxiao_tv;
    }

    /**
     * 关闭弹窗
     */
    public static void hidePopupWindow() {
        if (callUsPopupWindow != null) {
            callUsPopupWindow.dismiss();
            callUsPopupWindow = null;
        }
    }

    /**
     * Takes the top of the visible window frame as the status bar height.
     */
    private int getheight(Context context) {
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    /**
     * Clearing the static field only when it holds this popup keeps a newer popup reachable if an
     * older one is dismissed later.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (callUsPopupWindow == this) {
            callUsPopupWindow = null;
        }
    }
}
