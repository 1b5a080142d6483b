package com.mimevio.seller.reconstract.selectlivemall.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 商场 - 国家/州 Data Item
 *
 */

public class SelectEuropeStateDataResult extends BaseResult<List<SelectEuropeStateDataItem>> {

}
