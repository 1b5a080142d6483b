/*
 * Maps the coupon tab codes 1 to 4 to their display labels. Any other code falls through the
 * switch, which has no default, and keeps the initial label "UNKNOW".
 */
package com.mimevio.seller.reconstract.coupons.manager;

/**
 * 优惠券Tab 类型
 */
public class CouponTabs {

    public final static int ING = 1;      //发放中
    public final static int FINISH = 2;   //已发完
    public final static int STOP = 3;    //终止发放
    public final static int OVERDUE = 4;     //已过期

    public static final String getTabName(int tabType) {
        String tabName = "UNKNOW";
        switch (tabType) {
            case ING:
                tabName = "发放中";
                break;
            case FINISH:
                tabName = "已发完";
                break;
            case STOP:
                tabName = "终止发放";
                break;
            case OVERDUE:
                tabName = "已过期";
                break;
        }
        return tabName;
    }
}
