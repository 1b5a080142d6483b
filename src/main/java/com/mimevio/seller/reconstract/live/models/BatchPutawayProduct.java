package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.SuccessProductInfoBean;
import com.tortanix.framework.http.model.BaseResult;

/***
 * 商品批量上架
 */

public class BatchPutawayProduct extends BaseResult<SuccessProductInfoBean> {

}
