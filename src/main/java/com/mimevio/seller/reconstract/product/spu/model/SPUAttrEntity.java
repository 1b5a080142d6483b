/*
 * One attribute key with its list of values, compared by Id alone; it formats the values as a
 * short summary or as a full joined description.
 */
package com.mimevio.seller.reconstract.product.spu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SPUAttrEntity implements Serializable {

	@SerializedName("PropertyId")
	public int Id;
	public String Key;
	public List<String> Value;

	public SPUAttrEntity() {
	}

	public SPUAttrEntity(int Id, String Key, List<String> Value) {
		this.Id = Id;
		this.Key = Key;
		this.Value = Value;
	}

	public String getKey() {
		return Key;
	}

	/**
	 * For ["Red","Blue","Green"] this gives "Red  等3个"; one value gives that value, and none gives
	 * an empty string.
	 */
	public String getValue() {
		if (getValueList().isEmpty()) return "";

		int size = Value.size();
		if (size == 1) {
			return Value.get(0);
		} else {
			return Value.get(0) + "  等" + Value.size() + "个";
		}
	}
	
	public String getAttrDesc() {
		if (getValueList().isEmpty()) return "";
		return TextUtils.join(" , ", Value.toArray());
	}

	public List<String> getValueList() {
		if (Value == null) {
			Value = new ArrayList<String>();
		}
		return Value;
	}
	
	/**
	 * Replaces any existing values with exactly this one.
	 */
	public void setValue(String value) {
		getValueList().clear();
		getValueList().add(value);
	}
	
	/**
	 * Also matches a subclass with the same Id, so a plain entity can find its ProductAttrEntity.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o ||( o instanceof SPUAttrEntity && (
				((SPUAttrEntity)o).Id == Id
				));
	}

}
