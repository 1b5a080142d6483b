package com.mimevio.seller.reconstract.address_manager;

/**
 * Three hooks, for set-default, edit and delete, each handed the object the row action targets.
 */
public interface IManagerSalesReturnAddressCallback {

    public void onDefaultAddress(Object object);
    public void onEditAddress(Object object);
    public void onDeleteAddress(Object object);
}
