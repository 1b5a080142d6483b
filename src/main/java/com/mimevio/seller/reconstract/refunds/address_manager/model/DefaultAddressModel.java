package com.mimevio.seller.reconstract.refunds.address_manager.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 默认收货地址详情
 */

public class DefaultAddressModel extends BaseResult<AddressEntity> {
}
