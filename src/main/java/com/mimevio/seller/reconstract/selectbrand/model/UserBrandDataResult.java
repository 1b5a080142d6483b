package com.mimevio.seller.reconstract.selectbrand.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;

/**
 * 支持卖家所有的品牌数据
 */
public class UserBrandDataResult extends BaseResult<ArrayList<BrandDataItem>>{
}
