/*
 * Implements all three address-action callbacks with empty bodies, so a subclass overrides only
 * the actions it needs and the rest are ignored.
 */
package com.mimevio.seller.reconstract.refunds.address_manager;

/**
 * 管理退货地址回调的空实现
 */
public class ManagerSalesReturnAddressCallback implements IManagerSalesReturnAddressCallback {
    @Override
    public void onDefaultAddress(Object data) {

    }

    @Override
    public void onEditAddress(Object data) {

    }

    @Override
    public void onDeleteAddress(Object data) {

    }
}
