/*
 * Shows a four-page swipeable introduction and then hands off to MainActivity. initData creates
 * four ImgFragment pages, gives each one guide image, and passes them in order to a
 * FragmentViewPagerAdapter on the pager. initListener hooks the start and tiaoguo views to
 * onClick. On each page change it marks the matching indicator as selected and shows start only on
 * the last page. Either view writes "open" = "yes" to the ACache, starts MainActivity with a
 * "tuichu" extra and finishes this screen.
 */
package com.torsania.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.db.ACache;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.ui.adapter.FragmentViewPagerAdapter;
import com.torsania.client.ui.fragment.ImgFragment;

import java.util.ArrayList;

/**
 * 温馨导航页
 */
public class GuideActivity extends BaseSlideActivity {
    @Bind(R.id.act_guide_viewpager)
    ViewPager viewPager;
    @Bind(R.id.act_guide_indicator_one)
    ImageView indicatorOne;
    @Bind(R.id.act_guide_indicator_two)
    ImageView indicatorTwo;
    @Bind(R.id.act_guide_indicator_three)
    ImageView indicatorThree;
    @Bind(R.id.act_guide_indicator_four)
    ImageView indicatorFour;
    @Bind(R.id.view_guide_image_start)
    TextView start;
    @Bind(R.id.tiaoguo)
    TextView tiaoguo;

    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * List order is pager order: positions 0 to 3 show imgFragment1 to imgFragment4, which is what
     * the indicator switch in onPageSelected assumes.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ImgFragment imgFragment1;
    private ImgFragment imgFragment2;
    private ImgFragment imgFragment3;
    private ImgFragment imgFragment4;
    /**
     * Obtained in initData; onClick stores the "open" key in it.
     */
    private ACache aCache;


    @Override
    public int getLayoutID() {
        return R.layout.act_guide;
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        aCache = ACache.get(this);
        imgFragment1 = new ImgFragment();
        imgFragment1.setBgSource(R.mipmap.img_guide1);
        imgFragment2 = new ImgFragment();
        imgFragment2.setBgSource(R.mipmap.img_guide2);
        imgFragment3 = new ImgFragment();
        imgFragment3.setBgSource(R.mipmap.img_guide3);
        imgFragment4 = new ImgFragment();
        imgFragment4.setBgSource(R.mipmap.img_guide4);
        fragmentList.add(imgFragment1);
        fragmentList.add(imgFragment2);
        fragmentList.add(imgFragment3);
        fragmentList.add(imgFragment4);
        // The adapter receives the filled list, so every page must be added before this line.
        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both views use this activity as their click listener; onClick below tells them apart by
        // comparing clickID with their ids.
        start.setOnClickListener(this);
        tiaoguo.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages only positions 0 to 3 occur. Each case gives one indicator the
                // selected image and the other three the plain one; for example, swiping to
                // position 3 selects indicatorFour and makes start visible.
                switch (position) {
                    case 0:

                        indicatorOne.setImageResource(R.mipmap.ic_guide_indicator_select);
                        indicatorTwo.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorThree.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorFour.setImageResource(R.mipmap.ic_guide_indicator);
                        // onPageSelected does not fire for the first page shown, so start's look
                        // before any swipe comes from the layout. After that, start is hidden on
                        // pages 0 to 2, while tiaoguo is never changed here.
                        start.setVisibility(View.GONE);
                        break;
                    case 1:
                        indicatorOne.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorTwo.setImageResource(R.mipmap.ic_guide_indicator_select);
                        indicatorThree.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorFour.setImageResource(R.mipmap.ic_guide_indicator);
                        start.setVisibility(View.GONE);
                        break;
                    case 2:
                        indicatorOne.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorTwo.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorThree.setImageResource(R.mipmap.ic_guide_indicator_select);
                        indicatorFour.setImageResource(R.mipmap.ic_guide_indicator);
                        start.setVisibility(View.GONE);
                        break;
                    case 3:
                        indicatorOne.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorTwo.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorThree.setImageResource(R.mipmap.ic_guide_indicator);
                        indicatorFour.setImageResource(R.mipmap.ic_guide_indicator_select);
                        start.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View v, int clickID) {
        // start and tiaoguo lead to the same result; any other clickID is ignored.
        if (clickID == start.getId()|| clickID ==tiaoguo.getId()) {
            // The flag is stored before MainActivity is started.
            aCache.put("open", "yes");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tuichu","tuichu");
            startActivity(intent);
            // Finishing removes the guide from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }
}
