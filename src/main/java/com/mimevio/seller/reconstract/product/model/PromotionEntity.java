/*
 * Serializable description of one promotion: its name, a type code and a rule string whose format
 * depends on that type.
 */
package com.mimevio.seller.reconstract.product.model;

import java.io.Serializable;

public class PromotionEntity implements Serializable {
	
	/**
	 * 活动名称
	 */
	public String PromotionName;
	
	/**
	 * 0:多买多优惠，1：买一赠一,3:每满减
	 */
	public int PromotionType;
	/**
	 * 活动规则:分号分割，多买多宣传格式: 买满2件，单笔优惠1元; ，每满减宣传格式：折扣:最后一次满减ID:满减规则（该字段关闭传空，Type只有一个值时可以不传分号）;买一赠一宣传格式：满2元(格式不定)
	 */
	public String PromotionRule;
	
	

}
