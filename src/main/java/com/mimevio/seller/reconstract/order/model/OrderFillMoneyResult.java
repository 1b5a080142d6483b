/*
 * BaseResult response whose inner payload holds one paid amount.
 */
package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

public class OrderFillMoneyResult extends BaseResult<OrderFillMoneyResult.OrderFillMoneyResultData> {

    public class OrderFillMoneyResultData {

        public double PaidAmount;

    }
}
