/*
 * Holds only the PriceList of ProductPriceRange entries.
 */
package com.mimevio.seller.reconstract.msg.model;

import java.util.List;

public class ChatProductPriceModel {
	public List<ProductPriceRange> PriceList;
}
