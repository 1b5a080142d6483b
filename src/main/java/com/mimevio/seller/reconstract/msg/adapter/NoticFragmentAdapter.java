package com.mimevio.seller.reconstract.msg.adapter;

import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.msg.activity.CommonNoticeActivity;
import com.mimevio.seller.reconstract.msg.fragment.NoticListFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The notice sub-tabs of CommonNoticeActivity, one NoticListFactory a tab; titles come from the
 * activity's tab list.
 */
public class NoticFragmentAdapter extends FragmentPagerAdapter {

	private CommonNoticeActivity mActivity;

	private List<NoticListFactory> mFragments = new ArrayList<NoticListFactory>();

	public NoticFragmentAdapter(CommonNoticeActivity activity) {
		super(activity.getSupportFragmentManager());
		mActivity = activity;
	}

	public void addFragment(NoticListFactory fragment) {
		mFragments.add(fragment);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mActivity.getTitle(position);
	}

	@Override
	public NoticListFactory getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}
}
