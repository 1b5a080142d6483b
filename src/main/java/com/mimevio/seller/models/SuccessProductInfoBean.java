/*
 * Result of a batch product operation as Gson reads it: success, failure and total counts, an
 * activity count block, and per-product success entries with their execution time. It also holds
 * the on-shelf request entries with each product's stock. Fields annotated with SerializedName map
 * from capitalized JSON keys. tempServerTime, productId and productIds have no annotation, so Gson
 * matches them by their own field names.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SuccessProductInfoBean {
	@SerializedName("SuccessCount")
	private int successCount;

	@SerializedName("FailureCount")
	private int failureCount;

	@SerializedName("Totals")
	private int totals;

	/**
	 * Filled from the ActivityCountInfo key rather than from a key named after the field.
	 */
	@SerializedName("ActivityCountInfo")
	private LiveTabBean liveTabBean;

	@SerializedName("SuccessProductInfo")
	private ArrayList<SuccessProductInfo> successProductInfo;

	public String tempServerTime;

	public String productId;
	@SerializedName("BatchSetOnShelfProductReqModel")
	private ArrayList<BatchSetOnShelfProductReqModel> batchSetOnShelfProductReqModel;


	 public ArrayList<String> productIds;

	public ArrayList<SuccessProductInfo> getSuccessProductInfo() {
		return successProductInfo;
	}

	public void setSuccessProductInfo(ArrayList<SuccessProductInfo> successProductInfo) {
		this.successProductInfo = successProductInfo;
	}


	public LiveTabBean getLiveTabBean() {
		return liveTabBean;
	}

	public void setLiveTabBean(LiveTabBean liveTabBean) {
		this.liveTabBean = liveTabBean;
	}

	public int getTotals() {
		return totals;
	}

	public void setTotals(int totals) {
		this.totals = totals;
	}

	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}

	public int getFailureCount() {
		return failureCount;
	}

	public void setFailureCount(int failureCount) {
		this.failureCount = failureCount;
	}


	public ArrayList<BatchSetOnShelfProductReqModel> getBatchSetOnShelfProductReqModel() {
		return batchSetOnShelfProductReqModel;
	}

	public void setBatchSetOnShelfProductReqModel(ArrayList<BatchSetOnShelfProductReqModel> batchSetOnShelfProductReqModel) {
		this.batchSetOnShelfProductReqModel = batchSetOnShelfProductReqModel;
	}
	public static class SuccessProductInfo implements Serializable {
		/**
		 * A fixed id keeps serialized entries readable across builds, as long as the fields stay
		 * compatible.
		 */
		private static final long serialVersionUID = 687475008106680946L;
		@SerializedName("ProductId")
		private String productId;

		/**
		 * The key is spelled ExcuteTime to match the incoming data; changing the annotation would
		 * leave this field unfilled.
		 */
		@SerializedName("ExcuteTime")
		private String excuteTime;

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getExcuteTime() {
			return excuteTime;
		}

		public void setExcuteTime(String excuteTime) {
			this.excuteTime = excuteTime;
		}
	}

	public static class BatchSetOnShelfProductReqModel implements Serializable {
		/**
		 * Each nested class keeps its own id; this one differs from SuccessProductInfo's value.
		 */
		private static final long serialVersionUID = 687475008306680946L;
		@SerializedName("ProductId")
		private String productId;

		@SerializedName("StockNum")
		private int stockNum;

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
}
