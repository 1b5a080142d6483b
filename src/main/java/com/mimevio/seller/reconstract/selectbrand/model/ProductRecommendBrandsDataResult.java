package com.mimevio.seller.reconstract.selectbrand.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 创建商品页推荐品牌数据请求结果
 *
 */
public class ProductRecommendBrandsDataResult extends BaseResult<ProductRecommendBrandDataItem> {
}
