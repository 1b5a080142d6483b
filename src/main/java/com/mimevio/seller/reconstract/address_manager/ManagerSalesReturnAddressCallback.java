/*
 * Empty implementation of all three hooks, so a subclass overrides only the ones it needs; the
 * adapter accepts this class rather than the interface.
 */
package com.mimevio.seller.reconstract.address_manager;

/**
 * 地址管理回调
 */
public class ManagerSalesReturnAddressCallback implements IManagerSalesReturnAddressCallback {
    @Override
    public void onDefaultAddress(Object object) {

    }

    @Override
    public void onEditAddress(Object object) {

    }

    @Override
    public void onDeleteAddress(Object object) {

    }
}
