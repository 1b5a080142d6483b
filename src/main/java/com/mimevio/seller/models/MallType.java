/*
 * Wraps a property map of market information; getMallType returns the MarketType entry converted
 * by Convert.toString.
 */
package com.mimevio.seller.models;

import com.tortanix.framework.data.DataMap;
import com.tortanix.framework.utils.Convert;

/**
 * 商城信息
 */
public class MallType extends DataMap<String, Object> {
	public static final String MarketType = "MarketType";
	public static final String Country = "Country";
	public static final String CountryName = "CountryName";

	public String getMallType() {
		return Convert.toString(getProperty(MarketType));
	}
}
