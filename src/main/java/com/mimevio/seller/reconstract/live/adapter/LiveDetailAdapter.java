/*
 * Pager adapter that shows one LiveListFactory fragment per tab, in the order the factories were
 * passed to the constructor.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.live.ui.LiveListFactory;

import java.util.Arrays;
import java.util.List;

public class LiveDetailAdapter extends FragmentPagerAdapter {
    /**
     * Only the varargs constructor fills this list; it is a fixed-size list view over the passed
     * array.
     */
    private List<LiveListFactory> fragments;

    public LiveDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    public LiveDetailAdapter(FragmentManager fm, LiveListFactory... fragments) {
        super(fm);
        this.fragments = Arrays.asList(fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
    	// The tab title is the factory's title followed by a bracketed count fixed at zero.
    	return fragments.get(position).getTitle() + " (" +0 + ") ";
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
