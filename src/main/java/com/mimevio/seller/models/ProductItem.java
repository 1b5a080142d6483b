/*
 * Describes one product as deserialized by Gson, with seller, stock, price, activity, seller-news
 * and order-show details, and is Serializable. Annotated fields take their JSON keys from the
 * constants in the JSON fields block, while the public price fields and isM2CProduct have no
 * annotation and are bound under their own field names. getTariffAndShippingTip derives a short
 * tag from tariffType and freeShipping, and getDescriptionWithTariffAndShipping puts that tag in
 * red before the description and renders the result as HTML.
 */
package com.mimevio.seller.models;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 商品
 */
public class ProductItem implements Serializable {

    private static final long serialVersionUID = 8607324404045612394L;

    /**
     * Many fields, such as country, logo and flag, have getters but no setters, so only
     * deserialization fills them.
     */
    @SerializedName(value = Country)
    private String country;

    @SerializedName(value = Logo)
    private String logo;

    @SerializedName(value = Seller)
    private String seller;

    @SerializedName(value = SellerId)
    private String sellerId;

    @SerializedName(value = UserId)
    private String userId;

    @SerializedName(value = Flag)
    private String flag;

    @SerializedName(value = ShopAddress)
    private String shopAddress;

    @SerializedName(value = ProductId)
    private String productId;

    @SerializedName(value = ProductDesc)
    private String productDesc;

    @SerializedName(value = ProductPics)
    private List<String> productPics;

    /**
     * Date fields are parsed by Gson, so the accepted date format depends on how the Gson instance
     * in use is configured.
     */
    @SerializedName(value = AddTime)
    private Date addTime;

    @SerializedName(value = ValidTime)
    private Date validTime;

    /**
     * Earnest is a double while price is a String, so the two need different handling when
     * formatted or compared.
     */
    @SerializedName(value = Earnest)
    private double earnest;

    @SerializedName(value = Price)
    private String price;

    /**
     * stockNum and limitedNumber are ints and read as 0 when missing, so a real 0 cannot be told
     * apart from an absent key.
     */
    @SerializedName(value = StockNum)
    private int stockNum;

    @SerializedName(value = LimitedNumber)
    private int limitedNumber;

    @SerializedName(value = ExpireTime)
    private Date expireTime;

    @SerializedName(value = CommentCount)
    private int commentCount;

    @SerializedName(value = NoticeRisk)
    private boolean noticeRisk;
    
    @SerializedName(value = TariffType)
    private int tariffType;
    
    @SerializedName(value = FreeShipping)
    private boolean freeShipping;
    
    @SerializedName(value = IsSellerNews)
    private boolean isSellerNews;
    @SerializedName(value = SellerNewsId)
    private String sellerNewsId;
    @SerializedName(value = SellerNews)
    private String sellerNews;
    @SerializedName(value = SellerNewsPic)
    private String sellerNewsPic;

    @SerializedName(value = IsFav)
    private boolean isFav;
    
    @SerializedName(value = ActivityId)
    private String activityId;
    
    @SerializedName(value = ActivityName)
    private String activityName;
    
    /**
     * Activity begin and end times are kept as strings, unlike the Date-typed addTime, validTime
     * and expireTime.
     */
    @SerializedName(value = BeginTime)
    private String beginTime;

    @SerializedName(value = EndTime)
    private String endTime;

