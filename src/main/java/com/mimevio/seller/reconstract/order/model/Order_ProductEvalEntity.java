/*
 * Product evaluation inside an order, holding first and appended evaluations on top of the shared
 * product fields.
 */
package com.mimevio.seller.reconstract.order.model;

//订单中商品的评价信息，继承基础商品信息实体类
public class Order_ProductEvalEntity extends BaseProductEvalEntity{

	//首次评价
	public EvalEntity FirstEval;
	
	//追加评价
	public EvalEntity AppendEval;
	
	/**
	 * Builds a new WrapEvalEntity on every call from the current FirstEval and AppendEval, either
	 * of which may be null.
	 */
	public WrapEvalEntity getWrapEvalEntity(){
		return new WrapEvalEntity(FirstEval, AppendEval);
	}
}
