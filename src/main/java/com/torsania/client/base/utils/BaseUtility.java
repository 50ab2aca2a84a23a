/*
 * Static helpers used across screens: empty checks, toasts, compound drawables, layout sizes,
 * checks for installed apps, keyboard control, screen metrics, image loading through ImageUtils,
 * IMSI and IPv4 lookup, format checks and base64 images. A few public static strings let screens
 * hand values to one another, such as the order being paid. Apart from those fields the helpers
 * keep no state. They share only the private helpers isNull, boundDrawable, isInstalled and
 * metrics.
 */
package com.torsania.client.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsania.client.base.image.ImageUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

/**
 * 通用工具：判空、提示、尺寸、键盘、格式校验，以及几个跨页面共用的静态值。
 */
public class BaseUtility {

    /** 直播接口的 token */
    public static String crmtoken;
    /** 上次登录的用户类型 */
    public static String nowusertype;
    /** 正在支付的订单号及类型，支付结果页读取 */
    public static String orderid;
    public static String paytype;
    /** 推送注册 id */
    public static String reId;

    /**
     * null，或空字符串 / "null" 字符串，都算空。集合不看长度，调用方自己判断 size()。
     */
    public static boolean isNull(Object obj) {
        if (obj == null) return true;
        // Only text is inspected, so a StringBuilder holding "null" counts as empty. An empty list
        // or the number 0 does not.
        if (obj instanceof CharSequence) {
            String s = obj.toString();
            return s.length() == 0 || "null".equals(s);
        }
        return false;
    }

    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void chanegeDrawableLeft(Context context, int resId, TextView textView) {
        textView.setCompoundDrawables(boundDrawable(context, resId), null, null, null);
    }

    public static void chanegeDrawableRight(Context context, int resId, TextView textView) {
        textView.setCompoundDrawables(null, null, boundDrawable(context, resId), null);
    }

    private static Drawable boundDrawable(Context context, int resId) {
        // setCompoundDrawables needs drawables that already have bounds, so each one is given its
        // own minimum size first.
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * type 1 只改宽，2 只改高，其他两个都改。
     */
    public static void changeViewWidthAndHeight(int type, LinearLayout view, int width, int height) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that is not yet in a layout may have no params. A fresh WRAP_CONTENT set lets the
        // size be applied anyway.
        if (params == null) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (type != 2) params.width = width;
        if (type != 1) params.height = height;
        view.setLayoutParams(params);
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // For a package that is not on the device, getPackageInfo throws
            // NameNotFoundException, and that exception is the "not installed" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 提示没有安装某个客户端，确定后用浏览器打开下载页。
     */
    public static void showNOAPP(final Activity activity, String name, final String url) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您还没有安装" + name + "客户端，是否前往下载？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token picks the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The view is made focusable before requestFocus so the request can succeed. The soft
        // input mode then asks the window to show the keyboard.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 图片加载时和失败时显示的默认图。
     */
    public static int getDisplayImageOptions(int defaultImage) {
        // Returns its argument unchanged.
        return defaultImage;
    }

    public static void ImageLoadler(ImageView imageView, String url, int defaultImage) {
        ImageUtils.showImage(imageView.getContext(), imageView, url, defaultImage);
    }

    /**
     * 没有卡或没有权限时返回 ""。
     */
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service is treated like a missing SIM. An exception such as a
            // permission refusal is caught below, and both cases give "".
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 本机第一个非回环的 IPv4 地址，没有时返回 ""。
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces are walked in the order the system returns them. IPv6 and loopback
            // addresses are skipped, so the first other address wins.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 密码不能是纯数字或纯字母。
     */
    public static boolean isChar(String str) {
        // String.matches tests the whole string. So "abc123" passes, while "123456" and "abcdef"
        // fail. The empty string also passes, because neither pattern matches it.
        return str != null && !str.matches("[0-9]+") && !str.matches("[a-zA-Z]+");
    }

    /**
     * 大陆 11 位手机号。
     */
    public static boolean isPhoneNo(String phone) {
        // The number must be a 1, then a digit from 3 to 9, then nine more digits. "13800000000"
        // passes; "12800000000" fails on its second digit.
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }

    /**
     * pattern 为空时用 yyyy-MM-dd HH:mm:ss。
     */
    public static String millToTime(long millis, String pattern) {
        // Null, "" and "null" all fall back to the default pattern. Formatting uses the device's
        // default time zone and locale.
        if (isNull(pattern)) pattern = "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * base64 图片转 Bitmap，可带 "data:image/...;base64," 前缀；解不出时返回 null。
     */
    public static Bitmap stringtoBitmap(String string) {
        if (isNull(string)) return null;
        // The prefix is cut only when the text starts with "data:" and contains a comma.
        // Everything up to and including the first comma is dropped.
        if (string.startsWith("data:") && string.indexOf(',') > 0) {
            string = string.substring(string.indexOf(',') + 1);
        }
        try {
            byte[] bytes = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
