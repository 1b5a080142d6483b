/*
 * Lazily created singleton that forwards a purchase-count update to PurchaseHttp, passing the
 * caller's callback through unchanged.
 */
package com.mimevio.seller.reconstract.purchase.manager;

import com.mimevio.seller.reconstract.common.DataCallBack;

public class PurchaseController {
    static PurchaseController orderController;

    public static PurchaseController getInstance(){
        // The instance is created on the first call and reused afterwards, because nothing resets
        // the static field.
        if (null == orderController){
            orderController = new PurchaseController();
        }
        return orderController;
    }
    public void purchaseCount(String catelogId,String productId,String count,final DataCallBack callback){
        PurchaseHttp.getUpdatePurchaseCount(catelogId, productId, count, callback);
    }

}
