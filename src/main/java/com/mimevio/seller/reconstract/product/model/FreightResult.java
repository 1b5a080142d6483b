/*
 * Server reply whose payload is a list of per-field freight template check results.
 */
package com.mimevio.seller.reconstract.product.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class FreightResult extends BaseResult<FreightResult.Result> {

	public class Result {
		public List<FreightResultErrorEntity> CheckResult;
	}

}
