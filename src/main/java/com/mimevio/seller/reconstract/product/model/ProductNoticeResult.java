/*
 * Groups notice templates under one mode, given by its type number and name.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.List;

public class ProductNoticeResult {

	public int ModeType;

	public String ModeName;

	public List<ProductNoticeEntity> TemplateList;

}
