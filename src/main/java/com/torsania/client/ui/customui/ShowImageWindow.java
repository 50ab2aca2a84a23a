/*
 * Full-screen popup that loads one image URL into a zoomable PhotoView and closes when the
 * backdrop or the topback view is tapped. showPopup dismisses the stored instance before building
 * a new one, and the constructor both shows the window and starts the image load. A static field
 * holds the instance on screen; hidePopupWindow and the overridden dismiss clear it, the latter
 * only while it still refers to this object.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.image.ImageUtils;

import uk.co.senab.photoview.PhotoView;

public class ShowImageWindow extends PopupWindow {
    public static ShowImageWindow callUsPopupWindow;
    private Context context;
    /**
     * Created during field initialization, so it exists before the constructor body binds it.
     */
    private CallHoler callHoler = new CallHoler();

    public ShowImageWindow(final Context context, String imageurl) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_show_image, null);
        // Binding comes first because backview and photoView are used further down in the
        // constructor.
        ButterKnife.bind(callHoler, view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setBackgroundDrawable(this.getBackground());
        this.setFocusable(true); // 获取焦点
        // 设置可触摸弹出框以外的区域
        this.setOutsideTouchable(false);
        this.setContentView(view); // 设置弹出窗体的布局
        this.showAsDropDown(view, 0, 0);

        //加载图片
        ImageUtils.showFilletImage(context, callHoler.photoView, imageurl, R.mipmap.cf_moren_image, 0);

        // Tapping the backdrop closes the window; topback does the same through onclickl.
        callHoler.backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();
            }
        });
    }

    class CallHoler {
        @Bind(R.id.backview)
        View backview;
        @Bind(R.id.imageview)
        ImageView imageview;
        @Bind(R.id.img)
        PhotoView photoView;

        @OnClick({R.id.topback})
        public void onclickl(View view) {
            // Only topback has a case, since it is the one id the binder wires to this method.
            switch (view.getId()) {
                case R.id.topback:
                    hidePopupWindow();
                    break;
                default:
                    break;
            }
        }
    }

    public static void showPopup(final Context context, String imageurl) {
        // Dismissing first means each call to showPopup replaces the window opened by the previous
        // call.
        hidePopupWindow();
        callUsPopupWindow = new ShowImageWindow(context, imageurl);
    }


    // 隐藏，关闭提示框
    public static void hidePopupWindow() {
        // dismiss already clears the field through the override below; the assignment that follows
        // has the same effect.
        if (callUsPopupWindow != null) {
            callUsPopupWindow.dismiss();
            callUsPopupWindow = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Identity check: an older window's dismiss leaves a newer stored instance alone.
        if (callUsPopupWindow == this) {
            callUsPopupWindow = null;
        }
    }
}
