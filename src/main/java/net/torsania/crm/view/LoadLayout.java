/*
 * A status panel for loading data that is either hidden or shows an image, a message and, for
 * errors, a reload button. init takes optional message texts from XML attributes, keeping the
 * built-in defaults for blank or missing ones, inflates the children and starts in TYPE_INIT,
 * which hides the panel. Callers drive it through setStatus; setReloadListener wires the reload
 * button so that a confirmed click switches to TYPE_LOADING and then calls whichever listener
 * onReloadListener holds at that moment.
 */
package net.torsania.crm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsania.client.R;

import custom.widgets.ripples.RippleTextView;
import com.torsania.client.custom.view.OnClickConfirmListener;

/**
 * 数据加载时的布局（无数据、加载失败、加载中）
 */
public class LoadLayout extends LinearLayout {

    /**
     * Status codes for setStatus; any other value matches no case and leaves the panel as it was.
     */
    public static final int TYPE_INIT = 0;

    public static final int TYPE_SUCCESS = 1;

    public static final int TYPE_ERROR = 2;

    public static final int TYPE_SUCCESS_EMPTY = 3;

    public static final int TYPE_LOADING = 4;

    private View view;
    private ImageView img;
    private TextView tvName;
    private RippleTextView tvReload;

    private String TXT_FAIL = "无网络或网络出错";
    private String TXT_EMPTY = "暂无数据";
    private String TXT_LOADING = "请求中";
    private String TXT_RELOAD = "重新加载";

    private int type = TYPE_INIT;

    public LoadLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadLayout);
        String EMPTY = a.getString(R.styleable.LoadLayout_empty);
        String FAIL = a.getString(R.styleable.LoadLayout_fail);
        String LOADING = a.getString(R.styleable.LoadLayout_loading);
        String RELOAD = a.getString(R.styleable.LoadLayout_reload);
        boolean showIcon = a.getBoolean(R.styleable.LoadLayout_showIcon, true);
        a.recycle();

        if (!isEmpty(EMPTY)) {
            this.TXT_EMPTY = EMPTY;
        }

        if (!isEmpty(FAIL)) {
            this.TXT_FAIL = FAIL;
        }

        if (!isEmpty(LOADING)) {
            this.TXT_LOADING = LOADING;
        }

        if (!isEmpty(RELOAD)) {
            this.TXT_RELOAD = RELOAD;
        }

        setBackgroundColor(0xffffffff);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        view = LayoutInflater.from(context).inflate(R.layout.view_load_layout, this);

        img = (ImageView) view.findViewById(R.id.view_load_layout_img);
        tvName = (TextView) view.findViewById(R.id.view_load_layout_name);
        tvReload = (RippleTextView) view.findViewById(R.id.view_load_layout_reload);
        // TYPE_INIT only hides the panel and no status touches the image's visibility, so the
        // showIcon choice applied next holds for the panel's whole life.
        setStatus(TYPE_INIT);

        if (showIcon) {
            img.setVisibility(VISIBLE);
        } else {
            img.setVisibility(GONE);
        }


    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only TYPE_ERROR and TYPE_SUCCESS_EMPTY make the panel visible; TYPE_LOADING hides it too and
     * merely swaps in the loading message.
     */
    public void setStatus(int type) {
        switch (type) {
            case TYPE_INIT:
                setVisibility(GONE);
                break;
            case TYPE_SUCCESS:
                setVisibility(GONE);
                break;
            case TYPE_ERROR:
                setVisibility(VISIBLE);
                // The reload button appears only on error; the empty state hides it again.
                tvReload.setVisibility(VISIBLE);
                img.setImageResource(R.mipmap.img_load_no_network);
                tvName.setText(TXT_FAIL);
                tvReload.setText(TXT_RELOAD);
                break;
            case TYPE_SUCCESS_EMPTY:
                setVisibility(VISIBLE);
                tvReload.setVisibility(GONE);
                img.setImageResource(R.mipmap.img_load_empty);
                tvName.setText(TXT_EMPTY);
                break;
            case TYPE_LOADING:
                setVisibility(GONE);
                tvName.setText(TXT_LOADING);
                break;
        }
    }

    /**
     * The click handler reads the field rather than the parameter, so a later setOnReloadListener
     * call changes which listener runs. setOnReloadListener alone installs no click handler on the
     * button.
     */
    public void setReloadListener(final OnReloadListener listener) {
        onReloadListener = listener;
        tvReload.setOnClickConfirmListener(new OnClickConfirmListener() {
            @Override
            public void onConfirmClick(View v) {
                // The panel is hidden before the callback runs, so the callback can then set
                // TYPE_ERROR, TYPE_SUCCESS_EMPTY or TYPE_SUCCESS from a clean state.
                setStatus(TYPE_LOADING);
                if (onReloadListener != null) {
                    onReloadListener.onReload();
                }

            }
        });
    }

    OnReloadListener onReloadListener = null;


    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public interface OnReloadListener {
        void onReload();
    }

    /**
     * True for null and for text that is empty or only whitespace, such as " "; the trim check
     * alone covers the empty cases.
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.equals("") || str.length() == 0 || str.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
