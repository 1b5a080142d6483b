package com.mimevio.seller.reconstract.live.shop_mall.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 支持的市场data
 */
public class MallDataResult extends BaseResult<List<MallEntity>> {
}
