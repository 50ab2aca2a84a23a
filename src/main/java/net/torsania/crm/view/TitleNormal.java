/*
 * A top bar with a back button, a title and a right-hand LinearLayout that can hold a text button
 * and up to three icon buttons. init reads the title, icon ids, button text and flags from XML,
 * inflates the bar and adds to that container, in order, the text button and then icons 1, 2 and
 * 3, each only when its attribute is set. Buttons not created stay null, so their listener setters
 * do nothing and their getters return null. onDraw draws a full-width bottom divider when
 * showBottomLine is set.
 */
package net.torsania.crm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TxtUtil;

import custom.widgets.ripples.RippleImageView;
import custom.widgets.ripples.RippleTextView;

/**
 * 顶部导航栏（支持ripple）
 * 最大加三个图标 +文字按钮 +返回键
 */
public class TitleNormal extends RelativeLayout{

    private View view;
    private TextView name;

    public ImageView ivBack;
    private RippleImageView ivIc1;
    private RippleImageView ivIc2;
    private RippleImageView ivIc3;
    private RippleTextView tvBtn;

    private LinearLayout linearLayout;

    private String text = "";
    private int icon1 = 0;
    private int icon2 = 0;
    private int icon3 = 0;
    private String textBtn;
    private boolean showBack = true;
    private boolean showBottomLine = false;

    public TitleNormal(Context context) {
        super(context);
        init(context, null);
    }

    public TitleNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleNormal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleNormal);
        text = a.getString(R.styleable.TitleNormal_text);
        icon1 = a.getResourceId(R.styleable.TitleNormal_icon1, 0);
        icon2 = a.getResourceId(R.styleable.TitleNormal_icon2, 0);
        icon3 = a.getResourceId(R.styleable.TitleNormal_icon3, 0);
        textBtn = a.getString(R.styleable.TitleNormal_textBtn);
        showBack = a.getBoolean(R.styleable.TitleNormal_showBack,showBack);
        showBottomLine = a.getBoolean(R.styleable.TitleNormal_showBottomLine,showBottomLine);
        a.recycle();

        // Inflating with this bar as root attaches the layout's children directly to it.
        view = LayoutInflater.from(context).inflate(R.layout.view_title_normal, this);

        name = (TextView) view.findViewById(R.id.top_bar_title_name);
        linearLayout = (LinearLayout) view.findViewById(R.id.view_title_normal_layout);
        ivBack = (ImageView) view.findViewById(R.id.top_bar_back);
        name.setText(text);
        if (showBack){
            ivBack.setVisibility(VISIBLE);
        }else {
            ivBack.setVisibility(GONE);
        }
        if (!TxtUtil.isEmpty(textBtn)){
            tvBtn = getTextBtn(textBtn);
            linearLayout.addView(tvBtn);
        }
        if (icon1 != 0){
            ivIc1 = getItemView(icon1,1);
            linearLayout.addView(ivIc1);
        }
        if (icon2 != 0){
            ivIc2 = getItemView(icon2,2);
            linearLayout.addView(ivIc2);
        }
        if (icon3 != 0){
            ivIc3 = getItemView(icon3,3);
            linearLayout.addView(ivIc3);
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setClickable(true);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor( 0xffe7e7e7);

    }

    public void setText(String text) {

        // Null or blank text is ignored and the current title stays.
        if (text == null || text.trim().length() <= 0) {
            return;
        }
        this.text = text;
        name.setText(text);
    }

    /**
     * index picks the item layout for slot 1, 2 or 3. Inflating with no parent drops the layout
     * root's own layout_ attributes, so addView gives the icon LinearLayout's default layout
     * params.
     */
    private RippleImageView getItemView(int resource ,int index){
        int r = 0;
        switch (index){
            case 1:
                r = R.layout.view_title_normal_item1;
                break;
            case 2:
                r = R.layout.view_title_normal_item2;
                break;
            case 3:
                r = R.layout.view_title_normal_item3;
                break;
        }
        RippleImageView imageView = (RippleImageView)LayoutInflater.from(getContext()).inflate(r, null);
        imageView.setImageResource(resource);
        return imageView;
    }

    private RippleTextView getTextBtn(String text){
        int r;
        r = R.layout.view_title_normal_text_btn_item;

        RippleTextView textView = (RippleTextView)LayoutInflater.from(getContext()).inflate(r, null);

        // The text button's 48dp by 48dp size is set here, since inflating without a parent
        // discards the layout's own size attributes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BaseUtility.dpToPx(getContext(), 48f),
                BaseUtility.dpToPx(getContext(), 48f));

        textView.setLayoutParams(layoutParams);
        textView.setText(text);

        return textView;
    }

    public void setIcon1Listener(OnClickListener listener){
        if (ivIc1 != null){
            ivIc1.setOnClickListener(listener);
        }
    }

    public void setIcon2Listener(OnClickListener listener){
        if (ivIc2 != null){
            ivIc2.setOnClickListener(listener);
        }
    }

    public void setIcon3Listener(OnClickListener listener){
        if (ivIc3 != null){
            ivIc3.setOnClickListener(listener);
        }
    }

    public void setTvBtnListener(OnClickListener listener){
        if (tvBtn != null){
            tvBtn.setOnClickListener(listener);
        }
    }

    public RippleImageView getIcon1(){
        return ivIc1;
    }

    public RippleImageView getIcon2(){
        return ivIc2;
    }

    public RippleImageView getIcon3(){
        return ivIc3;
    }

    public RippleTextView getTvBtn(){
        return tvBtn;
    }

    /**
     * Replaces the ivIc1 reference and appends a new view without removing any slot-1 icon already
     * in the container.
     */
    public void addIcon1(int resId){
        ivIc1 = getItemView(resId,1);
        linearLayout.addView(ivIc1);
    }

    /**
     * Removes the views from the container but keeps the ivIc1 to ivIc3 and tvBtn fields pointing
     * at them, so the getters and listener setters still act on the removed views.
     */
    public void clearRightIcons(){
        if (linearLayout != null){
            linearLayout.removeAllViews();
        }
    }


    private Paint paint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBottomLine){
            // Unlike the InfoLayout divider, this line spans the full width from x = 0.
            canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), paint);
        }

    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows or hides the whole right-hand container of buttons and icons; the back button and
     * title are not affected.
     */
    public void setMenuVisiblity(int visiblity){
        linearLayout.setVisibility(visiblity);
    }

}
