package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.LiveTabBean;
import com.tortanix.framework.http.model.BaseResult;

/***
 * 我要上架 Model
 */
public class PutoutProductModel extends BaseResult<LiveTabBean> {
}
