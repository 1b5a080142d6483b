package com.mimevio.seller.reconstract.live.shop_mall.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 选择欧洲市场列表model
 */
public class EuropeCountryDataResult extends BaseResult<List<EuropeCountryEntity>> {
}
