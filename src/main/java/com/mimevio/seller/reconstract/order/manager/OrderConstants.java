/*
 * Integer codes for order types, trading statuses and order-page tabs; the same number can mean
 * different things depending on which group a caller compares it against.
 */
package com.mimevio.seller.reconstract.order.manager;

/**
 * @description订单接口常量定义
 */
public class OrderConstants {

    /**
     * Order type codes are separate from the status and tab codes below, even where the numbers
     * match.
     */
    public static final int ORDER_TYPE_NEW = 1;   //新订单
    public static final int ORDER_TYPE_OLD = 0;   //老订单
    public static final int ORDER_TYPE_INVALID = -1;  //无效订单

    public static final int STATUS_CREATE = 1;  //下单
    public static final int STATUS_PAYMENT = 2; //已付款
    public static final int STATUS_SEND = 3;    //待发货
    public static final int STATUS_RECEIVE = 4; //已完成

    /**
     * Tab ids reuse the values 1 and 2 in two groups: today and yesterday orders, and awaiting
     * deposit and awaiting acceptance. The meaning depends on which screen passes the value.
     */
    public static final int PROFILE_ITEM_TYPE_DEFAULT = -1;           //默认,用于数据统计展示
    public static final int PROFILE_ITEM_TYPE_TODAY_ORDERS = 1;       //今日订单
    public static final int PROFILE_ITEM_TYPE_YESTERDAY_ORDERS = 2;   //昨日订单
    public static final int PROFILE_ITEM_TYPE_EXPECT_DEPOSIT = 1;     //待付款
    public static final int PROFILE_ITEM_TYPE_EXPECT_RECV = 2;        //待接单
    public static final int PROFILE_ITEM_TYPE_EXPECT_START_BALANCE = 101;   //待发起补款
    public static final int PROFILE_ITEM_TYPE_EXPECT_BALANCE = 16;          //补款中
    public static final int PROFILE_ITEM_TYPE_EXPECT_SHIPPING = 17;         //待发货
    public static final int PROFILE_ITEM_TYPE_SHIPPED = 3;            //已发货
    public static final int PROFILE_ITEM_TYPE_SUCCED = 4;             //交易成功
    public static final int PROFILE_ITEM_TYPE_CANCELED = 18;          //已取消
    public static final int PROFILE_ITEM_TYPE_ALL = 200;              //所有订单


    /**
     * These match STATUS_EXPECT_BALANCE (16) and STATUS_EXPECT_SHIPPING (17), so either name tests
     * the same status.
     */
    public static final int STATUS_FILL_PRICE = 16;
    public static final int STATUS_SELLER_ACCESS = 17;

    public static final int STATUS_WAIT_SEND = 90;

    public static final int STATUS_SELLER_CANCELED = 13;
    public static final int STATUS_BUYER_CANCELED = 12;
    /**
     * 18 equals PROFILE_ITEM_TYPE_CANCELED, so a trading status and a tab id of 18 compare equal.
     */
    public static final int STATUS_SYSTEM_CANCELED = 18;

    /**
     * These status values equal the matching PROFILE_ITEM_TYPE tab ids. OrderController relies on
     * this when it matches a trading status to the tab being shown.
     */
    public static final int STATUS_EXPECT_DEPOSIT = 1;      // 待付款
    public static final int STATUS_EXPECT_RECV = 2;         // 待接单
    public static final int STATUS_EXPECT_START_BALANCE = 101;   //待发起补款
    public static final int STATUS_EXPECT_BALANCE = 16;          //补款中
    public static final int STATUS_EXPECT_SHIPPING = 17;         //待发货
    public static final int STATUS_SHIPPED = 3;             // 已发货
    public static final int STATUS_SUCCED = 4;              // 交易成功

}
