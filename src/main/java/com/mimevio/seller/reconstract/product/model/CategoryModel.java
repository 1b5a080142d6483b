/*
 * Pairs one category with its child categories, plus a selection flag that starts as false.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

import java.util.List;

/**
 * Description: 二级目录
 * 
 */
public class CategoryModel {

	public CategoryBean Category;// 本级目录

	public List<CategoryBean> ChildCategorys;// 子目录

	
	public boolean isChecked = false;// 是否被选中

}
