/*
 * A clickable horizontal row that shows a label, a content text and an optional right-hand icon,
 * with a grey divider drawn along its bottom edge. init reads the XML attributes into fields,
 * picks the padding by whether an icon was given, inflates the children and then sends the content
 * through setContent, which shows "-" or hides the row for blank content, depending on hide. For
 * non-blank content, the callback handed to ViewPrepared.asyncPrepare reads the laid-out line
 * count to add an arrow icon or widen the padding. setOnClickListener is overridden to remember
 * the caller's listener, which that callback checks.
 */
package net.torsania.crm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.base.utils.ViewPrepared;

import custom.widgets.image.SyncImageView;
import custom.widgets.ripples.RippleLinearLayout;
import custom.widgets.textview.TextViewSplite;

/**
 * 基础显示控件（支持ripple）
 */
public class InfoLayout extends RippleLinearLayout {
    private View view;
    private TextView tvName;
    public TextViewSplite tvContent;
    private SyncImageView rightIcon;

    private String name = "";
    private String content = "";
    /**
     * Resource id of the right icon, where 0 means none; setRightIcon only ever overwrites it with
     * a nonzero id, so once set it stays nonzero even after the icon is hidden.
     */
    private int icon = 0;
    private boolean hide = false;
    private boolean limitLines = true;
    /**
     * Last listener given to setOnClickListener; the line-count callback installs its empty
     * listener only while this is still null.
     */
    private OnClickListener onClickListener = null;

    public InfoLayout(Context context) {
        super(context);
        init(context, null);
    }

    public InfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A missing name or content attribute comes back as null, and setContent handles a null
        // content.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoLayout);
        name = a.getString(R.styleable.InfoLayout_name);
        content = a.getString(R.styleable.InfoLayout_content);
        icon = a.getResourceId(R.styleable.InfoLayout_rightIcon, icon);
        hide = a.getBoolean(R.styleable.InfoLayout_hide, hide);
        limitLines = a.getBoolean(R.styleable.InfoLayout_limitLines, limitLines);
        a.recycle();

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        // No icon gives 12dp top and bottom padding and an icon gives 8dp; setContent's callback
        // raises an icon row back to 12dp once its content wraps to two or more lines.
        if (icon == 0) {
            setPadding(dip2px(getContext(), 24), dip2px(getContext(), 12), dip2px(getContext(), 24), dip2px(getContext(), 12));
        } else {
            setPadding(dip2px(getContext(), 24), dip2px(getContext(), 8), dip2px(getContext(), 24), dip2px(getContext(), 8));
        }
        // Inflating with this row as root attaches the layout's children directly to it, so view
        // is this row itself.
        view = LayoutInflater.from(context).inflate(R.layout.view_info_layout, this);

        tvName = (TextView) view.findViewById(R.id.view_info_layout_name);
        tvContent = (TextViewSplite) view.findViewById(R.id.view_info_layout_content);
        rightIcon = (SyncImageView) view.findViewById(R.id.view_info_layout_icon);
        // The 5-line cap matches the line count at which setContent's callback adds the arrow.
        if (limitLines){
            tvContent.setMaxLines(5);
        }else {
            tvContent.setMaxLines(Integer.MAX_VALUE);
        }


        tvName.setText(name);
        setContent(content);
        setRightIcon(icon);
        setClickable(true);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffe7e7e7);


    }


    public void setContent(String content) {
        // Content counts as present only when non-null, not blank and not exactly "null"; every
        // "null" substring is then stripped, so "Tom null" is stored and shown as "Tom ".
        if (content != null && !"".equals(content.trim()) && !"null".equals(content)) {
            this.content = content.replace("null", "");
            tvContent.setText(this.content);
            // Undoes a GONE left by an earlier blank call made while hide is set.
            setVisibility(VISIBLE);
            new ViewPrepared().asyncPrepare(tvContent, new ViewPrepared.OnPreDrawFinishListener() {
                @Override
                public void onPreDrawFinish(int width, int height) {
                    // long content without an icon gets an arrow and becomes clickable
                    if (icon == 0 && tvContent.getLineCount() >= 5) {
                        setRightIcon(R.mipmap.ic_arrow_right);

                        if (onClickListener == null) {
                            setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }
                    // The arrow branch above has just made icon nonzero, so content of five or
                    // more lines also gets the 12dp padding in the same call.
                    if (icon != 0 && tvContent.getLineCount() >= 2) {
                        setPadding(dip2px(getContext(), 24), dip2px(getContext(), 12), dip2px(getContext(), 24), dip2px(getContext(), 12));
                    }
                }
            });
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        } else {
            // With hide set, a blank value removes the whole row; otherwise "-" is shown and
            // stored, so getText then returns "-".
            if (hide) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                this.content = "-";
                tvContent.setText(this.content);
            }
        }

    }

    public void setText(String content) {
        setContent(content);
    }

    private Paint paint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The divider starts 24dp from the left, matching the horizontal padding, and runs to the
        // right edge at the measured height.
        canvas.drawLine(dip2px(getContext(), 24), getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    /**
     * Passing 0 only hides the icon view; the previous id stays in the icon field.
     */
    public void setRightIcon(@DrawableRes int icon) {
        if (icon != 0) {
            this.icon = icon;
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(icon);
        } else {
            rightIcon.setVisibility(GONE);
        }

    }

    /**
     * Leaves the icon field untouched, so with icon still 0, content of five or more lines later
     * makes setContent's callback replace this image with the arrow.
     */
    public void displayRightIcon(String imgUrl) {
        if (!TxtUtil.isEmpty(imgUrl)) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.displayImage(imgUrl, R.drawable.rect_loading_bg);
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    /**
     * Scales by screen density and adds 0.5 before truncating, to round to the nearest pixel: 12dp
     * at density 2.625 is 31.5, plus 0.5 gives 32.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Null is possible when hide is set and the content attribute was missing, because init's
     * setContent call then stores nothing.
     */
    public String getText() {
        return content;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        onClickListener = l;
    }
}
