package com.mimevio.seller.reconstract.selectlivemall.model;

import java.io.Serializable;

/**
 * 商场 Data Item
 *
 */

public class SelectMallDataItem implements Serializable {

	/**
	 * 商场MarketId
	 */
	public String MarketId;

	/**
	 * 商场名称
	 */
	public String MarketName;

	/**
	 * 商场图片
	 */
	public String MarketPic;

	/**
	 * 商场UseCount
	 */
	public String UseCount;

	/**
	 * 商场CreateType,为1时显示在历史商场中
	 */
	public String CreateType;

}
