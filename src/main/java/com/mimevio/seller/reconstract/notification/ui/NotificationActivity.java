/*
 * Shows five notification categories as pages of a ViewPager under a SmartTabLayout strip. The
 * starting tab comes from the TAB_TYPE intent extra. Each page change stores the new position in
 * index and asks that page's fragment to load its first page, so data is fetched when a tab is
 * selected rather than all at once.
 */
package com.mimevio.seller.reconstract.notification.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.notification.NotificationTabType;
import com.mimevio.seller.reconstract.notification.adapter.NotificationAdapter;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;

public class NotificationActivity extends BaseActivity {

    private static final String TAB_TYPE = "TAB_TYPE";
    @InjectView(R.id.smart_bar)
    SmartTabLayout smartBar;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Position of the selected tab. It starts from the intent, changes on every page selection,
     * and displayPager reads it.
     */
    private int index = 0;
    private NotificationAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_layout);
        ButterKnife.inject(this);
        init();
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void init() {
        initParams();
        initView();
    }

    private void initParams() {
        index = getIntent().getIntExtra(TAB_TYPE, 0);
    }


    private void initView() {


        // The order of these fragments fixes the tab positions, so a TAB_TYPE of 0 opens the
        // all-notifications tab and 4 opens the other tab.
        pageAdapter = new NotificationAdapter(getSupportFragmentManager(),
                NotificationListFragment.newInstance(NotificationTabType.All_NOTIFICATION),
                NotificationListFragment.newInstance(NotificationTabType.SELLER_TRAIN),
                NotificationListFragment.newInstance(NotificationTabType.PLATFORM_RULES),
                NotificationListFragment.newInstance(NotificationTabType.NEW_FEATURE),
                NotificationListFragment.newInstance(NotificationTabType.OTHER));

        viewPager.setAdapter(pageAdapter);
        // Keeping every page alive lets each fragment hold its loaded list when the user swipes
        // away and comes back.
        viewPager.setOffscreenPageLimit(pageAdapter.getCount());
        smartBar.setViewPager(viewPager);
        smartBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                displayPager();
            }
        });
        // Selecting position 0 on a pager already at 0 changes no page, so no onPageSelected
        // arrives. For that reason the index == 0 branch loads the first tab directly, while any
        // other start index is loaded through the listener.
        viewPager.setCurrentItem(Math.min(index, pageAdapter.getCount()));
        if (index == 0) {
            displayPager();
        }
    }

    private void displayPager() {
        ((NotificationListFragment) pageAdapter.getItem(index)).displayPager();
    }
}
