package com.mimevio.seller.reconstract.product.sku.controller;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 类说明： 规格属性实体，一项spec下的一个值（如 颜色 下的 红色），可带一张参考图
 */
public class AttrEntity implements Serializable {
	/**
	 * 所属规格名
	 */
	public String Spec;
	/**
	 * 属性值
	 */
	public String Attr;
	/**
	 * 属性参考图
	 */
	public String ImageUrl;

	public AttrEntity() {
	}

	public AttrEntity(String attr) {
		Attr = attr;
	}

	public AttrEntity(String spec, String attr) {
		Spec = spec;
		Attr = attr;
	}

	/**
	 * Two attributes are equal when their values match; the picture is ignored.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof AttrEntity && TextUtils.equals(Attr, ((AttrEntity) o).Attr));
	}

	@Override
	public int hashCode() {
		return Attr == null ? 0 : Attr.hashCode();
	}
}
