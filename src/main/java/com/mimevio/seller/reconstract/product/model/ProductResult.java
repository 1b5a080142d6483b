/*
 * Wraps the reply to a product save in the BaseResult envelope, with Result as its payload. Result
 * holds the product id, the check errors, the product and a PromptModel that describes an optional
 * dialog.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.models.Product;
import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class ProductResult extends BaseResult<ProductResult.Result>{

	/**
	 * Non-static inner class, so each instance belongs to an enclosing ProductResult.
	 */
	public class Result{

		public String ProductId;

		public PromptModel PromptModel;

		public List<ProductErrorEntity> CheckResult;

		public Product product;

		public String getProductId() {
			return ProductId;
		}

		public Product getProduct() {
			return product;
		}

	}
	
	/**
	 * 提示类
	 *
	 */
	public static class PromptModel {

		/**
		 * 显示类型
		 * 
		 * <ul>
		 * <li>0为不显示</li>
		 * <li>1弹出框，显示确认,包含一个按钮</li>
		 * <li>2弹出框，显示确认取消，两个按钮</li>
		 * </ul>
		 */
		public int ShowType;

		/**
		 * 操作类型
		 * 
		 * <ul>
		 * <li>0无操作</li>
		 * <li>1跳转到分期付款页面</li>
		 * </ul>
		 */
		public int OperateType;

		/**
		 * 提示
		 */
		public String Prompt;

		/**
		 * 按钮名称1
		 */
		public String FirstButton;

		/**
		 * 按钮名称2
		 */
		public String SecondButton;
	}
}
