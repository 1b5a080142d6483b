/*
 * Pairs a product picture id with its URL under matching JSON keys, plus a local selection flag
 * that starts false.
 */
package com.mimevio.seller.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductPictureItem implements Serializable {

	@SerializedName("productpicId")
	public String productpicId;

	@SerializedName("productpicUrl")
	public String productpicUrl;

	public boolean isSelected;
	public ProductPictureItem()
	{
		isSelected = false;
	}

}
