/*
 * Holds a live activity's product counts by shelf state, its product list, and a batch of product
 * id and stock pairs. Gson fills the counts and arrayShangouProductInLists from the keys named in
 * the constants, and getShangouProductInLists exposes that array through the framework DataList
 * held in dataList. A DataList passed to setShangouProductInLists becomes dataList, but a
 * non-empty array present afterwards is still pushed into it on the next get.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;
import com.tortanix.framework.data.DataList;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductsByLiveBean implements Serializable {

	private static final long serialVersionUID = 9043932492342886431L;

	static public final String Soldout = "Soldout";
	static public final String ReadyPutaway = "ReadyPutaway";
	static public final String Putaway = "Putaway";
	static public final String Putout = "Putout";
	static public final String ShangouProductInLists = "ShangouProductInLists";

	private DataList<Product> shangouProductInLists;// 商品列表

	/**
	 * Created with the object and replaced only by a non-null list passed to setShangouProductInLists,
	 * so getShangouProductInLists never returns null.
	 */
	DataList<Product> dataList = new DataList<Product>();

	// 产品的id
	public String productId;
	/**
	 * productId and tempServerTime have no annotations, so Gson binds them under their field
	 * names.
	 */
	public String tempServerTime;

	@SerializedName(value = Soldout)
	private int soldout;

	@SerializedName(value = ReadyPutaway)
	private int readyPutaway;// 待上架商品数量

	@SerializedName(value = Putaway)
	private int putaway;// 上架商品数量

	@SerializedName(value = Putout)
	private int putout;// 下架商品数量

	public int getSoldout() {
		return soldout;
	}

	public void setSoldout(int soldout) {
		this.soldout = soldout;
	}

	public int getReadyPutaway() {
		return readyPutaway;
	}

	public void setReadyPutaway(int readyPutaway) {
		this.readyPutaway = readyPutaway;
	}

	public int getPutaway() {
		return putaway;
	}

	public void setPutaway(int putaway) {
		this.putaway = putaway;
	}

	public int getPutout() {
		return putout;
	}

	public void setPutout(int putout) {
		this.putout = putout;
	}

	/**
	 * Hands the array to dataList on each call, but only when it is non-null and non-empty;
	 * otherwise dataList is returned unchanged, so an empty JSON array leaves a list set earlier
	 * in place.
	 */
	public DataList<Product> getShangouProductInLists() {
		if (arrayShangouProductInLists != null && !arrayShangouProductInLists.isEmpty()) {
			dataList.setList(arrayShangouProductInLists);
		}
		return dataList;
	}

	/**
	 * Public and bound to the ShangouProductInLists key; the unannotated shangouProductInLists
	 * field is not what Gson fills from that key.
	 */
	@SerializedName(value = ShangouProductInLists)
	public ArrayList<Product> arrayShangouProductInLists;

	public void setArrayShangouProductInLists(ArrayList<Product> arrayShangouProductInLists) {
		this.arrayShangouProductInLists = arrayShangouProductInLists;
	}

	public void setShangouProductInLists(DataList<Product> shangouProductInLists) {
		this.shangouProductInLists = shangouProductInLists;
		if (shangouProductInLists != null) {
			dataList = shangouProductInLists;
		}
	}

	public ArrayList<Product> getArrayShangouProductInLists() {
		return arrayShangouProductInLists;
	}

	/**
	 * Batch request entries under the BatchSetOnShelfProductReqModel key, each pairing a product
	 * id with a stock number.
	 */
	@SerializedName(value = "BatchSetOnShelfProductReqModel")
	private ArrayList<BatchSetOnShelfProductReqModel> batchSetOnShelfProductReqModel;

	public ArrayList<BatchSetOnShelfProductReqModel> getBatchSetOnShelfProductReqModel() {
		return batchSetOnShelfProductReqModel;
	}

	public void setBatchSetOnShelfProductReqModel(
			ArrayList<BatchSetOnShelfProductReqModel> batchSetOnShelfProductReqModel) {
		this.batchSetOnShelfProductReqModel = batchSetOnShelfProductReqModel;
	}

	public static class BatchSetOnShelfProductReqModel implements Serializable {

		private static final long serialVersionUID = 687475008306680946L;

		@SerializedName(value = "ProductId")
		private String productId;

		@SerializedName(value = "StockNum")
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
