/*
 * A product template with its Id, name, description, picture and attribute values; it equals any
 * SPUEntity with the same Id.
 */
package com.mimevio.seller.reconstract.product.spu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SPUEntity implements Serializable {

	@SerializedName("SpuId")
	public int Id;
	@SerializedName("SpuName")
	public String Name;
	public String Desc;
	public String PicUrl;
	
	public List<SPUAttrEntity> Properties;

	/**
	 * Lazily creates an empty list so callers can loop without a null check.
	 */
	public List<SPUAttrEntity> getAttrs() {
		if (Properties == null) {
			Properties = new ArrayList<SPUAttrEntity>();
		}
		return Properties;
	}

	@Override
	public boolean equals(Object o) {
		return this == o ||( o instanceof SPUEntity && (
				((SPUEntity)o).Id == Id
				));
	}

}
