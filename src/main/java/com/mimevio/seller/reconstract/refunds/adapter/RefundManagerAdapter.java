package com.mimevio.seller.reconstract.refunds.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.refunds.ui.RefundListFragment;

/**
 * The refund status tabs, one RefundListFragment a tab in the given order; each tab's title is
 * its fragment's.
 */
public class RefundManagerAdapter extends FragmentPagerAdapter {

	private RefundListFragment[] mFragments;

	public RefundManagerAdapter(FragmentManager fm, RefundListFragment... fragments) {
		super(fm);
		mFragments = fragments;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFragments[position].getTitle();
	}

	@Override
	public RefundListFragment getItem(int position) {
		return mFragments[position];
	}

	@Override
	public int getCount() {
		return mFragments.length;
	}
}
