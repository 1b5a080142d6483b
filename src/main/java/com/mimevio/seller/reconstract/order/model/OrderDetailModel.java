/*
 * BaseResult response whose payload is one OrderDetailEntity.
 */
package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

public class OrderDetailModel extends BaseResult<OrderDetailEntity> {
}
