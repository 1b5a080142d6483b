/*
 * Callback with two hooks: one for an operation of a given ProductOperationType on an item
 * position, and one for choosing products.
 */
package com.mimevio.seller.reconstract.live.adapter;

import com.mimevio.seller.reconstract.productsbylive.models.ProductOperationType;

public interface OnLiveOperationListener {
	public void liveOperation(ProductOperationType type, int position);
	public void chooseProductOperation();
}
