/*
 * A RelativeLayout that inflates a text label, an image and an unread-count badge from
 * textview_corner_mark and keeps public references to all three. initView sets the text, the image
 * and the count together. changeCount later updates only the badge.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torsania.client.R;

/***
 * 带消息 文字textview
 */
public class CornerMarkTextView extends RelativeLayout {
    public TextView name;
    public TextView unread;
    public ImageView image;

    /**
     * The one-argument constructor delegates with null attrs, so every constructor runs init.
     */
    public CornerMarkTextView(Context context) {
        this(context, null);
    }

    public CornerMarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CornerMarkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated straight into this view, so the findById lookups below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.textview_corner_mark, this);
        name = (TextView) ButterKnife.findById(this, R.id.text);
        unread = (TextView) ButterKnife.findById(this, R.id.unread_count);
        image = (ImageView) ButterKnife.findById(this, R.id.image);
    }

    /**
     * The badge is INVISIBLE at 0, so it still takes its space. Counts above 99 show "99+", so 150
     * shows "99+" and 42 shows "42". A negative count shows as its number, for example "-1".
     */
    public void initView(String textid, int imgid, int count) {
        name.setText(textid);
        image.setImageResource(imgid);
        if (count == 0) {
            unread.setVisibility(View.INVISIBLE);
        } else {
            unread.setVisibility(View.VISIBLE);
            if (count > 99) {
                unread.setText("99+");
            } else {
                unread.setText("" + count);
            }
        }
    }

    /**
     * Applies the same badge rules as initView but leaves the text and image unchanged.
     */
    public void changeCount(int count) {
        if (count == 0) {
            unread.setVisibility(View.INVISIBLE);
        } else {
            unread.setVisibility(View.VISIBLE);
            if (count > 99) {
                unread.setText("99+");
            } else {
                unread.setText("" + count);
            }
        }
    }
}
