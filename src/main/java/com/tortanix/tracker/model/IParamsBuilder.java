/*
 * Contract for log records: put adds a field, the to* methods build a new list or map, and the
 * append* methods fill one from the caller.
 */
package com.tortanix.tracker.model;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * 日志类参数导出接口
 */
public interface IParamsBuilder {
	public void put(String key, String value);
	public List<NameValuePair> toNameValuePair();
	public void appendToNameValuePairList(List<NameValuePair> nvList);
	public Map<String,String> toKvMap();
	public void appendToKvMap(Map<String,String> toMap);
}
