/*
 * Response type that binds BaseResult's payload to a ProductsByLiveBean and declares no fields of
 * its own.
 */
package com.mimevio.seller.reconstract.live.models;

import com.mimevio.seller.models.ProductsByLiveBean;
import com.tortanix.framework.http.model.BaseResult;

@SuppressWarnings({"unused", "ClassHandlesServiceCall"})
public class ProductsByLiveModel extends BaseResult<ProductsByLiveBean> {

}
