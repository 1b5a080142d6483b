/*
 * Holds a product's spec catalog and its SKU stock combinations as two public lists. The list
 * getters replace a null list with a new empty one and return the live list, so changes made
 * through them stick to this object. isEmpty looks only at the SKU list, never at the specs.
 */
package com.mimevio.seller.reconstract.product.sku.controller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductSKUEntity implements Serializable{

	/**规格库存组合*/
	public List<SKUEntity> Stocks;
	/**规格库集合*/
	public List<SpecEntity> Catalogs;

	public ProductSKUEntity() {
	}
	
	public ProductSKUEntity(List<SpecEntity> catalogs, List<SKUEntity> stocks) {
		Catalogs = catalogs;
		Stocks = stocks;
	}

	public List<SpecEntity> getSpecList(){
		if(Catalogs == null){
			Catalogs = new ArrayList<SpecEntity>();
		}
		return Catalogs;
	}
	
	public List<SKUEntity> getSKUList(){
		if(Stocks == null){
			Stocks = new ArrayList<SKUEntity>();
		}
		return Stocks;
	}
	
	/**
	 * Builds a fresh list, so removing items from the result leaves Stocks untouched; SKUs flagged
	 * IsForbiddenSku are dropped.
	 */
	public List<SKUEntity> getEffectiveSKUList(){
		List<SKUEntity> result = new ArrayList<SKUEntity>();
		for(SKUEntity item : getSKUList()){
			if(!item.IsForbiddenSku){
				result.add(item);
			}
		}
		return result;
	}

    public void setSpecList(List<SpecEntity> Catalogs){
		this.Catalogs = Catalogs;
    }
    
    public void setSKUList(List<SKUEntity> Stocks){
    	this.Stocks = Stocks;
    }
    
    public boolean isEmpty(){
    	return getSKUList().isEmpty();
    }
}
