/*
 * Response of the paged purchase list. Result is the items of one page, and a page shorter than
 * the requested size marks the last page in PurchaseActivity.
 */
package com.mimevio.seller.reconstract.purchase.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class PurchaseModel extends BaseResult<List<PurchaseModel.PurchaseItem>> {
    public class PurchaseItem{
        public int IsBuyAmount;
        public int ProductAmount;
        public String ProductId;
        public String ProductPic;
        public String ProductTitle;
    }
}
