/*
 * Shows a full-width popup for calling a contact, with a title that carries the name, a mobile row
 * and a landline row. A row is hidden when its number is empty. Tapping a row opens the dialer
 * with that number filled in. showPopup closes any window tracked in the static field, then builds
 * a new one, and the constructor shows it straight away. Cancel and a tap on text_cl both close
 * it. dismiss keeps the static field in step with the open window.
 */
package com.torsania.client.ui.customui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;

/***
 * 拨打电话提示框
 */
public class HomeCallPhonePopupWindow extends PopupWindow {

    public static HomeCallPhonePopupWindow homeCallPhonePopupWindow;
    private Context context;
    private CallHoler callHoler;

    /**
     * context has to be an Activity, because it is cast to Activity to measure the screen and the
     * status bar. Any other Context fails with a ClassCastException.
     */
    public HomeCallPhonePopupWindow(final Context context, final String name, final String phone, final String tel) {
        super(context);
        this.context = context;
        callHoler = new CallHoler();
        View view = LayoutInflater.from(context).inflate(R.layout.popup_home_call_phone, null);
        ButterKnife.bind(callHoler, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the status bar height is taken off the screen height, so 1920
            // minus 72 gives a window 1848 pixels tall.
            setHeight(BaseUtility.getHeight((Activity) context) - getheight(context));
        } else {
            setHeight(BaseUtility.getHeight((Activity) context));
        }

        setBackgroundDrawable(new BitmapDrawable());
        setBackgroundDrawable(getBackground());
        setFocusable(true);
        setOutsideTouchable(false);
        setContentView(view);
        showAsDropDown(view, 0, 0);

        // The name is added as given. A null name shows up as "null".
        callHoler.cu_name.setText("联系  " + name);

        // When BaseUtility.isNull accepts the number, both the row and its text are hidden. The
        // click listener is still attached below but cannot be reached.
        if (BaseUtility.isNull(phone)) {
            callHoler.shouji_lin.setVisibility(View.GONE);
            callHoler.shouji_tv.setVisibility(View.GONE);
        } else {
            callHoler.shouji_tv.setText("拨打手机   " + phone);
        }

        if (BaseUtility.isNull(tel)) {
            callHoler.zuoji_lin.setVisibility(View.GONE);
            callHoler.zuoji_tv.setVisibility(View.GONE);
        } else {
            callHoler.zuoji_tv.setText("拨打座机   " + tel);
        }

        //取消
        callHoler.quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the window through the static field, which at this point refers to this
                // window.
                hidePopupWindow();
            }
        });

        callHoler.text_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });

        //手机
        callHoler.shouji_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The popup stays open while the dialer is shown.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // FLAG_ACTIVITY_NEW_TASK is set on the intent passed to startActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


        //座机
        callHoler.zuoji_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }


    /***
     * 联系界面
     *
     * @param context
     */
    public static void showPopup(final Context context, final String name, final String phone, final String tel) {
        // Any tracked window is dismissed before the new one is built, so only one is tracked at a
        // time.
        hidePopupWindow();
        homeCallPhonePopupWindow = new HomeCallPhonePopupWindow(context, name, phone, tel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the field only when it refers to this window stops an older window from
        // clearing a newer one.
        if (homeCallPhonePopupWindow == this) {
            homeCallPhonePopupWindow = null;
        }
    }


    /***
     * 隐藏对话框
     */
    public static void hidePopupWindow() {
        if (null != homeCallPhonePopupWindow) {
            homeCallPhonePopupWindow.dismiss();
            homeCallPhonePopupWindow = null;

        }
    }

    // 状态栏高度
    private int getheight(Context context) {
        // The top of the decor view's visible display frame is used as the status bar height.
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }


    /**
     * 视图持有者
     */
    class CallHoler {
        @Bind(R.id.text_cl)
        TextView text_cl;
        @Bind(R.id.shouji_tv)
        TextView shouji_tv;        //手机
        @Bind(R.id.zuoji_tv)
        TextView zuoji_tv;         //座机
        @Bind(R.id.zuoji_lin)
        LinearLayout zuoji_lin;    //座机按钮
        @Bind(R.id.quxiao_tv)
        TextView quxiao_tv;         //取消按钮

        @Bind(R.id.cu_name)
        TextView cu_name;

        @Bind(R.id.shouji_lin)
        LinearLayout shouji_lin;

    }
}
