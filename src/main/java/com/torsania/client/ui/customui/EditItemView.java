/*
 * A row with a title, an editable value and an optional right-hand icon, inflated from
 * custom_edit_item_view. It can only be built through the attrs constructor, as happens when it is
 * inflated from XML. initView fills all three views, setValueInfo replaces the value, and
 * setTextColor recolours the title.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.utils.BaseUtility;

/***
 * 编辑认证信息控件
 */
public class EditItemView extends LinearLayoutCompat {
    public TextView item_name;        //标题名称
    public EditText item_value;       //标题值
    public ImageView rightimage;       //后面可显示的图标
    public boolean showimage = true;

    public EditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view. The findById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.custom_edit_item_view, this);

        item_name = (TextView) ButterKnife.findById(this, R.id.item_name);
        item_value = (EditText) ButterKnife.findById(this, R.id.edittext);
        rightimage = (ImageView) ButterKnife.findById(this, R.id.right_img);


    }


    /***
     * 初始化数据
     *
     * @param name      资源名称
     * @param value     资源值
     * @param showvalue 提示文字
     * @param showimage 为1时隐藏右侧图标
     * @param image     右侧图标资源
     */
    public void initView(String name, String value, String showvalue, int showimage, int image) {
        // When BaseUtility.isNull accepts showvalue, the hint is not set and any earlier hint
        // stays.
        item_name.setText(name);

        if (BaseUtility.isNull(value)) {
            item_value.setText("");
        } else {
            item_value.setText(value);
        }
        if (!BaseUtility.isNull(showvalue)) {
            item_value.setHint(showvalue);
        }

        // The int parameter showimage decides this, not the boolean field of the same name, which
        // is left unchanged. A value of 1 makes the icon INVISIBLE and keeps its space. Any other
        // value shows it. The image resource is set in both cases.
        if (showimage == 1) {
            rightimage.setVisibility(INVISIBLE);
        } else {
            rightimage.setVisibility(VISIBLE);
        }
        rightimage.setImageResource(image);
    }


    /***
     * 设置值
     *
     * @param info
     */
    public void setValueInfo(String info) {
        item_value.setText(info);
    }


    /**
     * Takes a colour resource id and resolves it through getResources().getColor. Passing a colour
     * value directly would be treated as a resource id.
     */
    public void setTextColor(int corlor) {
        item_name.setTextColor(getResources().getColor(corlor));
    }
}
