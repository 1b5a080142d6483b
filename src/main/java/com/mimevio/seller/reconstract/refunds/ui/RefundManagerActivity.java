/*
 * Hosts five refund list tabs in a view pager with a tab strip. The starting tab comes from an
 * intent extra. Each time a tab becomes current, and on any type 1 RefundEvent from the bus,
 * displayPager asks that tab's fragment to reload and logs an analytics event for the tab. index
 * tracks the current tab and is shared by these paths.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.refunds.RefundEvent;
import com.mimevio.seller.reconstract.refunds.RefundTabType;
import com.mimevio.seller.reconstract.refunds.adapter.RefundManagerAdapter;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

/**
 * 退款管理Activity
 *
 */
public class RefundManagerActivity extends BaseActivity {

    /**
     * Intent extra key for the starting tab's index; open writes the type's index, and 0 is used
     * when it is absent.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    @InjectView(R.id.smart_bar)
    SmartTabLayout smartBar;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.msg_button)
    BubbleMessageView msgButton;
    /**
     * Position of the current tab, set from the intent and then from page changes.
     */
    private int index = 0;
    private RefundManagerAdapter pagerAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds_manager_layout);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        UmentEventUtil.onEvent(this, "s_pg_return");
        init();
    }

    // EventBus接受回调
    public void onEventMainThread(RefundEvent event) {
        // 刷新当前页
        if (event != null && event.type == 1) {
            displayPager();
        }
    }

    private void init() {
        initParams();
        initView();
    }

    private void initParams() {
        index = getIntent().getIntExtra(ARG_TYPE, 0);
    }

    private void initView() {
        msgButton.setOnClickMsgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(MimevioApplication.instance(), "s_tab_messages_f_return_click");
            }
        });
        // The fragment order fixes the tab positions that index and switchEvent use: REFUND_WAIT
        // is 0, and the others follow in order through REFUND_CLOSE at 4.
        pagerAdapter = new RefundManagerAdapter(getSupportFragmentManager(), RefundListFragment
                .newInstance(RefundTabType.REFUND_WAIT), RefundListFragment
                .newInstance(RefundTabType.REFUND_ING), RefundListFragment
                .newInstance(RefundTabType.REFUND_IN_TRANSIT), RefundListFragment
                .newInstance(RefundTabType.REFUND_COMPLETE), RefundListFragment
                .newInstance(RefundTabType.REFUND_CLOSE));
        viewPager.setAdapter(pagerAdapter);
        // Keeps all five pages alive, so a tab's list view survives switching away and back.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount()); // 缓存页数与页签数一致
        smartBar.setViewPager(viewPager);
        smartBar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                displayPager();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selecting a nonzero tab fires onPageSelected on the listener above, which loads it.
        // ViewPager reports no change when asked for the page it already shows, so tab 0 is loaded
        // explicitly below.
        viewPager.setCurrentItem(Math.min(index, pagerAdapter.getCount()));
        if (index == 0) {
            displayPager();
        }
    }

    private void displayPager() {
        RefundListFragment fragment = (RefundListFragment) pagerAdapter.getItem(index);
        fragment.displayPager();
        switchEvent();
    }

    /**
     * Maps positions 0 to 3 to their analytics names; for position 4 action stays the empty string
     * when it is logged.
     */
    private void switchEvent() {
        String action = "";
        switch (index) {
        case 0:
            action = "s_tab_r_suspense_f_return_click";
            break;
        case 1:
            action = "s_tab_r_handling_f_return_click";
            break;
        case 2:
            action = "s_tab_r_delivered_f_return_click";
            break;
        case 3:
            action = "s_tab_r_finished_f_return_click";
            break;
        }
        UmentEventUtil.onEvent(this, action);
    }

    /**
     * A null type adds no extra, so the screen opens on tab 0.
     */
    public static void open(Context context, RefundTabType type) {
        Intent intent = new Intent(context, RefundManagerActivity.class);
        if (type != null) {
            intent.putExtra(ARG_TYPE, type.index);
        }
        context.startActivity(intent);
    }

    public static void open(Context context) {
        open(context, null);
    }

    /**
     * Also bound to the back button; unregisters from the bus in addition to the normal back
     * handling.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
