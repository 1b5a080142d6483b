package com.mimevio.seller.reconstract.product.sku.controller;

import java.util.List;

/**
 * 类说明： sku展示工具
 */
public class SKUUtils {

	/**
	 * Joins the spec names with "/", e.g. 颜色 and 尺码 give "颜色/尺码"; null or empty gives "".
	 */
	public static String specListToString(List<SpecEntity> specList) {
		StringBuilder builder = new StringBuilder();
		if (specList != null) {
			for (SpecEntity spec : specList) {
				if (builder.length() > 0) {
					builder.append("/");
				}
				builder.append(spec.SpecName);
			}
		}
		return builder.toString();
	}
}
