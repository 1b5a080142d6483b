package com.mimevio.seller.reconstract.selectlivemall.model;

import java.io.Serializable;

/**
 * 商场 - 国家/州 Data Item
 * 
 */

public class SelectEuropeStateDataItem implements Serializable {

	/**
	 * 商场CountryId
	 */
	public String CountryId;

	/**
	 * CountryName
	 */
	public String CountryName;

}
