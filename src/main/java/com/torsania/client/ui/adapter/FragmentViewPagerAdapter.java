/*
 * Stores the caller's list itself, not a copy, so getCount and getItem read whatever it holds at
 * call time. FragmentPagerAdapter calls getItem only for positions it has no fragment for yet.
 */
package com.torsania.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList;

    public FragmentViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
