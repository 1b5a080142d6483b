/*
 * A list of freight templates together with their current and maximum counts.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.List;

public class FreightPriceModel {

	public List<FreightPriceEntity> PatternList;

	public int CurrentNum;

	public int MaxNum;
}
