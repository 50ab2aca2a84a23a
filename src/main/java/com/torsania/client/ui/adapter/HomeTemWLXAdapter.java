package com.torsania.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torsania.client.ui.fragment.WLXMessageFragment;

import java.util.List;

/**
 * Headline pages of the temporary home, one WLXMessageFragment per network-info notice. The home
 * builds a new adapter on every load, so the pages are kept by state, not by tag: a fragment of
 * an earlier load is never shown again in place of a new one.
 */
public class HomeTemWLXAdapter extends FragmentStatePagerAdapter {
    private List<WLXMessageFragment> fragments;

    public HomeTemWLXAdapter(FragmentManager fm, List<WLXMessageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
