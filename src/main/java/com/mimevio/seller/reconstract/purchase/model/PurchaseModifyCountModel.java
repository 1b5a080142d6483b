/*
 * Buy-count update response; a non-null Result makes PurchaseDetailActivity reload its detail
 * data.
 */
package com.mimevio.seller.reconstract.purchase.model;

import com.tortanix.framework.http.model.BaseResult;

public class PurchaseModifyCountModel extends BaseResult<PurchaseModifyCountModel.ResultEntity> {

    public class ResultEntity{
        public  int IsBuyCount;
    }
}
