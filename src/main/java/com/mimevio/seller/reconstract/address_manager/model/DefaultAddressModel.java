package com.mimevio.seller.reconstract.address_manager.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 默认地址实体
 */
public class DefaultAddressModel extends BaseResult<AddressEntity>{
}
