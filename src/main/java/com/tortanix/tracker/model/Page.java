/*
 * Models a page-view log record with a start and an end. newPage creates it in "pagestart" with a
 * random view id, a start time and refer info copied from an earlier page. end and start switch
 * the status and the timestamps, and refresh issues a new view id while keeping the old one as
 * "prevpageviewid". The append methods write the refer fields, status, type, id, url, any nonzero
 * times and the extras, which is how an Event embeds a page.
 */
package com.tortanix.tracker.model;

import android.text.TextUtils;

import com.tortanix.tracker.strategy.StatisticsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 页面日志
 */
public class Page implements IParamsBuilder {
	// pagestart- 页面进入 pageend- 页面结束
	String status;
	// 页面类型
	String pageType;
	String pageId;
	String url;
	long startTimeMilli;
	/**
	 * Zero means not ended, and the exports leave out times that are not above zero.
	 */
	long endTimeMilli;
	
	/**
	 * Both export paths call into this without a null check, so it must be non-null before export;
	 * newPage always sets one.
	 */
	ReferInfo referInfo;
	
	//其它自定义参数
	Map<String, String> otherInfoMap  = new HashMap<>();

	public static Page newPage(String pageType, String url, Page refPage, Map<String,String> otherInfoMap){
		Page page = new Page();
		page.pageId = UUID.randomUUID().toString();
		page.status = "pagestart";
		page.pageType = pageType;
		page.url = url;
		page.startTimeMilli = System.currentTimeMillis();
		
		// With no earlier page a blank ReferInfo is used, so export still has an object to call.
		if(refPage!=null)
			page.referInfo = refPage.genReferInfo();
		else
			page.referInfo = new ReferInfo();
		
		if(otherInfoMap!=null)
			page.otherInfoMap = otherInfoMap;
		// Set once from the start time; a later start() does not update it.
		page.put("time", String.valueOf(page.startTimeMilli));

		return page;
	}
	
	public void start(){
		// Only an ended page restarts, so calling start on a running page keeps its first start
		// time. Clearing the end time keeps "pageendtime" out of later exports.
		if("pageend".equals(this.status)){
			this.status="pagestart";
			this.startTimeMilli = System.currentTimeMillis();
			this.endTimeMilli = 0;
		}
	}
	public void end(){
		// Only a running page ends, so a second end keeps the first end time.
		if("pagestart".equals(this.status)){
			this.status="pageend";
			this.endTimeMilli = System.currentTimeMillis();
		}
	}
	/**
	 * 不退出页面重新生成PageViewId
	 */
	public void refresh(){
		// For example, a page with id A becomes B and records "prevpageviewid"=A; a second refresh
		// gives C with "prevpageviewid"=B. Status and times are unchanged.
		otherInfoMap.put("prevpageviewid", this.pageId);
		this.pageId = UUID.randomUUID().toString();
	}
	
	public String getPageViewId(){
		return this.pageId;
	}

	public String getRefPageViewId(){
		// Empty string when no refer info is set.
		return referInfo!=null?referInfo.getRefPageId():"";
	}

	public String getRefPageType() {
		return referInfo!=null?referInfo.getRefPageType():"";
	}	

	public boolean isPageEnded(){
		return "pageend".equals(this.status);
	}
	
	public void put(String key, String value){
		if(!TextUtils.isEmpty(key))
			otherInfoMap.put(key, value);
	}
	
	@Override
	public List<NameValuePair> toNameValuePair() {
		List<NameValuePair> nvList = new ArrayList<>();
		// In the list "logtype" comes first; in the map it is written last, so it replaces any
		// extra field with that key.
		nvList.add(new BasicNameValuePair("logtype", "page"));
		appendToNameValuePairList(nvList);
		return nvList;
	}
	@Override
	public void appendToNameValuePairList(List<NameValuePair> nvList) {
		this.referInfo.appendToNameValuePairList(nvList);
		nvList.add(new BasicNameValuePair("pagestatus", this.status));
		nvList.add(new BasicNameValuePair("pagetype", this.pageType));
		nvList.add(new BasicNameValuePair("pageviewid", this.pageId));
		nvList.add(new BasicNameValuePair("url", this.url));
		if(startTimeMilli>0)
			nvList.add(new BasicNameValuePair("pagestarttime", String.valueOf(startTimeMilli)));
		if(endTimeMilli>0)
			nvList.add(new BasicNameValuePair("pageendtime", String.valueOf(endTimeMilli)));
		for (Map.Entry<String,String> entry : otherInfoMap.entrySet()) {
			nvList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
	}

	@Override
	public Map<String, String> toKvMap() {
		Map<String, String> kvMap = new HashMap<>();
		appendToKvMap(kvMap);
		kvMap.put("logtype", "page");
		return kvMap;
	}

	@Override
	public void appendToKvMap(Map<String, String> kvMap) {
		this.referInfo.appendToKvMap(kvMap);
		kvMap.put("pagestatus", this.status);
		kvMap.put("pagetype", this.pageType);
		kvMap.put("pageviewid", this.pageId);
		kvMap.put("url", this.url);
		if(startTimeMilli>0)
			kvMap.put("pagestarttime", String.valueOf(startTimeMilli));
		if(endTimeMilli>0)
			kvMap.put("pageendtime", String.valueOf(endTimeMilli));
		for (Map.Entry<String,String> entry : otherInfoMap.entrySet()) {
			String val = entry.getValue();
			if(val!=null)
				kvMap.put(entry.getKey(), val);
		}
	}
	
	public void record(StatisticsService statisticsService){
		// Sends the pair-list form, which includes "logtype" as "page".
		statisticsService.record(toNameValuePair());
	}
	
	/**
	 * Copies this page's url, type and current view id into a new object, so a later refresh here
	 * does not change the referrer a newer page already holds.
	 */
	public ReferInfo genReferInfo(){
		ReferInfo refInfo = new ReferInfo();
		refInfo.setRefUrl(this.url);
		refInfo.setRefPageType(this.pageType);
		refInfo.setRefPageId(this.pageId);
		
		return refInfo;
	}
	
	/**
	 *  getter & setter
	 */
	public ReferInfo getReferInfo() {
		return referInfo;
	}
	public void setReferInfo(ReferInfo referInfo) {
		this.referInfo = referInfo;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPageType() {
		return pageType;
	}
	public void setPageType(String pageType) {
		this.pageType = pageType;
	}
	public String getPageId() {
		return pageId;
	}
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Autoboxes the long field. The matching setter unboxes, so passing null throws
	 * NullPointerException.
	 */
	public Long getStartTimeMilli() {
		return startTimeMilli;
	}

	public void setStartTimeMilli(Long startTimeMilli) {
		this.startTimeMilli = startTimeMilli;
	}

	public Long getEndTimeMilli() {
		return endTimeMilli;
	}

	public void setEndTimeMilli(Long endTimeMilli) {
		this.endTimeMilli = endTimeMilli;
	}

	/**
	 * Returns the live map, so changes made through it go into later exports.
	 */
	public Map<String, String> getOtherInfoMap() {
		return otherInfoMap;
	}

}