    /**
     * The order-show fields follow the same pattern as the seller-news group: a flag plus id,
     * picture, content, time and user name, all strings.
     */
    @SerializedName(value = IsOrderShow)
    private boolean isOrderShow;
    @SerializedName(value = OrderShowId)
    private String orderShowId;
    @SerializedName(value = OrderShowPic)
    private String orderShowPic;
    @SerializedName(value = OrderShowContent)
    private String orderShowContent;
    @SerializedName(value = OrderShowAddTime)
    private String orderShowAddTime;
    @SerializedName(value = OrderShowUserName)
    private String orderShowUserName;

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String selerId) {
        this.sellerId = selerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLogo() {
        return logo;
    }

    public String getCountry() {
        return country;
    }

    public String getFlag() {
        return flag;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    /**
     * Returns the stored list itself, or null when the ProductPics key is absent.
     */
    public List<String> getProductPics() {
        return productPics;
    }

    public Date getAddTime() {
        return addTime;
    }

    public Date getValidTime() {
        return validTime;
    }

    public String getPrice() {
        return price;
    }

    public double getEarnest() {
        return earnest;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getLimitedNumber() {
        return limitedNumber;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isNoticeRisk() {
        return noticeRisk;
    }

    public int getTariffType() {
        return tariffType;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public boolean isSellerNews() {
        return isSellerNews;
    }

    /**
     * Despite its name, this sets only the isSellerNews flag and leaves the text returned by
     * getSellerNews unchanged.
     */
    public void setSellerNews(boolean isSellerNews) {
        this.isSellerNews = isSellerNews;
    }

    public String getSellerNewsId() {
        return sellerNewsId;
    }

    public String getSellerNews() {
        return sellerNews;
    }

    public String getSellerNewsPic() {
        return sellerNewsPic;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isOrderShow() {
        return isOrderShow;
    }

    public String getOrderShowId() {
        return orderShowId;
    }

    public String getOrderShowPic() {
        return orderShowPic;
    }

    public String getOrderShowContent() {
        return orderShowContent;
    }

    public String getOrderShowAddTime() {
        return orderShowAddTime;
    }

    public String getOrderShowUserName() {
        return orderShowUserName;
    }

    //JSON fields
    public static final String Country = "Country";
    public static final String Logo = "Logo";
    public static final String Seller = "Seller";
    public static final String SellerId = "SellerId";
    public static final String UserId = "UserId";
    public static final String Flag = "Flag";
    public static final String ShopAddress = "ShopAddress";
    public static final String ProductId = "ProductId";
    public static final String ProductDesc = "ProductDesc";
    public static final String ProductPics = "ProductPics";
    public static final String AddTime = "AddTime";
    public static final String ValidTime = "ValidTime";
    public static final String Earnest = "Earnest";
    public static final String Price = "Price";
    public static final String StockNum = "StockNum";
    public static final String LimitedNumber = "LimitedNumber";
    public static final String ExpireTime = "ExpireTime";
    public static final String CommentCount = "CommentCount";
    public static final String NoticeRisk = "NoticeRisk";
    public static final String TariffType = "TariffType";
    public static final String FreeShipping = "FreeShipping";
    public static final String IsSellerNews = "IsSellerNews";
    public static final String IsFav = "IsFav";
    public static final String SellerNewsId = "SellerNewsId";
    public static final String SellerNews = "SellerNews";
    public static final String SellerNewsPic = "SellerNewsPic";
    public static final String SellerNewsAddTime = "SellerNewsAddTime";
    public static final String ActivityId = "ActivityId";
    public static final String ActivityName = "ActivityName";
    public static final String BeginTime = "BeginTime";
    public static final String EndTime = "EndTime";
    public static final String IsOrderShow = "IsOrderShow";
    public static final String OrderShowId = "OrderShowId";
    public static final String OrderShowPic = "OrderShowPic";
    public static final String OrderShowContent = "OrderShowContent";
    public static final String OrderShowAddTime = "OrderShowAddTime";
    public static final String OrderShowUserName = "OrderShowUserName";
	public static final String CountryId = "CountryId";
	public static final String OnShelf = "OnShelf";
	public static final String Catalogs = "Catalogs";
	public static final String CommentInfo = "CommentInfo";

	public static final String Comments = "Comments";
	
	public String NewGuestPrice;

	public String VipPrice;

	public int PriceType;
	
	// 是否M2C商品
	public boolean isM2CProduct = false;

    /**
     * Static accessor for the serialization version; changing that constant invalidates previously
     * serialized instances.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * The initializer sets false when the constructor runs; Gson binds this public field under the
     * key isM2CProduct.
     */
    public boolean isM2CProduct() {
		return isM2CProduct;
	}

	public void setIsM2CProduct(boolean isM2CProduct) {
		this.isM2CProduct = isM2CProduct;
	}

    public void setTariffType(int tariffType) {
        this.tariffType = tariffType;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getProductPics.
     */
    public void setProductPics(List<String> productPics) {
        this.productPics = productPics;
    }

    /**
     * The price stays a String, and nothing here checks that it is numeric.
     */
    public void setPrice(String price) {
        this.price = price;
    }

	/**
	 * Wraps the tip in a red font tag, adds a space, then appends the description unescaped, so
	 * any < or & in it is parsed as markup. A null description appends the word null, and an empty
	 * tip still leaves an empty red span. Example: tariff 0 with free shipping gives a red {包邮包税}
	 * before the text.
	 */
	public Spanned getDescriptionWithTariffAndShipping() {
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#FF6C6C\">").append(getTariffAndShippingTip()).append("</font> ").append(getProductDesc());
		return Html.fromHtml(sb.toString());
	}

    /**
     * Builds a braced tag only when tariffType is 0 or shipping is free: type 0 and free gives
     * {包邮包税}, type 0 and not free gives {包税}, type 2 and free gives {包邮}, and any nonzero type
     * without free shipping gives an empty string. Order builds the same tag with square brackets.
     */
    public String getTariffAndShippingTip()	{
		if (getTariffType() == 0 || isFreeShipping()){
			StringBuilder sb = new StringBuilder();
			sb.append("{").append(isFreeShipping() ? "包邮" : "")
					.append(getTariffType() == 0 ? "包税" : "") .append("}");
			return sb.toString();
		}
		else return "";
	}
}
