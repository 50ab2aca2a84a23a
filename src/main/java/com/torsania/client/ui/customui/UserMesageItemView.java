/*
 * Compound row view that inflates a name label, a value text and a right-side image into itself.
 * initView fills all three in one call, replacing a null-like value or hint with empty text, and
 * setValueInfo and setTextColor change the value text and the name color later.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;

public class UserMesageItemView extends LinearLayoutCompat {
    private ImageView rightimage;
    private TextView item_name;
    private TextView item_value;
    private boolean showimage=true;
    private int itemcolor;
    private int valuecolor;
    private int valuehintcolor;

    public UserMesageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 通过layoutInflater 实例化布局
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout as children, so the findById lookups
        // below search within this view.
        layoutInflater.inflate(R.layout.custom_user_message_item, this);
        item_name = ButterKnife.findById(this, R.id.item_name);
        item_value = ButterKnife.findById(this, R.id.item_value);
        rightimage = ButterKnife.findById(this, R.id.right_img);
    }

    /**
     * Returns defaultColor when no TypedArray is given, otherwise the array's color at index with
     * that same default.
     */
    private static int optColor(TypedArray ta, int index, int defaultColor) {
        return ta != null ? ta.getColor(index, defaultColor) : defaultColor;
    }

    private static boolean optBoolean(TypedArray ta, int index, boolean defaultBoolean) {
        return ta != null ? ta.getBoolean(index, defaultBoolean) : defaultBoolean;
    }

    public void initView(String name, String value,String values,int ishow) {
        item_name.setText(name);
        // Setting empty text in the null-like case overwrites whatever an earlier initView call
        // left in the value field.
        if(!BaseUtility.isNull(value)){
            item_value.setText(value);
        }else {
            item_value.setText("");
        }
        if(!BaseUtility.isNull(values)){
            item_value.setHint(values);
        }else {
            item_value.setHint("");
        }
        // Only ishow == 1 hides the image, and INVISIBLE keeps its space so the value text does
        // not shift; any other number, e.g. 0 or 2, shows it.
        if(ishow==1){
            rightimage.setVisibility(INVISIBLE);
        }else {
            rightimage.setVisibility(VISIBLE);
        }
    }
    public void setValueInfo(String info){
        item_value.setText(info);
    }
    /**
     * Takes a color resource id, not a color value, and resolves it through getResources.
     */
    public void setTextColor(int corlor){
        item_name.setTextColor(getResources().getColor(corlor));
    }
}
