/*
 * Multi-logistics permission flag plus the delivery types a seller may choose from.
 */
package com.mimevio.seller.reconstract.product.model;

import java.util.ArrayList;
import java.util.List;

public class MultiLogisPermission {
	public boolean EnableMultiLogistics;
	public List<Integer> ChooseDelivery;
	int MustDelivery;

	public List<Integer> getCandidateDelivery() {
		// When the list is null this returns a new empty list without storing it, so anything
		// added to it is lost.
		return ChooseDelivery == null ? new ArrayList<Integer>() : ChooseDelivery;
	}
}
