/*
 * Describes one notice template for a product, with its picture list created on first use;
 * getImage and getPics never return null. Equality and hashCode depend only on TemplateId, so two
 * entries with the same id match in sets and contains lookups.
 */
package com.mimevio.seller.reconstract.product.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductNoticeEntity implements Serializable{

	/**
	 * 模板名称
	 */
	public String TemplateName;

	/**
	 * 模板描述
	 */
	public String TemplateDesc;

	/**
	 * 是否选择
	 */
	public boolean isChecked;

	/**
	 * 模版ID
	 */
	public int TemplateId;

	public List<String> Pics;

	public ProductNoticeEntity(){
		
	}
	
	
	public ProductNoticeEntity(String templateName,String pic){
		
		TemplateName = templateName;
		if(Pics == null){
			Pics = new ArrayList<String>();
		}
		Pics.add(pic);
	}
	
	public String getImage(){
		if(Pics != null && Pics.isEmpty() == false){
			return Pics.get(0);
		}
		return "";
	}
	
	public boolean isEmpty(){
		// Empty only if all three are null or empty.
		return TextUtils.isEmpty(TemplateName) && TextUtils.isEmpty(TemplateDesc) && TextUtils.isEmpty(getImage());
	}
	
	public List<String> getPics(){
		if(Pics == null){
			return new ArrayList<String>();
		}
		return Pics;
	}
	
	public void addPicsList(List<String> pics){
		if(pics == null || pics.size() == 0){
			return;
		}
		
		if(Pics == null){
			Pics = new ArrayList<String>();
		}
		// Inserts at index 0, so the new pictures come before the old ones and the first of them
		// becomes what getImage returns.
		Pics.addAll(0, pics);
	}
    
    @Override
	public boolean equals(Object o) {
    	if(this == o){
    		return true;
    	}
    	
    	if(o instanceof ProductNoticeEntity){
    		return ((ProductNoticeEntity)o).TemplateId == TemplateId;
    	}
    	return false;
	}

    @Override
	public int hashCode() {
    	return TemplateId;
	}
    
}
