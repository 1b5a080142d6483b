package com.mimevio.seller.reconstract.common;

import android.support.v4.view.ViewPager;

/**
 * OnPageChangeListener 的空实现，按需覆盖
 */
public class SampleOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
