package com.mimevio.seller.reconstract.refunds.address_manager;

/**
 * 管理退货地址回调接口
 */
public interface IManagerSalesReturnAddressCallback {
    /**
     * 设置默认地址
     */
    void onDefaultAddress(Object data);

    /**
     * 编辑地址
     */
    void onEditAddress(Object data);

    /**
     * 删除地址
     */
    void onDeleteAddress(Object data);

}
