package com.mimevio.seller.reconstract.address_manager.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 可选地址列表
 */
public class SelectedReturnAddressModel extends BaseResult<SelectedReturnAddressEntity> {
}
