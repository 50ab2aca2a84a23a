/*
 * Declares the day info list screen with its layout and its two bound views, a recycler list and a
 * pull-to-refresh frame.
 */
package com.torsania.client.ui.activity.news;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DayInfoListActivity extends BaseSlideActivity {
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Override
    public int getLayoutID() {
        return R.layout.activity_day_info_list;
    }

    /**
     * Runs only the base setup; no adapter or refresh handler is attached to the bound views here.
     */
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }
}
