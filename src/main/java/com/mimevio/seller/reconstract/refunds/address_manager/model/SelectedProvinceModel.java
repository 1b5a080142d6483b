package com.mimevio.seller.reconstract.refunds.address_manager.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 省地址详情
 */

public class SelectedProvinceModel extends BaseResult<SelectedProvinceEntity> {
}
