/*
 * Holds a product's attribute list with its matched SPU, and checks for required attributes and
 * for required ones still empty.
 */
package com.mimevio.seller.reconstract.product.spu.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductAttrResult implements Serializable {

	public int SpuId;
	public String SpuName;
	public boolean ExistSPUTemplate; // 存在模板
	public boolean ExistSPU; // 是否存在spu
	public List<ProductAttrEntity> Properties;

	/**
	 * Lazily creates an empty list, so the checks below loop over nothing instead of failing on a
	 * null Properties.
	 */
	public List<ProductAttrEntity> getAttrList() {
		if (Properties == null) {
			Properties = new ArrayList<ProductAttrEntity>();
		}
		return Properties;
	}
	
	public boolean hasMustFill() {
		for (ProductAttrEntity entity : getAttrList()) {
			if (entity.IsRequired) return true;
		}
		return false;
	}
	
	public boolean hasUnFill() {
		for (ProductAttrEntity entity : getAttrList()) {
			if (entity.IsRequired && entity.getValueList().isEmpty()) {
				return true;
			}
		}
		return false;
	}

}
