/*
 * A product with its list of evaluation pairs, created on first access through getEvalList.
 */
package com.mimevio.seller.reconstract.order.model;

import java.util.ArrayList;
import java.util.List;

//商品信息及其评价列表
public class ProductEvalEntity extends BaseProductEvalEntity {

	private List<WrapEvalEntity> EvalList;

	/**
	 * Never returns null; the first call stores an empty list.
	 */
	public List<WrapEvalEntity> getEvalList() {
		if (null == EvalList) {
			EvalList = new ArrayList<>();
		}
		return EvalList;
	}
	
}
