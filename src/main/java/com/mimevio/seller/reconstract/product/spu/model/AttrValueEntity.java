/*
 * A serializable named value whose equality compares only Id, ignoring Name and isChecked.
 */
package com.mimevio.seller.reconstract.product.spu.model;

import java.io.Serializable;

public class AttrValueEntity implements Serializable {

	public int Id;
	public String Name;
	
	public boolean isChecked;

	@Override
	public boolean equals(Object o) {
		return this == o ||( o instanceof AttrValueEntity && (
				((AttrValueEntity)o).Id == Id
				));
	}
}
