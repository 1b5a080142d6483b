package com.mimevio.seller.reconstract.coupons.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.coupons.ui.CouponListFactory;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of the coupon manager: one coupon list per tab, titled by the list's tab name.
 */
public class CouponsManagerAdapter extends FragmentPagerAdapter {

    private final List<CouponListFactory> pages;

    public CouponsManagerAdapter(FragmentManager fm, CouponListFactory... pages) {
        super(fm);
        this.pages = Arrays.asList(pages);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
