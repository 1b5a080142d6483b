/*
 * Pairs a product id with a stock count; lacking annotations, any Gson mapping uses the raw field
 * names.
 */
package com.mimevio.seller.models;

/**
 * 回放商品内容
 */
public class ReplayProductReqModel {
	String productId;
	int stockNum;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}
}
