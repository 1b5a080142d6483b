/*
 * Response holding a batch result flag and the ids of the orders that succeeded, carried as
 * BaseResult's type argument.
 */
package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class BatchFillMoneyResultData extends BaseResult<BatchFillMoneyResultData.OrderFillMoneyResultDataItem> {

    /**
     * This is a non-static inner class, so creating it needs an enclosing
     * BatchFillMoneyResultData.
     */
    public class OrderFillMoneyResultDataItem {
        public boolean BatchApplyResult;
        public List<String> SuccessOrderIds;
    }
}
