package com.mimevio.seller.reconstract.product.sku.controller;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明： 规格实体，一个规格名（如 颜色）及其属性值
 */
public class SpecEntity implements Serializable {
	/**
	 * 规格名
	 */
	public String SpecName;
	/**
	 * 是否作为参考图片的规格
	 */
	public boolean IsRefPicture;
	/**
	 * 属性值
	 */
	public List<AttrEntity> Attrs;

	public SpecEntity() {
	}

	public SpecEntity(String specName) {
		SpecName = specName;
	}

	/**
	 * Attrs can be null after deserialization, so it is created on demand.
	 */
	public List<AttrEntity> getAttrs() {
		if (Attrs == null) {
			Attrs = new ArrayList<AttrEntity>();
		}
		return Attrs;
	}

	public boolean add(AttrEntity attr) {
		if (attr.Spec == null) {
			attr.Spec = SpecName;
		}
		return getAttrs().add(attr);
	}

	public boolean isEmpty() {
		return getAttrs().isEmpty();
	}

	/**
	 * Specs are equal when their names match.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof SpecEntity && TextUtils.equals(SpecName, ((SpecEntity) o).SpecName));
	}

	@Override
	public int hashCode() {
		return SpecName == null ? 0 : SpecName.hashCode();
	}
}
