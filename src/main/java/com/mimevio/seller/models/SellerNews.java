/*
 * Map-backed seller news record: the string constants are the keys its entries are stored under,
 * and the three getters read entries back as strings through Convert.toString.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.data.DataMap;
import com.tortanix.framework.utils.Convert;

/**
 * 商家资讯
 * 
 */
@SuppressWarnings("serial")
public class SellerNews extends DataMap<String, Object> {

	public static final String SellerNewsId = "SellerNewsId";

	public static final String SellerId = "SellerId";

	public static final String PicUrl = "PicUrl";

	public static final String Title = "Title";

	public static final String AddTime = "AddTime";

	public static final String Logo = "Logo";

	public static final String CountryId = "CountryId";

	public static final String Country = "Country";

	public static final String Flag = "Flag";

	public static final String CommentCount = "CommentCount";

	public static final String Seller = "Seller";
	
	public static final String Comments = "Comments";
	

	/**
	 * The news text is read from the Title entry; there is no separate content key.
	 */
	public String getNewsContent() {
		return Convert.toString(getProperty(Title));
	}

	public String getNewsPic() {
		return Convert.toString(getProperty(PicUrl));
	}

	/**
	 * The id comes back as a string whatever type is stored under SellerNewsId, because it goes
	 * through Convert.toString.
	 */
	public String getNewsId() {
		return Convert.toString(getProperty(SellerNewsId));
	}

}
