package com.mimevio.seller.reconstract.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The order tabs of OrderManagerActivity, one page per fragment in the given order.
 */
public class OrderListViewPagerAdapter extends FragmentPagerAdapter {

	private Fragment[] mFragments;

	public OrderListViewPagerAdapter(FragmentManager fm, Fragment... fragments) {
		super(fm);
		mFragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments[position];
	}

	@Override
	public int getCount() {
		return mFragments.length;
	}
}
