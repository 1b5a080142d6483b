/*
 * Maps each pending-work entry on the seller home screen to a numeric id and a click action that
 * opens the matching screen. A caller turns a server-supplied id into a constant through
 * getHandle, then calls onClick with a Context. Ids with no match fall back to OTHER, whose action
 * only shows a toast. Each constant carries a display label and its id in public, mutable fields.
 */
package com.mimevio.seller.reconstract.workspace.manager;

import android.content.Context;

import com.mimevio.seller.reconstract.coupons.ui.CouponsManagerActivity;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.ui.activity.ManageProductEvalActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderManagerActivity;
import com.mimevio.seller.reconstract.order.view.FilteProductEvalBar;
import com.mimevio.seller.reconstract.refunds.ui.RefundManagerActivity;
import com.mimevio.seller.reconstract.workspace.ui.TodayAddFansActivity;
import com.mimevio.seller.reconstract.ylog.YLoggerFactory;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;

/**
 * 首页待处理的Handle
 */
public enum HomeHandleEnum {
    WAITING_ORDER("待接单", 1) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context, OrderTabType.TYPE_EXPECT_RECV,-1,true);
        }
    },

    WAITING_SHIPMENTS("待发货", 2) {
        @Override
        public void onClick(Context context) {
            OrderManagerActivity.open(context,OrderTabType.TYPE_EXPECT_SHIPPING,-1,true);
        }
    },

    REFUND("退货退款", 4) {
        @Override
        public void onClick(Context context) {
            RefundManagerActivity.open(context);
        }
    },

    COUPONS("有效优惠券", 5) {
        @Override
        public void onClick(Context context) {
            CouponsManagerActivity.open(context);
            YLoggerFactory.clickEvent("youxiaoyouhuiquan","maishougongzuotai");
        }
    },

    INCREASE_FANS("今日新增粉丝", 6) {
        @Override
        public void onClick(Context context) {
            ActivityHelper.startActivity(context, TodayAddFansActivity.class);
            YLoggerFactory.clickEvent("jinrixinzengfensi","maishougongzuotai");
        }
    },

    NEGATIVE_COMMENT("待处理差评", 7) {
        @Override
        public void onClick(Context context) {
            // Restricts the evaluation screen to unreplied entries with the integer values 1, 2
            // and 3, built as an anonymous ArrayList subclass holding those three items.
            ManageProductEvalActivity.open(context,null,null,FilteProductEvalBar.ALL,FilteProductEvalBar.UN_REPLY,new ArrayList<Integer>(){{add(1);add(2);add(3);}});
        }
    },

    OTHER("其它", -1) {
        @Override
        public void onClick(Context context) {
            GlobalUtil.shortToast("待开发");
        }
    };

    /**
     * This field is separate from Enum.name(), which still returns the constant identifier, such
     * as WAITING_ORDER.
     */
    public String name;
    public int handleId;

    HomeHandleEnum(String name, int handleId) {
        this.name = name;
        this.handleId = handleId;
    }

    /**
     * Linear scan in declaration order. For example, id 3, which no constant uses, returns OTHER,
     * and -1 also returns OTHER, by direct match.
     */
    public static HomeHandleEnum getHandle(int handleId) {
        HomeHandleEnum[] hhes = HomeHandleEnum.values();
        for (HomeHandleEnum hhe : hhes) {
            if (handleId == hhe.handleId) {
                return hhe;
            }
        }
        return OTHER;
    }


    public abstract void onClick(Context context);


}
