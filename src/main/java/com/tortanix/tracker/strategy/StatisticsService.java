/*
 * Tracker statistics interface: it requests an id from an app id, secret and device details,
 * records log fields as a pair list or a map, and flushes. It also defines a public action string.
 */
package com.tortanix.tracker.strategy;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * 统计服务接口,仅对外
 */
public interface StatisticsService {

	public static final String ACTION_STAT_UPLOAD_SUCCESS = "com.mimevio.action.STAT_UPLOAD_SUCCESS";
	
	public void requestYid(String appId, String secret, String mobdeviceId, String deviceInfo, AsyncHttpResponseHandler responseHandler);
	
	public void record(List<NameValuePair> nameValuePairs);
	
	public void record(Map<String, String> kvMap);
	
	public void flush();
}
