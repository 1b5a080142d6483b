package com.mimevio.seller.reconstract.refunds.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 售后 Manager
 */
public class RefundManagerModel extends BaseResult<List<RefundEntity>> {
}
