/*
 * BaseResult response whose payload is a list of orders.
 */
package com.mimevio.seller.reconstract.order.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class OrderDataResult extends BaseResult<List<OrderDataEntity>> {
}
