/*
 * Links each shop-page entry, keyed by a handleId and part pair, to what a click does. Part 1
 * entries open the order manager on the tab for an OrderConstants tab id, converted through
 * OrderTabType.getStateType. Part 2 entries open the refund manager on a refund tab and log an
 * analytics event. getHandle finds the entry for a pair, and an unknown pair falls back to OTHER,
 * whose click does nothing.
 */
package com.mimevio.seller.reconstract.order.manager;

import android.content.Context;

import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.refunds.RefundTabType;
import com.mimevio.seller.reconstract.refunds.ui.RefundManagerActivity;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 店铺页面点击动作，枚举定义类
 *
 */
public enum OrderHandleEnum {

    /**
     * handleId runs 1 to 9 in part 1 and 1 to 5 in part 2, so only the pair is unique. Example:
     * getHandle(2,1) gives EXPECT_RECV, and getHandle(2,2) gives REFUND_ING.
     */
    EXPECT_DEPOSIT("待支付",1,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_EXPECT_DEPOSIT),-1,false);
        }
    },
    EXPECT_RECV("待接单",2,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_EXPECT_RECV),-1,false);
        }
    },
    EXPECT_START_BALANCE("待发起补款",3,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_EXPECT_START_BALANCE),-1,false);
        }
    },
    EXPECT_BALANCE("补款中",4,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_EXPECT_BALANCE),-1,false);
        }
    },
    EXPECT_SHIPPING("待发货",5,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_EXPECT_SHIPPING),-1,false);
        }
    },
    SHIPPED("已发货",6,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_SHIPPED),-1,false);
        }
    },
    /**
     * Opens the trade-success tab (4), not a tab of its own.
     */
    RECEIVED("已收货",7,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_SUCCED),-1,false);
        }
    },
    CANCELED("已取消",8,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_CANCELED),-1,false);
        }
    },
    ALL("全部订单",9,1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.getStateType(OrderConstants.PROFILE_ITEM_TYPE_ALL),-1,false);
        }
    },
    /**
     * All five refund entries log the same event name, so the event does not record which refund
     * tab was opened.
     */
    REFUND_WAITING("退单待处理",1,2) {
        @Override
        public void onClick(Context context) {
            RefundManagerActivity.open(context,RefundTabType.REFUND_WAIT);
            UmentEventUtil.onEvent(context, "s_btn_return_f_order_click");
        }
    },
    REFUND_ING("退单处理中",2,2) {
        @Override
        public void onClick(Context context) {
            RefundManagerActivity.open(context,RefundTabType.REFUND_ING);
            UmentEventUtil.onEvent(context, "s_btn_return_f_order_click");
        }
    },
    REFUND_IN_TRANSIT("退货在途",3,2) {
        @Override
        public void onClick(Context context) {
            RefundManagerActivity.open(context,RefundTabType.REFUND_IN_TRANSIT);
            UmentEventUtil.onEvent(context, "s_btn_return_f_order_click");
        }
    },
    REFUND_COMPLETE("退单完成",4,2) {
        @Override
        public void onClick(Context context) {
            RefundManagerActivity.open(context,RefundTabType.REFUND_COMPLETE);
            UmentEventUtil.onEvent(context, "s_btn_return_f_order_click");
        }
    },
    REFUND_CLOSE("退单关闭",5,2) {
        @Override
        public void onClick(Context context) {
            RefundManagerActivity.open(context,RefundTabType.REFUND_CLOSE);
            UmentEventUtil.onEvent(context, "s_btn_return_f_order_click");
        }
    },
    /**
     * The fallback for unmatched pairs. A lookup of (-1,-1) also lands here through the loop.
     */
    OTHER("其他",-1,-1) {
        @Override
        public void onClick(Context context) {
        }
    };

    /**
     * A public label field, separate from Enum.name(), which still returns the constant's
     * identifier.
     */
    public String name;
    public int handleId;
    public int part;

    OrderHandleEnum(String name, int handleId,int part) {
        this.name = name;
        this.handleId = handleId;
        this.part = part;
    }

    public abstract void onClick(Context context);

    public static OrderHandleEnum getHandle(int handleId, int part) {
        // Scans in declaration order and returns the first match. Every pair is unique, so the
        // order does not change the result.
        for (OrderHandleEnum ohe : OrderHandleEnum.values()){
            if (handleId == ohe.handleId && part == ohe.part){
                return ohe;
            }
        }
        return OrderHandleEnum.OTHER;
    }


}
