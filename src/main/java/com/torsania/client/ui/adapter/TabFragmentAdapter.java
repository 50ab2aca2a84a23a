/*
 * Feeds a ViewPager from two caller-owned lists kept side by side: fragments for the pages and
 * titles for getPageTitle, which a TabLayout uses as tab text. The page count comes from fragments
 * alone.
 */
package com.torsania.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager tied to a TabLayout: titles.get(i) is the tab text of fragments.get(i).
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // IndexOutOfBoundsException for the positions without a title.
        return titles.get(position);
    }
}
