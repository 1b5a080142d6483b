/*
 * Reads a server reply that holds matched brand and category lists. Both list getters fall back to
 * a new empty list, so they never return null. getBrand and getCategory each take the first entry;
 * getCategory first runs CategoryController.structuralData on the category list and then walks
 * down to a leaf.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.manager.CategoryController;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 货号搜索品牌类实体
 */
public class AssociateBrandAndCategory extends BaseResult<AssociateBrandAndCategory.Data> {

	public List<BrandEntity> getBrands() {
		if (Result != null && Result.Brands != null) {
			return Result.Brands;
		} else {
			return new ArrayList<BrandEntity>();
		}
	}

	public List<CategoryBean> getCategorys() {
		if (Result != null && Result.Categorys != null) {
			return Result.Categorys;
		} else {
			return new ArrayList<CategoryBean>();
		}
	}

	public BrandEntity getBrand() {
		if (getBrands().isEmpty()) {
			return null;
		} else {
			// Once getBrands() is non-empty, Result and Result.Brands are known to be non-null.
			return Result.Brands.get(0);
		}
	}

	public CategoryBean getCategory() {
		if (getCategorys().isEmpty()) {
			return null;
		} else {
			// This runs on every getCategory call, always before recursiveCategory reads the child
			// lists.
			CategoryController.structuralData(Result.Categorys);// 组装数据关联
			return recursiveCategory(Result.Categorys.get(0));
		}
	}

	/**
	 * Follows the first child at each level until it reaches a category with no children. For
	 * example, A with children [B, C], where B has none, returns B. A null input returns null, and
	 * getChildCategorys() is used without a null check.
	 */
	public static CategoryBean recursiveCategory(CategoryBean category) {
		if (category == null) {
			return null;
		}
		if (!category.getChildCategorys().isEmpty()) {
			return recursiveCategory(category.getChildCategorys().get(0));
		} else {
			return category;
		}
	}

	public class Data {
		private List<BrandEntity> Brands;
		private List<CategoryBean> Categorys;

		public List<CategoryBean> getCategorys() {
			return Categorys;
		}

	}
}
