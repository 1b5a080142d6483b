/*
 * Server result whose payload holds a single IsActivityEffect flag.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.http.model.BaseResult;

public class AddProductModel extends BaseResult<AddProductModel.Result> {
	public class Result
	{
		public boolean IsActivityEffect;
	}
}
