/*
 * Builds a log entry for a user action. The factories attach an optional page, an action name and
 * extra fields, and always stamp "time" with the current clock in milliseconds. Both export forms
 * write the page's fields first, then "action", then the extra fields, and the full exports add
 * "logtype" as "event". A page "time" therefore loses to the event's "time" in the map, but both
 * show up in the list.
 */
package com.tortanix.tracker.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 事件日志
 *
 */
public class Event implements IParamsBuilder {
	String action;
	Page page;
	/**
	 * Each factory swaps this map for the caller's map when one is given, so later puts write into
	 * the caller's map.
	 */
	Map<String, String> otherInfoMap = new HashMap<>();

	public static Event newEvent(Page page, String action, Map<String,String> otherInfoMap){
		Event e = new Event();
		e.page = page;
		e.action = action;
		if(otherInfoMap!=null)
			e.otherInfoMap = otherInfoMap;
		// Put after the caller's map is taken in, so it replaces any "time" the caller set in that
		// map.
		e.put("time", String.valueOf(System.currentTimeMillis()));
		return e;
	}
	
	public static Event newEvent(Page page, String action, UserInfo userInfo){
		if(userInfo!=null)
			return newEvent(page, action, userInfo.toMap());
		
		// The cast picks the Map overload; a bare null would fit both the Map and UserInfo
		// overloads and not compile.
		return newEvent(page, action, (Map<String,String>)null);
	}
	public static Event newEvent(Page page, String action){
		return newEvent(page,action,(Map<String,String>)null);
	}
	public void put(String key, String value){
		// Null or empty keys are dropped, but null values are kept here and are filtered only by
		// the map export.
		if(!TextUtils.isEmpty(key))
			otherInfoMap.put(key, value);
	}
	@Override
	public List<NameValuePair> toNameValuePair() {
		List<NameValuePair> nvList = new ArrayList<>();
		appendToNameValuePairList(nvList);
		nvList.add(new BasicNameValuePair("logtype", "event"));
		return nvList;
	}
	@Override
	public void appendToNameValuePairList(List<NameValuePair> nvList) {
		if(this.page!=null)
			this.page.appendToNameValuePairList(nvList);
		nvList.add(new BasicNameValuePair("action", this.action));
		for (Map.Entry<String,String> entry : otherInfoMap.entrySet()) {
			nvList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
	}
	
	@Override
	public Map<String, String> toKvMap() {
		Map<String, String> kvMap = new HashMap<>();
		appendToKvMap(kvMap);
		// Put last, so it replaces any "logtype" that the page or the extra fields supplied.
		kvMap.put("logtype", "event");
		return kvMap;
	}
	
	@Override
	public void appendToKvMap(Map<String, String> kvMap) {
		if(this.page!=null)
			this.page.appendToKvMap(kvMap);
		kvMap.put("action", this.action);
		for (Map.Entry<String,String> entry : otherInfoMap.entrySet()) {
			String val = entry.getValue();
			// Null values are left out of the map, while the list export passes them through.
			if(val!=null)
				kvMap.put(entry.getKey(), val);
		}
	}
	
}
