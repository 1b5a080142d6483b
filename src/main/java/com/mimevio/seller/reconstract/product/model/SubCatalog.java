/*
 * Serializable entry with a title, name, price, count, product number, shop code and the category
 * bean the product belongs to.
 */
package com.mimevio.seller.reconstract.product.model;

import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

import java.io.Serializable;

public class SubCatalog implements Serializable {

	public String Title;

	public String Name;

	public double Price;

	public int Count;

	public String ProductNumber;

	public String ShopCode;
	
	/**
	 * 商品对应的一二三类（淘选用）
	 */
	public CategoryBean CategoryModel;
	
	
}
