/*
 * Lists the freight template fields that can carry errors; getName maps each one to a localized
 * label, which other code uses as a key.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.content.Context;

import com.mimevio.seller.MimevioApplication;

/** 
 * @description 运费错误码 
 */
public enum FreightErrorEnum {
	
	FREIGHT_PATTERN_NAME("模板名称"), //模板名称
	FREIGHT_CHARGING_TYPE("计费方式"), //计费方式
	FREIGHT_DEFAULT("默认计数"), //默认计数
	FREIGHT_DEFAULT_FREIGHT("默认运费"), //默认运费
	FREIGHT_INC("递增计数"), //递增计数
	FREIGHT_INC_FREIGHT("递增运费"), //递增运费
	;
	
	FreightErrorEnum(String desc) {
	}
	
	/** 根据错误码name, 获得对应的显示值 getKey->getValue*/
	public String getName() {
		String tipString = "";
		Context context = MimevioApplication.instance();
		String name = name().toLowerCase();
		// FREIGHT_INC looks up the string resource "freight_inc"; a missing resource gives id 0,
		// getString throws, and an empty string is returned.
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		try {
			tipString = context.getString(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tipString;
	}
}
