/*
 * Groups four SaleEntity figures, each an order count and a sales total, for waiting-payment,
 * paid, cancelled-after-payment and unpaid-cancelled orders; any of them may be null.
 */
package com.mimevio.seller.reconstract.workspace.model;

/**
 * 新工作台销售明细接口返回数据
 */
public class SaleDetailResult {

    /**
     * 等待付款
     */
    public SaleEntity WaitPayment;

    /**
     * 付款
     */
    public SaleEntity Payment;

    /**
     * 付款后取消
     */
    public SaleEntity CancelledOfPaid;

    /**
     * 未付款取消
     */
    public SaleEntity CancelledOfNoPay;

    public static class SaleEntity {
        /**
         * 订单数量
         */
        public long AllNum;

        /**
         * 销售额
         */
        public double AllSales;
    }
}
