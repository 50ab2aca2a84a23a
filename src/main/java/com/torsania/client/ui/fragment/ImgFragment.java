/*
 * Shows one drawable resource as a cropped, full-size image. The resource id lives in bgSource:
 * the caller sets it, it is written to the saved state, and it is read back before the view is
 * created again, so the page keeps its image when the fragment is recreated.
 */
package com.torsania.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.torsania.client.base.ui.fragment.BaseFragment;

/**
 * One full-screen image page, e.g. a page of the first-run guide. setBgSource must be called
 * before the fragment is added.
 */
public class ImgFragment extends BaseFragment {
    private static final String KEY_BG_SOURCE = "bg_source";

    private int bgSource;

    @Override
    public void befordCreateView(Bundle savedInstanceState) {
        super.befordCreateView(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the default, so a bundle without the key leaves bgSource
            // unchanged.
            bgSource = savedInstanceState.getInt(KEY_BG_SOURCE, bgSource);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_BG_SOURCE, bgSource);
    }

    public void setBgSource(int bgSource) {
        this.bgSource = bgSource;
    }

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        ImageView imageView = new ImageView(getActivity());
        // CENTER_CROP scales the image to cover the whole view and cuts off whatever overflows on
        // one axis.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * The cast below holds only while the view passed in is an ImageView, such as the one
     * getLayoutView builds.
     */
    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ((ImageView) view).setImageResource(bgSource);
    }
}
