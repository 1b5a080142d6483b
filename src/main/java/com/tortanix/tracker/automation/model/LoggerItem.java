/*
 * Data holder for one tracked event: page type, module, action type and a parameter map, whose
 * public fields TrackManager reads directly when sending.
 */
package com.tortanix.tracker.automation.model;

import java.util.HashMap;
import java.util.Map;

public class LoggerItem {
	
	/**
	 * 页面类型：列表（list）、详情（details）、首页（index）... ...
	 */
	public String pageType;
	
	/**
	 * 模块名称
	 */
	public String moduleName;

	/**
	 * 事件类型：点击（click）、设置（set）、滑动（scroll）... ...
	 */
	public String actionType;
	
	/**
	 * 记录参数
	 */
	public Map<String, String> params;

	public LoggerItem(String pageType, String moduleName, String actionType, Map<String, String> actionParam) {
		this.pageType = pageType;
		this.moduleName = moduleName;
		this.actionType = actionType;
		this.params = actionParam;
	}
	
	/**
	 * Creates the map when the constructor was given null, lets a repeated name overwrite its
	 * earlier value, and returns this so calls can chain.
	 */
	public LoggerItem append(String paramName, String paramValue) {
		if (this.params == null)
			this.params = new HashMap<String, String>();
		params.put(paramName, paramValue);
		return this;
	}

	@Override
	public String toString() {
		return "{" + "pageType='" + pageType + '\'' + ", moduleName='" + moduleName + '\'' + ", actionType='"
				+ actionType + '\'' + ", params=" + params + '}';
	}
}
