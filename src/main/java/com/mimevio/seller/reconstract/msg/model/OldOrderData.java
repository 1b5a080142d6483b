package com.mimevio.seller.reconstract.msg.model;

/**
 * The older order card format carried by chat attachments of type 1 (see
 * MsgUtils.newOrder2OldOrder).
 */
public class OldOrderData {

	public String OrderId;
	public String ProductPic;
	public String ProductDes;
	public String Catalog;
	public String LeaveWord;
	public int ProductsNum;
	public int ProductCount;
	public boolean IsMultiProduct;
	public boolean FreeShipping;
	public int TariffType;
	public int DistributionType;
	public int TradingStatus;
	public boolean PaidInFull;
	public int Platform = 1;
	public boolean IsActivityProduct;
	public int PriceType;
	public double Price;
	public double ActuallyPrice;
	public double Freight;
	public double PaidAmount;
}
