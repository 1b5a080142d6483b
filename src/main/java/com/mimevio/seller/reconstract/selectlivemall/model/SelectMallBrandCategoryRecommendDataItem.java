package com.mimevio.seller.reconstract.selectlivemall.model;

import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商场相关 - 获取品牌、分类 Data Item
 * 
 */

public class SelectMallBrandCategoryRecommendDataItem implements Serializable {

	
	/**
	 * 品牌
	 */
	public ArrayList<BrandDataItem> Brands;

	/**
	 * 分类
	 */
	public ArrayList<String> CategoryIds;

}
