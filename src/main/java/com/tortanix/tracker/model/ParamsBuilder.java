/*
 * Makes a new ContentValues that holds just the one string key and value given.
 */
package com.tortanix.tracker.model;

import android.content.ContentValues;

/**
 * 参数构建器
 * 
 */
public class ParamsBuilder {
	
	public static ContentValues getBasicParamsValue(String key, String value) {
		ContentValues values = new ContentValues();
		values.put(key, value);
		return values;
	}
}
