/*
 * Reply to a put-on-shelf request, holding a success flag and prompt text.
 */
package com.mimevio.seller.reconstract.product.model;

public class PutawayResult {
	
	/**
	 * 语音播报是否成功
	 */
	public boolean DeliverySuccess;
	
	/**
	 * 提示内容
	 */
	public String Prompt;
	
	
	
	

}
