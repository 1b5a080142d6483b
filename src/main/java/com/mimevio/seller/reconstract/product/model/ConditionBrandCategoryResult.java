/*
 * Holds the brands and second-level categories offered as filter choices, with emptiness checks
 * that treat null the same as empty.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;

import java.util.List;

/**
 * 筛选条件的品牌和目录
 */
public class ConditionBrandCategoryResult {

	public List<BrandEntity> Brands;

	public List<CategoryModel> Categorys;// 二级目录
	
	
	public boolean isBrandEmpty() {
		return Brands == null || Brands.isEmpty();
	}

	public boolean isCategoryEmpty() {
		return Categorys == null || Categorys.isEmpty();
	}

	/**
	 * 是否为空
	 * 
	 */
	public boolean isEmpty() {
		// True when either list is empty, not only when both are. For example, brands present with
		// null categories gives true.
		return isBrandEmpty() || isCategoryEmpty();
	}

}
