package com.mimevio.seller.reconstract.notification.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimevio.seller.reconstract.notification.ui.NotificationListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of the notification centre: one announcement list per tab, titled by its type.
 */
public class NotificationAdapter extends FragmentPagerAdapter {

    private final List<NotificationListFragment> pages;

    public NotificationAdapter(FragmentManager fm, NotificationListFragment... pages) {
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
