/*
 * Read-only record of one buyer who recently became a fan, filled by Gson from the keys named in
 * the constants at the end. It has getters but no setters, so its values come only from
 * deserialization.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

/**
 * 最新的粉丝单项信息
 */
public class NewFansInfo {
	public static final int TODAY_NEW_FANS_ALL = 0;// 最新收藏
	public static final int TODAY_NEW_FANS_TODAY_ADD_FANS = 1;// 今日新增

	/**
	 * The int ids read as 0 when their key is absent.
	 */
	@SerializedName(value = RelateId)
	private int relateId;

	@SerializedName(value = BuyerId)
	private int buyerId;

	@SerializedName(value = BuyerName)
	private String buyerName;

	@SerializedName(value = BuyerPic)
	private String buyerPic;

	@SerializedName(value = ContactTime)
	private String contactTime;

	public int getRelateId() {
		return relateId;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public int getBuyerId() {
		return buyerId;
	}

	public String getBuyerPic() {
		return buyerPic;
	}

	public String getContactTime() {
		return contactTime;
	}

	public static final String RelateId = "RelateId";
	public static final String BuyerId = "BuyerId";
	public static final String BuyerName = "BuyerName";
	public static final String BuyerPic = "BuyerPic";
	public static final String ContactTime = "ContactTime";
}
