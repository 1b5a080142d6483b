/*
 * BaseResult response with one item holding a total price, total sales and order count.
 */
package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 订单列表统计信息
 */
public class OrderListTotalInfoResult extends BaseResult<OrderListTotalInfoResult.OrderListTotalInfoItem> {

    /**
     * Being static, this item can be created without an outer result instance.
     */
    public static class OrderListTotalInfoItem {

        public double TotalPrice; // 实付总金额
        public double TotalSales; // 总销售额
        public int OrderCount; // 订单数量
    }
}
