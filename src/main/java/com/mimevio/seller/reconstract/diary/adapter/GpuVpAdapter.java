package com.mimevio.seller.reconstract.diary.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mimevio.seller.reconstract.diary.ui.fragment.GpuFragment;

import java.util.List;

/**
 * 图片编辑页的分页：每张照片一个 GpuFragment。
 */
public class GpuVpAdapter extends FragmentStatePagerAdapter {

    private final List<GpuFragment> fragments;

    public GpuVpAdapter(FragmentManager fm, List<GpuFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public GpuFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
