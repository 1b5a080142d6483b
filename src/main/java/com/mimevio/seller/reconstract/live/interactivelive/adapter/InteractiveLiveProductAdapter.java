package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.live.interactivelive.ui.ManageInteractiveProductFragment;

/**
 * 互动直播商品管理的页签页：每个页签一个商品列表页，顺序同传入顺序
 */
public class InteractiveLiveProductAdapter extends FragmentPagerAdapter {

    private ManageInteractiveProductFragment[] mFragments;

    public InteractiveLiveProductAdapter(FragmentManager fm, ManageInteractiveProductFragment... fragments) {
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
