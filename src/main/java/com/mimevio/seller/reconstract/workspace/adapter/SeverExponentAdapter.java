package com.mimevio.seller.reconstract.workspace.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.workspace.ui.SeverExponentFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages of the service index, one per index type (1 DSR, 2 service, 4 late delivery, 8 good
 * ratings, as the home dashboard names them), titled by that type.
 */
public class SeverExponentAdapter extends FragmentPagerAdapter {

    private final List<SeverExponentFactory> pages = new ArrayList<>();

    public SeverExponentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragments(SeverExponentFactory... fragments) {
        pages.addAll(Arrays.asList(fragments));
        notifyDataSetChanged();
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
        int type = pages.get(position).getArguments().getInt("param_type", 0);
        switch (type) {
            case 1:
                return "DSR评价指数";
            case 2:
                return "服务指数";
            case 4:
                return "延迟发货指数";
            case 8:
                return "好评指数";
            default:
                return "";
        }
    }
}
