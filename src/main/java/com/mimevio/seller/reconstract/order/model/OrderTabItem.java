/*
 * Describes one order tab: the status code used as the order filter, the label shown on the tab,
 * and the tab's position, which stays 0 unless the three-argument constructor or a caller sets it.
 */
package com.mimevio.seller.reconstract.order.model;

public class OrderTabItem {

    public String tabName = "";

    public int orderStatus = 0;

    public int tabIndex = 0;

    public OrderTabItem(int orderStatus, String tabName) {
        this.orderStatus = orderStatus;
        this.tabName = tabName;
    }

    public OrderTabItem(int tabIndex, int orderStatus, String tabName) {
        this.orderStatus = orderStatus;
        this.tabIndex = tabIndex;
        this.tabName = tabName;
    }

}
