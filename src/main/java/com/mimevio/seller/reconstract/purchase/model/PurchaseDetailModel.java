/*
 * Response shape for the product detail request. Result holds the product header and a list of
 * per-catalog buy-helper rows, which PurchaseDetailActivity and PurchaseUtils read from the public
 * fields.
 */
package com.mimevio.seller.reconstract.purchase.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class PurchaseDetailModel extends BaseResult<PurchaseDetailModel.ResultEntity> {
    public class ResultEntity {
        public List<BuyHelperEntity> BuyHelper;
        public ProductEntity Product;

    }

    /**
     * BuyCount minus IsBuyCount gives the quantity still to buy, as computed in PurchaseUtils.
     */
    public class BuyHelperEntity {
        public int BuyCount;
        public String Catalog;
        public String CatalogId;
        public int IsBuyCount;
        public String ProductId;
    }

    public class ProductEntity {
        public String Earnest;
        public boolean FreeShipping;
        public String IsPayment;
        public String NoPayment;
        public String Price;
        public String Product;
        public List<String> ProductPic;
        public String StockNum;
        /**
         * Zero is the only value that adds the tax tag in PurchaseUtils.getPurchaseTip.
         */
        public int TariffType;
    }
}
