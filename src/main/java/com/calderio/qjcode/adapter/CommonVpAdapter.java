/*
 * Serves a ViewPager one fragment per list entry, taking both the page count and each page
 * straight from the list it was given.
 */
package com.calderio.qjcode.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述: ViewPager adapter over a fixed list of fragments, one page each.
 */
public class CommonVpAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, and its order is the page order.
     */
    private List<Fragment> fragments;

    public CommonVpAdapter(FragmentManager fm, List<Fragment> fragments) {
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
