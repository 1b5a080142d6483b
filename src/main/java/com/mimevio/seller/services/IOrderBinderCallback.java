/*
 * Callback that fills a view with an order item and its details item, both passed as Object.
 */
package com.mimevio.seller.services;

import android.view.View;

public interface IOrderBinderCallback extends ICallback {
    public void onSetOrderItemContent(View view, Object orderItem, Object orderDetailsItem);
}
