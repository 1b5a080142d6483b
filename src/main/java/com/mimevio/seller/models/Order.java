/*
 * Order record whose public fields Gson fills from the key in each annotation;
 * getTariffAndShippingTip turns the tariff type and free-shipping flag into a short bracketed tag
 * for display.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Order implements IItem {
	public static final int STATUS_CREATE = 1;
	public static final int STATUS_PAYMENT = 2;
	public static final int STATUS_SEND = 3;
	public static final int STATUS_RECEIVE = 4;
	public static final int STATUS_FILL_PRICE = 16;
	public static final int STATUS_SELLER_ACCESS = 17;
	public static final int STATUS_WAIT_SEND = 90;
	private static final long serialVersionUID = 1L;
	@SerializedName("OrderId")
	public String mId;

	@SerializedName("AddTime")
	public Date mCreateTime;

	@SerializedName("LastOrderTime")
	public Date mLastOrderTime;

	@SerializedName("TariffType")
	public int mProductTariffType;

	@SerializedName("FreeShipping")
	public boolean mProductFreeShipping;

	/**
	 * Builds the tag only when tariff type is 0 or shipping is free: type 0 with free shipping
	 * gives "[包邮包税]", type 0 without it gives "[包税]", and type 1 without free shipping gives "".
	 */
	public String getTariffAndShippingTip() {
		if (mProductTariffType == 0 || mProductFreeShipping){
			return "[" + (mProductFreeShipping ? "包邮" : "")
					+ (mProductTariffType == 0 ? "包税" : "") + "]";
		}
		else return "";
	}

	@SerializedName("LastPayTime")
	public Date mLastPayTime;

	@SerializedName("Earnest")
	public int mDownPayment;

	@SerializedName("LeaveWord")
	public String mLeaveWord;

	@SerializedName("TradingStatus")
	public int mStatus;

	@SerializedName("ProductId")
	public String mProductId;

	@SerializedName("NotPaidNum")
	public int mProductUnpayNum;

	@SerializedName("SellerId")
	public String mSellerId;

	@SerializedName("ProductStock")
	public int mProductStockNum;

	@SerializedName("ProductsNum")
	public int mNum;

	@SerializedName("ProductPrice")
	public int mProductPrice;

	@SerializedName("Price")
	public int mPrice;

	@SerializedName("SaleNum")
	public int mSaleNum;

	@SerializedName("ProductDes")
	public String mProductDescription;

	@SerializedName("ProductPic")
	public String mProductMainPic;

	@SerializedName("ProductPics")
	public String[] mProductImageList;

	/**
	 * Boxed Float, so it stays null when the key is missing, unlike the int fields, which fall
	 * back to 0.
	 */
	@SerializedName("UseGiftAmount")
	public Float mUseGiftAmount;
}
