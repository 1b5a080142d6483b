package com.mimevio.seller.reconstract.address_manager.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 省实体类
 */
public class SelectedProvinceModel  extends BaseResult<SelectedProvinceEntity>{
}
