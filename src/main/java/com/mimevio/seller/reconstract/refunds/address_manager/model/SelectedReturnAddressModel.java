package com.mimevio.seller.reconstract.refunds.address_manager.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 获取所有退货地址model
 */

public class SelectedReturnAddressModel extends BaseResult<SelectedReturnAddressEntity> {
}
