/*
 * Order-level evaluation with integer logistics and service scores and its product evaluations,
 * which splitOrderEval turns into rows.
 */
package com.mimevio.seller.reconstract.order.model;

import java.util.ArrayList;
import java.util.List;

public class OrderEvalEntity {

	public String OrderId;  //订单ID
	
	public String BuyerId;//买家ID
	public String BuyerName;  //买家昵称
	public int LogisticsScore; ///物流星级 
	public int ServiceScore; ///服务星级 
	
	private List<Order_ProductEvalEntity> ProductEvalList;

	/**
	 * Creates the list on first access, so the loop in splitOrderEval never receives null.
	 */
	public List<Order_ProductEvalEntity> getEvalProducts() {
		
	   if ( null == ProductEvalList){
		   ProductEvalList = new ArrayList<>();
	   }
		
		return ProductEvalList;
	} 
	
}
