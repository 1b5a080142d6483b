/*
 * Builds and caches the order-center tabs: a fixed table of order status codes and labels, one
 * pager fragment per tab, and one tab view per tab. Each getter fills its list on the first call
 * and returns the same list afterwards. Because every list is built in table order, tab index,
 * fragment position and view position all line up. getTabIndexByOrderStatus maps a status code
 * back to that position.
 */
package com.mimevio.seller.reconstract.order.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mimevio.seller.reconstract.order.model.OrderTabItem;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.ui.fragment.OrderViewpPagerItemFragment;
import com.mimevio.seller.reconstract.order.view.OrderTabItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单Tab及下面fragment管理类
 */
public class OrderCenterTabDataContorl {

    /**
     * One fragment per tab, in table order; filled once by initTabFragment.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ArrayList<OrderTabItem> orderTabItemList = new ArrayList<OrderTabItem>();
    private ArrayList<OrderTabItemView> orderTabItemViewList = new ArrayList<OrderTabItemView>();

    /**
     * 订单Tab数据加载
     */
    // 参数1为调用列表数据接口 orderStatus 参数值
    // 参数2为Tab文本展示内容
    // Tab展示顺序即数组顺序
    OrderTabItem[] OrderTabItems = new OrderTabItem[] {
            new OrderTabItem(200, "全部"),
            new OrderTabItem(1, "待支付"),
            new OrderTabItem(2, "待接单"),
            new OrderTabItem(101, "待发起补款"),
            new OrderTabItem(16, "补款中"),
            new OrderTabItem(17, "待发货"),
            new OrderTabItem(3, "已发货"),
            new OrderTabItem(4, "交易完成"),
            new OrderTabItem(18, "已取消")
    };

    /**
     * Numbers each table entry with its array position and copies it into orderTabItemList; for
     * example status 16 (补款中) gets tabIndex 4. It is only called while the list is empty, so
     * entries are never added twice.
     */
    private void initTabData() {
        int i = 0;
        for (OrderTabItem orderTabItem : OrderTabItems) {
            orderTabItem.tabIndex = i;
            orderTabItemList.add(orderTabItem);
            i++;
        }
    }

    /**
     * Returns the tabIndex of the first entry with this status, or 0 (the 全部 tab) when none
     * matches; for example status 3 gives 6 and status 999 gives 0. Only initTabData sets
     * tabIndex, so before any getter has run every entry still reports 0.
     */
    public int getTabIndexByOrderStatus(int orderStatus) {
        int tabIndex = 0;
        for (OrderTabItem orderTabItem : OrderTabItems) {
            if (orderTabItem.orderStatus == orderStatus) {
                tabIndex = orderTabItem.tabIndex;
                break;
            }
        }
        return tabIndex;
    }

    private void initTabFragment() {

        if (orderTabItemList.size() == 0) {
            initTabData();
        }

        for (OrderTabItem orderTabItem : orderTabItemList) {
            OrderViewpPagerItemFragment fragmentOrder = new OrderViewpPagerItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("extras://to_order_type", orderTabItem.orderStatus);
            bundle.putString("extras://to_order_type_name", orderTabItem.tabName);
            fragmentOrder.setArguments(bundle);
            fragments.add(fragmentOrder);
        }
    }

    public List<Fragment> getViewPagerFragments() {
        // The fragments are built on the first call only; later calls return the same list
        // instance.
        if (fragments.size() == 0) {
            initTabFragment();
        }
        return fragments;
    }

    public ArrayList<OrderTabItem> getOrderTabItemList() {
        if (orderTabItemList.size() == 0) {
            initTabData();
        }
        return orderTabItemList;
    }

    public ArrayList<OrderTabItemView> getOrderTabItemViewList(Context context) {
        // Makes sure the tab data exists before any views are built from it.
        getOrderTabItemList();
        // Views are created only once, with the context of the first call; contexts passed in
        // later calls go unused.
        if (orderTabItemViewList.size() == 0) {
            for (OrderTabItem orderTabItem : orderTabItemList) {
                OrderTabItemView orderTabItemView = new OrderTabItemView(context);
                // Each view is set up from the state type that OrderTabType derives from the tab's
                // status code.
                orderTabItemView.initViewData(OrderTabType.getStateType(orderTabItem.orderStatus));
                orderTabItemViewList.add(orderTabItemView);
            }
        }
        return orderTabItemViewList;
    }
}
