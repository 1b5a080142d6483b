package com.mimevio.seller.reconstract.selectbrand.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 服务常用品牌数据结果
 *
 */
public class ServiceCommonBrandsDataResult extends BaseResult<ServiceCommonBrandDataItem> {
}
