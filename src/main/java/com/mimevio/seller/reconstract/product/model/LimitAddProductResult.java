/*
 * Says whether the seller may add products, with the limit and live counts that apply when they
 * may not.
 */
package com.mimevio.seller.reconstract.product.model;

public class LimitAddProductResult {
	public boolean HasRight;// 是否有权限

	public int MaxProductCount;// 无权限限制的商品数量

	public int LiveProductCount;// 在售商品数量

	public String Prompt;// 无权限提示信息

	public int getLimitCount() {
		// For example, a limit of 50 with 48 live gives 2. The result is negative if the live
		// count is above the limit.
		return MaxProductCount - LiveProductCount;
	}
}
