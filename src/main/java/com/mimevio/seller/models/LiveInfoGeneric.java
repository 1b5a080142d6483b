/*
 * Holds one live-selling activity as read from JSON by Gson and carried through Java
 * serialization. Each field's JSON key comes from the string constant of the same name at the end
 * of the class, so a constant and its annotation must change together. The get/set pairs expose
 * the raw fields, and the Live-named accessors forward to them, so both views read and write the
 * same state. Times stay as strings until getLiveStartTimeByDate or getLiveEndTimeByDate converts
 * them through Convert.toDate.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.utils.Convert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class LiveInfoGeneric implements Serializable {

	/**
	 * Annotations can name constants declared further down because those are compile-time
	 * constants; editing a constant's text changes the JSON key this field is read from and
	 * written to.
	 */
	@SerializedName(value = SellerId)
	private String sellerId;

	@SerializedName(value = ActivityId)
	private String activityId;

	@SerializedName(value = ActivityName)
	private String activityName;

	@SerializedName(value = StartTime)
	private String startTime;

	@SerializedName(value = EndTime)
	private String endTime;

	@SerializedName(value = Seller)
	private String seller;

	@SerializedName(value = Comment)
	private String comment;

	@SerializedName(value = ShopAddress)
	private String shopAddress;

	@SerializedName(value = ActivityTemplateId)
	private String activityTemplateId;

	@SerializedName(value = ActivityTemplateName)
	private String activityTemplateName;

	@SerializedName(value = AddTime)
	private String addTime;

	@SerializedName(value = Action)
	private String action;

	@SerializedName(value = CountryId)
	private String countryId;

	@SerializedName(value = DefaultFeeRate)
	private String defaultFeeRate;

	@SerializedName(value = DelType)
	private int delType;

	@SerializedName(value = ActivityContent)
	private String activityContent;

	@SerializedName(value = FollowUserNum)
	private String followUserNum;

	/**
	 * Int fields read as 0 when their key is missing from the JSON; for activityState that equals
	 * LIVE_STATE_IN_PROCESS, not an unknown state.
	 */
	@SerializedName(value = ActivityState)
	private int activityState;

	@SerializedName(value = ActivityStatusText)
	private String activityStatusText;

	@SerializedName(value = ActivityPicture)
	private String activityPicture;

	/**
	 * Gson binds isreplay and canreplay by field, so the irregular accessor names isreplay(),
	 * Canreplay() and isCanreplay() do not affect the JSON mapping.
	 */
	@SerializedName(value = IsReplay)
	private boolean isreplay;

	@SerializedName(value = CanReplay)
	private boolean canreplay;

	/**
	 * The lists are kept by reference: the getters return the stored list itself, so a caller that
	 * adds or removes items changes this object, and both stay null when the JSON omits the key.
	 */
	@SerializedName(value = Brands)
	private ArrayList<String> brands;

	@SerializedName(value = CategoryList)
	private ArrayList<CategoryDataItem> categorylist;

	public int getDelType() {
		return delType;
	}

	public void setDelType(int delType) {
		this.delType = delType;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	/**
	 * Both isCanreplay and Canreplay read the same canreplay field.
	 */
	public boolean isCanreplay() {
		return canreplay;
	}

	public boolean Canreplay() {
		return canreplay;
	}

	public void setCanreplay(boolean canreplay) {
		this.canreplay = canreplay;
	}

	public boolean isreplay() {
		return isreplay;
	}

	public void setIsreplay(boolean isreplay) {
		this.isreplay = isreplay;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getActivityTemplateId() {
		return activityTemplateId;
	}

	public void setActivityTemplateId(String activityTemplateId) {
		this.activityTemplateId = activityTemplateId;
	}

	public String getActivityTemplateName() {
		return activityTemplateName;
	}

	public void setActivityTemplateName(String activityTemplateName) {
		this.activityTemplateName = activityTemplateName;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDefaultFeeRate() {
		return defaultFeeRate;
	}

	public void setDefaultFeeRate(String defaultFeeRate) {
		this.defaultFeeRate = defaultFeeRate;
	}

	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	public String getActivityContent() {
		return activityContent;
	}

	public void setActivityContent(String activityContent) {
		this.activityContent = activityContent;
	}

	public String getFollowUserNum() {
		return followUserNum;
	}

	public void setFollowUserNum(String followUserNum) {
		this.followUserNum = followUserNum;
	}

	public int getActivityState() {
		return activityState;
	}

	public void setActivityState(int activityState) {
		this.activityState = activityState;
	}

	public String getActivityStatusText() {
		return activityStatusText;
	}

	public void setActivityStatusText(String activityStatusText) {
		this.activityStatusText = activityStatusText;
	}

	public String getActivityPicture() {
		return activityPicture;
	}

	public void setActivityPicture(String activityPicture) {
		this.activityPicture = activityPicture;
	}

	/**
	 * State codes compared against activityState; REPLAY_STATE_IN_PROCESS lies outside the -1..1
	 * live range, so a check against only the three live states will not match it.
	 */
	public static final int REPLAY_STATE_IN_PROCESS = 2;
	public static final int LIVE_STATE_COMMING = -1;// 未开始
	public static final int LIVE_STATE_IN_PROCESS = 0;// 进行中
	public static final int LIVE_STATE_HISTORY = 1;// 已结束

	/**
	 * Forwards to getActivityId; the Live-named getters below all forward without conversion,
	 * except the two ByDate methods.
	 */
	public String getLiveId() {
		return getActivityId();
	}

	/**
	 * Returns null in every case because no field here holds product pictures, so callers must
	 * null-check before iterating.
	 */
	public IDataList<String> getProductPics() {
		return null;
	}

	/**
	 * Writes through setActivityState, so getActivityState and getLiveState see the change at
	 * once; values follow the -1/0/1 codes above.
	 */
	public void setLiveState(int actionState) {
		setActivityState(actionState);
	}

	public int getLiveState() {
		return getActivityState();
	}

	/**
	 * The live location is the shop address; no separate live-address field exists.
	 */
	public String getLiveAddress() {
		return getShopAddress();
	}

	public String getLiveTitle() {
		return getActivityName();
	}

	public String getLiveDescription() {
		return getActivityContent();
	}

	public String getLiveStartTime() {
		return getStartTime();
	}

	public String getLiveEndTime() {
		return getEndTime();
	}

	/**
	 * Parses startTime on every call instead of caching, so a later setStartTime shows through;
	 * accepted formats and the result for null or unparsable text are those of Convert.toDate.
	 */
	public Date getLiveStartTimeByDate() {
		return Convert.toDate(getStartTime());
	}

	public Date getLiveEndTimeByDate() {
		return Convert.toDate(getEndTime());
	}

	public String getLivePicUrl() {
		return getActivityPicture();
	}

	/**
	 * Returns the seller display name from the Seller key, which is separate from sellerId.
	 */
	public String getSellerName() {
		return getSeller();
	}

	public ArrayList<String> getBrands() {
		return brands;
	}

	public void setBrands(ArrayList<String> brands) {
		this.brands = brands;
	}

	public ArrayList<CategoryDataItem> getCategorylist() {
		return categorylist;
	}

	/**
	 * The setter spells CategoryList and the getter Categorylist, but both touch the same field.
	 */
	public void setCategoryList(ArrayList<CategoryDataItem> categorylist) {
		this.categorylist = categorylist;
	}

	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 9043932492342886431L;

	public static final String SellerId = "SellerId";
	public static final String ActivityId = "ActivityId";
	public static final String ActivityName = "ActivityName";
	public static final String StartTime = "StartTime";
	public static final String EndTime = "EndTime";
	public static final String Seller = "Seller";
	public static final String Comment = "Comment";
	public static final String ShopAddress = "ShopAddress";
	public static final String ActivityTemplateId = "ActivityTemplateId";
	public static final String ActivityTemplateName = "ActivityTemplateName";
	public static final String AddTime = "AddTime";
	public static final String Action = "Action";
	public static final String CountryId = "CountryId";
	public static final String DefaultFeeRate = "DefaultFeeRate";
	public static final String DelType = "DelType";
	public static final String ActivityContent = "ActivityContent";
	public static final String FollowUserNum = "FollowUserNum";
	public static final String ActivityState = "ActivityState";// 直播间状态
																// -1未开始,0进行中,1结束
	public static final String ActivityStatusText = "ActivityStatusText";
	public static final String ActivityPicture = "ActivityPicture";
	public static final String ProductPics = "ProductPics";
	public static final String IsReplay = "IsReplay";
	public static final String CanReplay = "CanReplay";
	public static final String Products = "Products";
	public static final String HbImg = "HbImg";
	// 品牌和栏目
	public static final String Brands = "Brands";
	public static final String CategoryList =  "CategoryList";

}
