/*
 * Serializable holder for four double amounts: receivable total, discount, freight and expected
 * total payment.
 */
package com.mimevio.seller.reconstract.order.model;

import java.io.Serializable;

public class ModifOrderPriceResult implements Serializable {
    /**
     * 实付总金额
     */
    public double TotalReceivableAmount;
    /**
     * 折扣
     */
    public double Discount;
    /**
     * 运费
     */
    public double FreightPrice;
    /**
     * 期望总付款
     */
    public double ExpectedTotalPayAmount;
}
