/*
 * Response wrapper for the seller's delivery options. getDeliveryList replaces a null Result with
 * a stored empty list, so callers never receive null.
 */
package com.mimevio.seller.reconstract.live.models;

import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

/***
 * 卖家物流信息 Model
 */

public class SellerDelivery extends BaseResult<List<DeliveryEntity>>{

	public List<DeliveryEntity> getDeliveryList(){
		if(Result==null){
			Result = new ArrayList<>();
		}
		return Result;
	}
}
