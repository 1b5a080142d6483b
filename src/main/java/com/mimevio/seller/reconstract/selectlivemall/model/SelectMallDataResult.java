package com.mimevio.seller.reconstract.selectlivemall.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 商场 Data Item
 *
 */

public class SelectMallDataResult extends BaseResult<List<SelectMallDataItem>> {

}
