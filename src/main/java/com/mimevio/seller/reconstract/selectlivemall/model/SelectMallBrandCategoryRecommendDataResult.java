package com.mimevio.seller.reconstract.selectlivemall.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 商场相关 - 获取品牌、分类 Data Item
 * 
 *
 */

public class SelectMallBrandCategoryRecommendDataResult extends BaseResult<SelectMallBrandCategoryRecommendDataItem> {

}
